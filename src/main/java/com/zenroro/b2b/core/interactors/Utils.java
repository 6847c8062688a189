/*
 * Turns the error body of a failed Retrofit response into an InteractionException and decides
 * which service error types the UI handles. resolveServerError parses the body as an out-of-stock
 * response. It returns an exception only when the data is flagged out of stock and carries a
 * message; every other case, including a parse failure, gives null. The two-argument form also
 * returns null for types that are not in the supported list.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.checkout.payment.placeorder.business.OOSResponse;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class Utils {

    public static final String IMS_OUT_OF_STOCK = "IMS_OUT_OF_STOCK";
    public static final String PAYTM_USER_NOT_ELIGIBLE = "PAYTM_USER_NOT_ELIGIBLE";
    public static final String PAYTM_TOKEN_EXPIRED = "PAYTM_TOKEN_EXPIRED";
    public static final String NOT_ABLE_TO_CONNECT_PAYTM = "NOT_ABLE_TO_CONNECT_PAYTM";
    public static final String LOYALTY_FAILED_TO_REDEEM = "LOYALTY_FAILED_TO_REDEEM";
    public static final String INSUFFICIENT_BALANCE_IN_WALLET = "INSUFFICIENT_BALANCE_IN_WALLET";
    public static final String ACCOUNT_NUMBER_ALREADY_EXISTS = "Account number already exists";

    /**
     * The supported service error types; matching uses equals, so it is exact and case-sensitive.
     */
    static List<String> errorCases = new ArrayList<>();

    static {
        errorCases.add(IMS_OUT_OF_STOCK);
        errorCases.add(PAYTM_USER_NOT_ELIGIBLE);
        errorCases.add(PAYTM_TOKEN_EXPIRED);
        errorCases.add(NOT_ABLE_TO_CONNECT_PAYTM);
        errorCases.add(LOYALTY_FAILED_TO_REDEEM);
        errorCases.add(INSUFFICIENT_BALANCE_IN_WALLET);
        errorCases.add(ACCOUNT_NUMBER_ALREADY_EXISTS);
    }

    public static boolean isSupportedException(String error) {
        // A null type is never found, so it counts as unsupported.
        return errorCases.indexOf(error) != -1;
    }

    public static InteractionException resolveServerError(Response response, boolean isHandlingUnsupportedError) {
        InteractionException interactionException = resolveServerError(response);
        // For example, type IMS_OUT_OF_STOCK is kept, while a field-name type that is not in the
        // list is dropped when the flag is true.
        if (interactionException != null && isHandlingUnsupportedError && !isSupportedException(interactionException.getServiceErrorType()))
            interactionException = null; // This is to handle exceptions which are not handled by UI
        return interactionException;
    }

    public static InteractionException resolveServerError(Response response) {
        try {
            String errorBody = null;
            if (response.errorBody() != null) {
                // OkHttp error bodies can be read only once, so this consumes the body for any
                // later reader.
                errorBody = response.errorBody().string();
                OOSResponse oosResponse = AbstractRetrofitClient.getGson().fromJson(errorBody, OOSResponse.class);
                if (oosResponse != null &&
                        oosResponse.getData() != null &&
                        oosResponse.getData().isOutOfStockStatus()) {
                    OOSResponse.Message message = oosResponse.getData().getMessage();
                    if (message != null) {
                        String errorMessage;

                        if (!message.hasFieldErrors()) {
                            // Without field errors, the message text becomes both the exception
                            // message and its service error type, with code 3. This is how a
                            // sentence type such as the account-number text can match the
                            // supported list.
                            errorMessage = message.getMessage();
                            InteractionException interactionException = new InteractionException(errorMessage, 3);
                            interactionException.setServiceErrorType(errorMessage);
                            return interactionException;
                        }

                        // Only the first field error counts: its field becomes the type and its
                        // object name the message, with code 6. A null field falls through to
                        // null.
                        String error = message.getFieldErrors().get(0).getField();
                        if (error != null) {
                            errorMessage = message.getFieldErrors().get(0).getObjectName();
                            InteractionException interactionException = new InteractionException(errorMessage, 6);
                            interactionException.setServiceErrorType(error);
                            return interactionException;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // an unreadable error body resolves to no server error
        }
        return null;
    }
}
