/*
 * Carries a service error to the listeners of "SERVICE_ERROR_EVENT". The sender sets the source,
 * the error type and the message. Listeners read them and record through the handled and shown
 * flags what was done with the error. The dispatcher hands the same object to each listener, so a
 * later listener sees the flags an earlier one set.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.events.Event;

/**
 * "SERVICE_ERROR_EVENT": a service answered with an error that the screen handles by its type
 * (see {@link Utils}), with the message to show.
 */
public class ServiceErrorEvent implements Event {

    private Object source;
    private String errorType;
    private String errorMessage;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean handled;
    private boolean shown;

    @Override
    public String getType() {
        // The dispatcher files listeners under this fixed type, so a listener must register with
        // exactly this string.
        return "SERVICE_ERROR_EVENT";
    }

    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public void setSource(Object source) {
        this.source = source;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
