/*
 * Carries either the request sent for a social sign-in or the account the server returned, so one
 * Parcelable object can move between Android components. Each public constructor fills only one of
 * the two fields, and the other stays null until its setter runs. Both fields go through the
 * parcel as nested Parcelables, server response first.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialLoginParam implements Parcelable {

    SocialUserAccount serverResponse;
    SocialLoginRequest request;

    protected SocialLoginParam(Parcel in) {
        // Reads in the same order writeToParcel writes, response then request. Swapping either
        // side would hand each field the other's bytes.
        serverResponse = in.readParcelable(SocialUserAccount.class.getClassLoader());
        request = in.readParcelable(SocialLoginRequest.class.getClassLoader());
    }

    public SocialLoginParam(SocialLoginRequest request) {
        this.request = request;
    }

    public SocialLoginParam(SocialUserAccount serverResponse) {
        this.serverResponse = serverResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(serverResponse, flags);
        dest.writeParcelable(request, flags);
    }

    public static final Creator<SocialLoginParam> CREATOR = new Creator<SocialLoginParam>() {
        @Override
        public SocialLoginParam createFromParcel(Parcel in) {
            return new SocialLoginParam(in);
        }

        @Override
        public SocialLoginParam[] newArray(int size) {
            return new SocialLoginParam[size];
        }
    };

    public SocialLoginRequest getRequest() {
        return request;
    }

    public SocialUserAccount getServerResponse() {
        return serverResponse;
    }

    public void setRequest(SocialLoginRequest request) {
        this.request = request;
    }

    public void setServerResponse(SocialUserAccount serverResponse) {
        this.serverResponse = serverResponse;
    }
}
