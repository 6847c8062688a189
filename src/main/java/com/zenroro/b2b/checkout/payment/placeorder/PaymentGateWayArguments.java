/*
 * Holds the request parameters a payment gateway sends back, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Field names double as JSON keys, and only offerKey
 * is renamed. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because Parcel values carry no names. Apart from offerKey the fields have getters only,
 * so callers can read but not change them after parsing.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentGateWayArguments implements Parcelable {


    /**
     * Gson matches these names to JSON keys by reflection, so renaming one without a
     * SerializedName annotation stops its key from being read.
     */
    private String ccname;
    private String environment;
    private String hash;
    private String furl;
    private String ccnum;
    private String productinfo;
    private String txnid;
    private String amount;
    private String paymenttype;
    private String bankcode;
    private String phone;
    private String email;
    private String ccvv;
    private String ccexpmon;
    private String ccexpyr;
    private String user_credentials;
    private String key;
    private String surl;
    private String enforce_paymethod;
    private String udf5;
    private String udf4;
    private String udf3;
    private String udf2;
    private String udf1;
    private String firstname;


    /**
     * Read from the JSON key offer_key, and the only field with a setter, so it alone can change
     * after parsing.
     */
    @SerializedName(value = "offer_key")
    private String offerKey;

    public String getCcname() {
        return ccname;
    }

    public String getenvironment() {
        return environment;
    }

    public String gethash() {
        return hash;
    }

    public String getfurl() {
        return furl;
    }

    public String getccnum() {
        return ccnum;
    }

    /**
     * Returns productinfo under a shorter getter name.
     */
    public String getproduct() {
        return productinfo;
    }

    public String gettxnid() {
        return txnid;
    }

    public String getamount() {
        return amount;
    }

    public String getpaymenttype() {
        return paymenttype;
    }

    public String getbankcode() {
        return bankcode;
    }

    public String getphone() {
        return phone;
    }

    public String getemail() {
        return email;
    }

    public String getccvv() {
        return ccvv;
    }

    public String getccexpmon() {
        return ccexpmon;
    }

    public String getccexpyr() {
        return ccexpyr;
    }

    /**
     * Returns the user_credentials value under the name getsavecard.
     */
    public String getsavecard() {
        return user_credentials;
    }

    public String getKey() {
        return key;
    }

    public String getSurl() {
        return surl;
    }

    public String getEnforce_paymethod() {
        return enforce_paymethod;
    }

    public String getudf5() {
        return udf5;
    }

    public String getudf4() {
        return udf4;
    }

    public String getudf3() {
        return udf3;
    }

    public String getudf2() {
        return udf2;
    }

    public String getudf1() {
        return udf1;
    }


    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    /**
     * Returns firstname.
     */
    public String getname() {
        return firstname;
    }

    /**
     * No-argument constructor for building an instance other than from a Parcel, such as by Gson,
     * which then sets the fields directly.
     */
    public PaymentGateWayArguments() {

    }


    /**
     * Reads all 26 strings in exactly the sequence writeToParcel writes them, from bankcode to
     * offerKey. A field added to one method but not the other shifts every later value into the
     * wrong field.
     */
    protected PaymentGateWayArguments(Parcel in) {
        bankcode = in.readString();
        ccname = in.readString();
        surl = in.readString();
        enforce_paymethod = in.readString();
        phone = in.readString();
        environment = in.readString();
        ccnum = in.readString();
        email = in.readString();
        txnid = in.readString();
        firstname = in.readString();
        hash = in.readString();
        paymenttype = in.readString();
        furl = in.readString();
        ccexpmon = in.readString();
        productinfo = in.readString();
        udf5 = in.readString();
        udf4 = in.readString();
        udf3 = in.readString();
        udf2 = in.readString();
        udf1 = in.readString();
        ccexpyr = in.readString();
        key = in.readString();
        ccvv = in.readString();
        amount = in.readString();
        user_credentials = in.readString();
        offerKey = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor's read order one for one, so change both
        // lists together.
        dest.writeString(bankcode);
        dest.writeString(ccname);
        dest.writeString(surl);
        dest.writeString(enforce_paymethod);
        dest.writeString(phone);
        dest.writeString(environment);
        dest.writeString(ccnum);
        dest.writeString(email);
        dest.writeString(txnid);
        dest.writeString(firstname);
        dest.writeString(hash);
        dest.writeString(paymenttype);
        dest.writeString(furl);
        dest.writeString(ccexpmon);
        dest.writeString(productinfo);
        dest.writeString(udf5);
        dest.writeString(udf4);
        dest.writeString(udf3);
        dest.writeString(udf2);
        dest.writeString(udf1);
        dest.writeString(ccexpyr);
        dest.writeString(key);
        dest.writeString(ccvv);
        dest.writeString(amount);
        dest.writeString(user_credentials);
        dest.writeString(offerKey);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<PaymentGateWayArguments> CREATOR = new Parcelable.Creator<PaymentGateWayArguments>() {
        @Override
        public PaymentGateWayArguments createFromParcel(Parcel in) {
            return new PaymentGateWayArguments(in);
        }

        @Override
        public PaymentGateWayArguments[] newArray(int size) {
            return new PaymentGateWayArguments[size];
        }
    };

}
