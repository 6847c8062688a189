/*
 * Response wrapper whose Data payload carries the device id, read through getDeviceId.
 */
package com.zenroro.b2b.model.notification;

import com.zenroro.b2b.model.BaseResponseModel;

public class RegisterUserResponse extends BaseResponseModel<RegisterUserResponse.Data> {

    public static class Data {

        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }
}
