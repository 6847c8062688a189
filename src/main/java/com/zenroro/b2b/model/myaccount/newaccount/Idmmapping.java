/*
 * Links a provider string to a list of associated ids and makes the pair Parcelable, reading and
 * writing the provider first and the list second.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Idmmapping implements Parcelable {
    private String idmProvider;
    /**
     * Starts as an empty list, but the Parcel constructor and setAssociatedIds replace it with
     * whatever they receive, which can be null.
     */
    private List<String> associatedIds = new ArrayList<>();

    protected Idmmapping(Parcel in) {
        idmProvider = in.readString();
        // Reads the list written by writeStringList; a list written as null comes back as null,
        // not as an empty list.
        associatedIds = in.createStringArrayList();
    }

    public static final Creator<Idmmapping> CREATOR = new Creator<Idmmapping>() {
        @Override
        public Idmmapping createFromParcel(Parcel in) {
            return new Idmmapping(in);
        }

        @Override
        public Idmmapping[] newArray(int size) {
            return new Idmmapping[size];
        }
    };

    public List<String> getAssociatedIds() {
        return associatedIds;
    }

    public String getIdmProvider() {
        return idmProvider;
    }

    public void setAssociatedIds(List<String> associatedIds) {
        this.associatedIds = associatedIds;
    }

    public void setIdmProvider(String idmProvider) {
        this.idmProvider = idmProvider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idmProvider);
        dest.writeStringList(associatedIds);
    }
}
