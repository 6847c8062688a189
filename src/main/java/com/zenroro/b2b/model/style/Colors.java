/*
 * Wraps a public list of Color values; getList returns that same list reference, or null if it was
 * never set.
 */
package com.zenroro.b2b.model.style;

import com.zenroro.b2b.sacnandshop.productloader.Color;

import java.util.List;

public class Colors {
    public List<Color> list;

    public List<Color> getList() {
        return list;
    }
}
