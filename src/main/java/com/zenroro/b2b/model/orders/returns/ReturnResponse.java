/*
 * The reply to a return submission; it exposes only the returnId the response carries.
 */
package com.zenroro.b2b.model.orders.returns;

public class ReturnResponse {

    private String returnId;

    public String getReturnId() {
        return returnId;
    }
}
