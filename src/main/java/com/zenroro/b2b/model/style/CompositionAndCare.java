/*
 * Holds a package-private string list exposed through getList, which returns null until the list
 * is assigned.
 */
package com.zenroro.b2b.model.style;

import java.util.List;

public class CompositionAndCare {

    List<String> list;

    public List<String> getList() {
        return list;
    }
}
