/*
 * Plain holder for a name, a type and a link, all public fields.
 */
package com.zenroro.b2b.model.notification;

public class Action {

    public String name;
    public String type;
    public String link;
}
