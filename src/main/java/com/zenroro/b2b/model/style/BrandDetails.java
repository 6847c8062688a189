/*
 * Wraps a single public BrandImages reference with no logic, so a missing images value stays null.
 */
package com.zenroro.b2b.model.style;

public class BrandDetails {
    public BrandImages images;
}
