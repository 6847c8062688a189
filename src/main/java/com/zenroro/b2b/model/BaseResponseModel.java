/*
 * Generic response wrapper: a status flag plus a payload of type T, read only through getters.
 */
package com.zenroro.b2b.model;

public class BaseResponseModel<T> {

    protected boolean status;
    protected T data;

    public boolean getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
