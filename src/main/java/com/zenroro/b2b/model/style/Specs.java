/*
 * Holds one public string list, initialised empty so it is non-null until something replaces it.
 */
package com.zenroro.b2b.model.style;

import java.util.ArrayList;
import java.util.List;

public class Specs {

    public List<String> list = new ArrayList<>();
}
