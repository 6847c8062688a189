/*
 * Reply body filled from JSON; the field pin_message keeps the wire name and is read through
 * getPinMessage.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

public class SproxilResponse {
    private String message;
    private String pin_message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getPinMessage() {
        return pin_message;
    }

    public String getStatus() {
        return status;
    }
}
