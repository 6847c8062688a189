/*
 * Carries a failure reason through the interactor layer as an integer category, limited by the
 * ErrorTypes annotation to the constants declared here, plus an optional service error string.
 * Presenters read getType to pick the message shown and getServiceErrorType to keep the
 * service-side reason.
 */
package com.zenroro.b2b.core.interactors.exceptions;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InteractionException extends Exception {
    public static final int IO_ERROR=1;
    public static final int EMPTY_RESULT=2;
    public static final int SERVER_ERROR=3;
    public static final int UN_AUTHORIZED = 4;
    public static final int LOAD_STARTED = 5;
    public static final int LOAD_COMPLETE = 6;
    
    private @ErrorTypes final int type;
    /**
     * Not set by the constructor, so it stays null unless setServiceErrorType is called;
     * ProcessorPresenter copies it into its errorType field on failure.
     */
    private String serviceErrorType;

    public String getServiceErrorType() {
        return serviceErrorType;
    }

    public void setServiceErrorType(String serviceErrorType) {
        this.serviceErrorType = serviceErrorType;
    }
    // TODO: need to add in defs if any item added below
    @IntDef({IO_ERROR,EMPTY_RESULT,SERVER_ERROR,SERVICE_ERROR, UN_AUTHORIZED, LOAD_STARTED, LOAD_COMPLETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorTypes{}

    public static final int SERVICE_ERROR=6;

    public InteractionException(String message,@ErrorTypes int type){
        super(message);
        this.type=type;
    }

    public @ErrorTypes int getType(){
        return type;
    }
}
