/*
 * Reads an error response body as an out-of-stock reply and pulls out the field of its first field
 * error. It returns null wherever that chain breaks.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.checkout.payment.placeorder.business.OOSResponse;

import java.util.List;

import retrofit2.Response;

public class Utils {
    // Returns the field of the first out-of-stock field error in the error body, or null.
    public static String confirmToServerError(Response response){
        try {
            if (response.errorBody() != null){
                // Reading the body this way consumes it, so it cannot be read again from the same
                // response.
                String error = response.errorBody().string();
                OOSResponse oosResponse = AbstractRetrofitClient.getGson().fromJson(error, OOSResponse.class);
                if (oosResponse != null && oosResponse.getData() != null && oosResponse.getData().isOutOfStockStatus()) {
                    OOSResponse.Message msgData = oosResponse.getData().getMessage();
                    if (msgData != null && msgData.hasFieldErrors()) {
                            List<OOSResponse.FieldError> fieldErrorsList = (List<OOSResponse.FieldError>) msgData.getFieldErrors();
                            // An empty list throws here. The catch below turns that, and any parse
                            // failure, into null.
                            return fieldErrorsList.get(0).getField();
                    }
                }
            }
        }catch (Exception e){
        }
        return null;
    }
}
