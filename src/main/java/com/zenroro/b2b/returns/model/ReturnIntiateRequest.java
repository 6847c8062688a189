/*
 * Bundles the COD flag, one item's ReturnDetail and the NEFT bank details into the single object
 * sent to start a return.
 */
package com.zenroro.b2b.returns.model;

import com.zenroro.b2b.model.request.ReturnNeftRequest;

public class ReturnIntiateRequest {
    boolean isCOD;
    ReturnDetail returnDetails;
    ReturnNeftRequest neftDetails;

    public ReturnIntiateRequest(boolean isCOD, ReturnDetail returnDetails, ReturnNeftRequest neftDetails) {
        this.isCOD = isCOD;
        this.returnDetails = returnDetails;
        this.neftDetails = neftDetails;
    }
}
