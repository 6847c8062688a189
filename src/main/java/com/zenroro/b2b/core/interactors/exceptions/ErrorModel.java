package com.zenroro.b2b.core.interactors.exceptions;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * An error body whose data holds a message with a list of errors, each with its detail.
 */
public class ErrorModel extends BaseResponseModel<ErrorModel.Data> {

    public static class Data {

        @SerializedName("message")
        private Message message;

        public Message getMessage() {
            return message;
        }
    }

    public static class Message {

        /**
         * Null when the body has no errors array.
         */
        @SerializedName("errors")
        private List<Error> errors;

        public List<Error> getErrors() {
            return errors;
        }
    }

    /**
     * Inside ErrorModel this name hides java.lang.Error, so other code refers to it as
     * ErrorModel.Error.
     */
    public static class Error {

        @SerializedName("detail")
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
