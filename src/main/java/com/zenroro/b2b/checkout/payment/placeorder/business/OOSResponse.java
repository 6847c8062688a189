/*
 * Response model for an order attempt refused because of stock. A Data block holds the status and
 * code, a Message holds text and a description, and each FieldError names a field, an object and a
 * message. Two boolean helpers tell whether the code means out of stock and whether any field
 * errors came back.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.ArrayList;

/**
 * Out of stock response with its status, message
 * and field errors
 */
public class OOSResponse extends BaseResponseModel<OOSResponse.Data> {


    public static final class Data {

        private String status;
        private int statusCode;
        private Message message;

        public boolean isOutOfStockStatus() {
            // Only statusCode 400 counts as out of stock; the status string is not consulted, and
            // a missing code stays 0 and reads as false.
            return statusCode == 400;
        }

        public String getStatus() {
            return status;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static final class Message {

        /**
         * Filled from either the message key or the errorMessage key, so both server forms end up
         * in one field.
         */
        @SerializedName(value = "message", alternate = "errorMessage")
        private String message;
        private ArrayList<FieldError> fieldErrors;
        private String description;

        public boolean hasFieldErrors() {
             // False for both a missing list and an empty one, so true means at least one entry
             // exists.
             return fieldErrors != null && fieldErrors.size() > 0;
        }

        public ArrayList<FieldError> getFieldErrors() {
            return fieldErrors;
        }

        public String getDescription() {
            return description;
        }

        public String getMessage() {
            return message;
        }
    }


    public static final class FieldError {
        private String field;
        private String objectName;
        private String message;

        public String getField() {
            return field;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getMessage() {
            return message;
        }
    }

}
