/*
 * Part of the shop-backend stand-in (see ShopBackend): an error answer, with the status code and the body that the
 * app's error parsers read (core.interactors.Utils and client.Utils parse it as OOSResponse).
 */
package shop.backend;

import com.google.gson.JsonArray;

import okhttp3.mockwebserver.MockResponse;

final class Failure extends RuntimeException {

    /** The error type the app's parsers know for goods out of stock (core.interactors.Utils.IMS_OUT_OF_STOCK). */
    static final String OUT_OF_STOCK = "IMS_OUT_OF_STOCK";

    final int status;
    final String errorType;
    /** The code of an account service's error (CommonErrorModel: data is a list of code and detail); 0 for others. */
    final int accountCode;

    Failure(int status, String message, String errorType) {
        this(status, message, errorType, 0);
    }

    Failure(int status, String message, String errorType, int accountCode) {
        super(message);
        this.status = status;
        this.errorType = errorType;
        this.accountCode = accountCode;
    }

    static Failure badRequest(String message) {
        return new Failure(400, message, null);
    }

    static Failure notFound(String what) {
        return new Failure(404, what + " not found", null);
    }

    MockResponse response() {
        JsonArray fieldErrors = new JsonArray();
        if (errorType != null) {
            fieldErrors.add(Json.obj("field", errorType, "objectName", getMessage(), "message", getMessage()));
        }
        String reason = status == 401 ? "UNAUTHORIZED" : status == 404 ? "NOT_FOUND" : status == 409 ? "CONFLICT"
                : status >= 500 ? "INTERNAL_SERVER_ERROR" : "BAD_REQUEST";
        MockResponse response = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8");
        if (accountCode != 0) {
            JsonArray errors = new JsonArray();
            errors.add(Json.obj("code", accountCode, "detail", getMessage()));
            return response.setBody(Json.obj("status", false, "data", errors).toString());
        }
        return response.setBody(Json.obj("status", false, "message", getMessage(), "data", Json.obj("status", reason, "statusCode", status,
                        "message", Json.obj("message", getMessage(), "fieldErrors", fieldErrors))).toString());
    }
}
