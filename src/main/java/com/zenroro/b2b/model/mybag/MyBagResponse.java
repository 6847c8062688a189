/*
 * Wraps a bag reply: a package-private status flag and the MyBag payload.
 */
package com.zenroro.b2b.model.mybag;

public class MyBagResponse {
    boolean status;
    public MyBag data;

}
