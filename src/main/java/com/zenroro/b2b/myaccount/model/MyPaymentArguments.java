/*
 * Holds the arguments for a saved-cards screen: the cards, whether rows are selectable, a title
 * and an int section-header setting. The parcel constructor delegates to the public one, reading
 * values in the order writeToParcel writes them. hasCards treats a null list and an empty list
 * alike.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;

import java.util.List;

public class MyPaymentArguments implements Parcelable {
    final boolean showSelection;
    final String title;
    final List<CardTransform> cards;
    /**
     * A plain int, written and read as is. Unlike the other fields it is public and not final.
     */
    public int showSectionHeader;

    protected MyPaymentArguments(Parcel in) {
        // Java evaluates arguments left to right, so the reads run list, flag int, title, header
        // int, matching writeToParcel. The flag is true only when the written int is 1.
        this(in.createTypedArrayList(CardTransform.CREATOR), in.readInt() == 1 ? true : false, in.readString(), in.readInt());
    }

    public static final Creator<MyPaymentArguments> CREATOR = new Creator<MyPaymentArguments>() {
        @Override
        public MyPaymentArguments createFromParcel(Parcel in) {
            return new MyPaymentArguments(in);
        }

        @Override
        public MyPaymentArguments[] newArray(int size) {
            return new MyPaymentArguments[size];
        }
    };

    public MyPaymentArguments(List<CardTransform> cards, boolean showSelection, String title, int showSectionHeader) {
        this.cards = cards;
        this.showSelection = showSelection;
        this.title = title;
        this.showSectionHeader = showSectionHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CardTransform> getCards() {
        return cards;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns false for a null list as well as for an empty one.
     */
    public boolean hasCards() {
        return cards != null && !cards.isEmpty();
    }

    public boolean isShowSelection() {
        return showSelection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cards);
        dest.writeInt(showSelection ? 1 : 0);
        dest.writeString(title);
        dest.writeInt(showSectionHeader);
    }
}
