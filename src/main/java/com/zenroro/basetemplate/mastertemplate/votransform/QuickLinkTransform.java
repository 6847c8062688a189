/*
 * Represents a quick-link item that holds a title, an ordered list of redirections, and two flags
 * marking the first and last link in a run. Tapping at a position picks the matching redirection
 * and falls back to the first one when the position is past the end. The item is rebuilt from a
 * Parcel in the same order writeToParcel writes it, and it reports view type 306.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class QuickLinkTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<QuickLinkTransform> CREATOR = new Parcelable.Creator<QuickLinkTransform>() {
        @Override
        public QuickLinkTransform createFromParcel(Parcel in) {
            return new QuickLinkTransform(in);
        }

        @Override
        public QuickLinkTransform[] newArray(int size) {
            return new QuickLinkTransform[size];
        }
    };
    String title;
    /**
     * Starts empty so position lookups work before any setter runs; setRedirectionType or the
     * Parcel constructor replaces the whole list.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    boolean firstOfLinks;
    boolean lastLink;

    public QuickLinkTransform(String title, String viewAll, String sponsorPcmKey) {
        super(title, viewAll, sponsorPcmKey);
    }

    public QuickLinkTransform(Parcel in) {
        super(in);
        title = in.readString();
        // Reads the list with RedirectionType's own creator, matching writeTypedList in
        // writeToParcel.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        firstOfLinks = in.readByte() != 0;
        lastLink = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastLink() {
        return lastLink;
    }

    public void setLastLink(boolean lastLink) {
        this.lastLink = lastLink;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    // Falls back to the first redirection when the position is out of range
    @Override
    public RedirectionType getRedirectionType(int viewPosition) {
        // Example with three redirections: position 1 returns the second, position 5 returns the
        // first, and an empty list returns null. A negative position passes this test, and get
        // then throws IndexOutOfBoundsException.
        if (viewPosition < redirectionType.size()) {
            return redirectionType.get(viewPosition);
        } else {
            if (redirectionType.size() > 0) {
                return redirectionType.get(0);
            } else {
                return null;
            }
        }
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return 306;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1 : 0));
        dest.writeByte((byte) (lastLink ? 1 : 0));
    }

}
