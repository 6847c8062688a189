/*
 * Describes how a text input should behave: a validation regex, a hint, an error message, a
 * previous value, an Android input type and a character limit, and carries them across a Parcel.
 * CVVInputView reads the regex, error message, hint and input type when it validates and
 * configures its field.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

public class InputParam implements Parcelable {
    public static final Creator<InputParam> CREATOR = new Creator<InputParam>() {
        @Override public InputParam createFromParcel(Parcel source) {
            return new InputParam(source);
        }

        @Override public InputParam[] newArray(int size) {
            return new InputParam[size];
        }
    };
    /**
     * Left null, it means no pattern check; CVVInputView treats null and empty alike.
     */
    String regex;
    String hint;
    String errorMessage;
    String previousValue;
    /**
     * Passed straight to the field's setInputType, so it takes InputType flag values; 0 by
     * default.
     */
    int textInputType;
    int maxCharacters;

    public InputParam() {
    }

    /**
     * Reads the two ints first and then the four strings, the same order writeToParcel uses, which
     * differs from the order the fields are declared in.
     */
    protected InputParam(Parcel in) {
        this.textInputType = in.readInt();
        this.maxCharacters = in.readInt();
        this.regex = in.readString();
        this.hint = in.readString();
        this.errorMessage = in.readString();
        this.previousValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public String getRegex() {
        return regex;
    }

    public int getTextInputType() {
        return textInputType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHint(String string) {
        this.hint = string;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setTextInputType(int textInputType) {
        this.textInputType = textInputType;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.textInputType);
        dest.writeInt(this.maxCharacters);
        dest.writeString(this.regex);
        dest.writeString(this.hint);
        dest.writeString(this.errorMessage);
        dest.writeString(this.previousValue);
    }
}
