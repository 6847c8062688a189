/*
 * Wraps one StyleDetails as mainStyle, exposed both as a public field and through its getter.
 */
package com.zenroro.b2b.model.style;

public class Data {

    public StyleDetails mainStyle;

    public StyleDetails getMainStyle() {
        return mainStyle;
    }

}
