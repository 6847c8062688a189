package com.zenroro.b2b.core.interactors;

/**
 * The {@link ServiceErrorEvent} that a presenter sends when its service call failed with a service error.
 */
public class ServiceStatusEvent extends ServiceErrorEvent {

    /**
     * Sets the same field as setErrorMessage, so getErrorMessage() returns this value.
     */
    public void setMessage(String message) {
        setErrorMessage(message);
    }
}
