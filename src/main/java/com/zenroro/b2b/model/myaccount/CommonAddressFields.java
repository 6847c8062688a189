/*
 * Empty class: it declares no fields or methods.
 */
package com.zenroro.b2b.model.myaccount;

public class CommonAddressFields {
}
