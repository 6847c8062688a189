/*
 * Callback contract with three no-argument outcomes: success, failure, response failure.
 */
package com.zenroro.b2b.interfaces;

public interface CommonApiResponseListener {

    void onSuccess();

    void onFailure();

    void onResponseFail();


}
