/*
 * Holds one public logo string with no behavior; it stays null until assigned.
 */
package com.zenroro.b2b.model.style;

public class BrandImages {
    public String logo;
}
