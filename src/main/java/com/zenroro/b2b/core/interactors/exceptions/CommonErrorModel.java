package com.zenroro.b2b.core.interactors.exceptions;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * The error body of the account services: a list of errors, each with its code, its detail and meta data.
 */
public class CommonErrorModel extends BaseResponseModel<List<CommonErrorModel.Data>> {

    /**
     * One entry of the error list. Gson fills its fields from the JSON names given.
     */
    public static class Data {

        /**
         * 0 when the body has no code.
         */
        @SerializedName("code")
        private int code;

        @SerializedName("detail")
        private String detail;

        /**
         * Null when the body has no metaData object, so check for null before calling
         * getMobileNumber().
         */
        @SerializedName("metaData")
        private MetaData metaData;

        public int getCode() {
            return code;
        }

        public String getDetail() {
            return detail;
        }

        public MetaData getMetaData() {
            return metaData;
        }
    }

    public static class MetaData {

        @SerializedName("mobileNumber")
        private String mobileNumber;

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
