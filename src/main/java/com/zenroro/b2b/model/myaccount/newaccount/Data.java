/*
 * Account profile payload: id, user name details, lists of emails, phone numbers, addresses, saved
 * cards and id mappings, cart quantity, a social access token and a source. It is Parcelable:
 * writeToParcel writes each value in turn, the lists as typed lists, and the Parcel constructor
 * rebuilds them in the same order through each element type's CREATOR.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Data implements Parcelable {

    private String id;
    private UserInfo userInfo;
    /**
     * Lists start empty, so an instance built without them holds empty lists rather than null. The
     * Parcel constructor replaces them with whatever createTypedArrayList returns, which is null
     * when a null list was written.
     */
    private List<Email> emails = new ArrayList<>();
    private List<MobileNumber> mobileNumbers = new ArrayList<>();
    private List<AccShippingAddress> address = new ArrayList<>();
    private List<SavedCard> savedCards = new ArrayList<>();
    private List<Idmmapping> idmmappings = new ArrayList<>();
    private int cartQuantity;
    private String social_access_token;
    private String source;

    protected Data(Parcel in) {
        id = in.readString();
        // Passing UserInfo's class loader lets readParcelable find that class when it rebuilds the
        // object.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        emails = in.createTypedArrayList(Email.CREATOR);
        mobileNumbers = in.createTypedArrayList(MobileNumber.CREATOR);
        address = in.createTypedArrayList(AccShippingAddress.CREATOR);
        savedCards = in.createTypedArrayList(SavedCard.CREATOR);
        idmmappings = in.createTypedArrayList(Idmmapping.CREATOR);
        cartQuantity = in.readInt();
        social_access_token = in.readString();
        source = in.readString();
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getId() {
        return id;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public List<MobileNumber> getMobileNumbers() {
        return mobileNumbers;
    }

    public void setMobileNumbers(List<MobileNumber> mobileNumbers) {
        this.mobileNumbers = mobileNumbers;
    }

    public List<AccShippingAddress> getAddress() {
        return address;
    }

    public List<SavedCard> getSavedCards() {
        return savedCards;
    }

    public List<Idmmapping> getIdmmappings() {
        return idmmappings;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setSocial_access_token(String social_access_token) {
        this.social_access_token = social_access_token;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: id, user info, the five lists, cart
        // quantity, token, then source.
        dest.writeString(id);
        // A null userInfo is allowed here; writeParcelable records it as null and readParcelable
        // then returns null.
        dest.writeParcelable(userInfo, flags);
        dest.writeTypedList(emails);
        dest.writeTypedList(mobileNumbers);
        dest.writeTypedList(address);
        dest.writeTypedList(savedCards);
        dest.writeTypedList(idmmappings);
        dest.writeInt(cartQuantity);
        dest.writeString(social_access_token);
        dest.writeString(source);
    }
}
