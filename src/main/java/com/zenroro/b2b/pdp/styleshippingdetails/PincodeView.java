package com.zenroro.b2b.pdp.styleshippingdetails;

/**
 * Declares no members or behavior.
 */
public class PincodeView {
}
