/*
 * Contract for an event: a type string, a settable source, and whether extras exist.
 */
package com.zenroro.b2b.core.events;

public interface Event {

    public String getType();

    public Object getSource();

    public void setSource(Object source);

    public  boolean hasExtra();

}
