/*
 * Holds the server's answer to a social sign-in: account data, a token, the names of fields still
 * missing, and whether registration is complete. The only constructor reads a Parcel and there are
 * no setters, so values come from the parcel. Fields are read back in the exact order
 * writeToParcel writes them.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.Data;

import java.util.List;

public class SocialUserAccount implements Parcelable {

    public static final Creator<SocialUserAccount> CREATOR = new Creator<SocialUserAccount>() {
        @Override
        public SocialUserAccount createFromParcel(Parcel in) {
            return new SocialUserAccount(in);
        }

        @Override
        public SocialUserAccount[] newArray(int size) {
            return new SocialUserAccount[size];
        }
    };
    private boolean registrationComplete;
    private Data account;
    private List<String> missingFields;
    private String token;

    public SocialUserAccount(Parcel in) {
        account = in.readParcelable(Data.class.getClassLoader());
        token = in.readString();
        // The list comes back as a new ArrayList, or as null if a null list was written.
        missingFields = in.createStringArrayList();
        // The flag travels as one byte. writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        registrationComplete = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(account, flags);
        dest.writeString(token);
        dest.writeStringList(missingFields);
        dest.writeByte((byte) (registrationComplete ? 1 : 0));
    }

    public Data getAccount() {
        return account;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegistrationComplete() {
        return registrationComplete;
    }
}
