/*
 * A return mode as a response lists it: a name plus the display and secondary text a screen can
 * show, all read-only.
 */
package com.zenroro.b2b.model.orders.returns;

public class ReturnMode {

    private String name;
    private String displayName;
    private String secondaryName;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }
}
