/*
 * Response wrapper whose data holds a map from string keys to ReturnNeftRequest entries, exposed
 * as the public field response.
 */
package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.util.HashMap;

public class ReturnNeftResponse extends BaseResponseModel<ReturnNeftResponse.Data> {

    public static class Data {
        public HashMap<String, ReturnNeftRequest> response;
    }
}
