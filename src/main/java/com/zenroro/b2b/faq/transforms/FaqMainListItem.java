/*
 * Flattens one FAQ section into an ordered list of row items and carries them through a Parcel.
 * The data constructor builds the rows, and the Parcel constructor restores them in the order
 * writeToParcel wrote them.
 */
package com.zenroro.b2b.faq.transforms;

import android.os.Parcel;

import com.zenroro.b2b.faq.IFaqBaseTransform;
import com.zenroro.b2b.faq.model.FaqData;
import com.zenroro.b2b.faq.model.FaqSubData;

import java.util.ArrayList;
import java.util.List;

public class FaqMainListItem implements IFaqBaseTransform {

    @Override
    public int describeContents() {
        return 0;
    }

    String title;

    List<IFaqBaseTransform> body;

    @Override
    public final int getViewType() {
        return 2;
    }

    /**
     * Body order is the section title first. Then each non-null sub-entry adds a numbered
     * subtitle, its lines and a spacer. count rises only for kept entries, so [A(x,y), null, B(z)]
     * gives: title, "1. A", x, y, spacer, "2. B", z, spacer.
     */
    public FaqMainListItem(FaqData data) {
        this.title = data.getTitle();
        body = new ArrayList<>();
        body.add(new FaqMainTitle(this.title));
        int count = 1;
        for (FaqSubData faqSubData : data.getFaqData()) {
            if (faqSubData == null) {
                continue;
            }
            body.add(new FaqSubTitle(count + ". " + faqSubData.getSubTitle()));
            for (String string : faqSubData.getSubData()) {
                body.add(new FaqSubListItem(string));
            }
            body.add(new FaqEmptySpace());
            count++;
        }

    }

    public List<IFaqBaseTransform> getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is written before the body, and the Parcel constructor reads them back in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(this.body);
    }

    protected FaqMainListItem(Parcel in) {
        this.title = in.readString();
        this.body = new ArrayList<>();
        // The body list is filled in place, and each element is rebuilt with this class loader.
        in.readList(this.body, IFaqBaseTransform.class.getClassLoader());
    }

    public static final Creator<FaqMainListItem> CREATOR = new Creator<FaqMainListItem>() {
        @Override
        public FaqMainListItem createFromParcel(Parcel source) {
            return new FaqMainListItem(source);
        }

        @Override
        public FaqMainListItem[] newArray(int size) {
            return new FaqMainListItem[size];
        }
    };
}
