/*
 * Holds the fields of a social-token sign-in request: the provider's token, a client id, the
 * provider name and a grant type. The public constructor sets the first three and leaves the grant
 * type at its default. The class round-trips through a Parcel as four strings.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialLoginRequest implements Parcelable {

    String social_token;
    String client_id;
    /**
     * The public constructor never touches this field, so every request built in code carries
     * "social_token". The parcel constructor overwrites it with whatever string was written.
     */
    String grant_type = "social_token";
    String social_identity_provider;

    public String getGrant_type() {
        return grant_type;
    }

    public String getSocial_identity_provider() {
        return social_identity_provider;
    }

    protected SocialLoginRequest(Parcel in) {
        // Must match writeToParcel's order exactly: grant type, token, client id, provider.
        grant_type = in.readString();
        social_token = in.readString();
        client_id = in.readString();
        social_identity_provider = in.readString();
    }

    public SocialLoginRequest(String social_token, String client_id, String social_identity_provider) {
        this.social_token = social_token;
        this.client_id = client_id;
        this.social_identity_provider = social_identity_provider;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getSocial_token() {
        return social_token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grant_type);
        dest.writeString(social_token);
        dest.writeString(client_id);
        dest.writeString(social_identity_provider);
    }

    public static final Creator<SocialLoginRequest> CREATOR = new Creator<SocialLoginRequest>() {
        @Override
        public SocialLoginRequest createFromParcel(Parcel in) {
            return new SocialLoginRequest(in);
        }

        @Override
        public SocialLoginRequest[] newArray(int size) {
            return new SocialLoginRequest[size];
        }
    };
}
