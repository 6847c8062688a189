/*
 * Represents one quick-link item: a coloured label plus a list of RedirectionType targets, with
 * flags for whether it is the first or last link in its group. It extends the base parcel layout
 * with these fields, and uses view type 311. getRedirectionType(int) picks a target by index and
 * falls back to the first entry.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class BaseQuickLinkTransform extends BaseMasterItemTransform {

    ColoredText coloredText;
    /**
     * Starts as an empty list, so the index lookup below returns null before anything is set. If
     * setRedirectionType is passed null, that lookup throws NullPointerException when it calls
     * size().
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    boolean firstOfLinks;
    boolean lastOfLinks;


    public BaseQuickLinkTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public ColoredText getColoredText() {
        return coloredText;
    }

    public void setColoredText(ColoredText coloredText) {
        this.coloredText = coloredText;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position - 1);
    }

    @Override
    public RedirectionType getRedirectionType(int requiredIndex) {
        if (requiredIndex < redirectionType.size()) {
            return redirectionType.get(requiredIndex);
        } else if (redirectionType.size() > 0) {
            return redirectionType.get(0);
        }
        return null;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    @Override
    public int getViewType() {
        return BASE_QUICK_LINK_VIEW;
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastOfLinks() {
        return lastOfLinks;
    }

    public void setLastOfLinks(boolean lastOfLinks) {
        this.lastOfLinks = lastOfLinks;
    }

    public BaseQuickLinkTransform(Parcel in) {
        // Reads the base fields first, then coloredText, the typed redirection list and the two
        // flags, one byte each, in the order writeToParcel writes them.
        super(in);
        coloredText = in.readParcelable(ColoredText.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        firstOfLinks = in.readByte() != 0;
        lastOfLinks = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(coloredText, flags);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1 : 0));
        dest.writeByte((byte) (lastOfLinks ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseQuickLinkTransform> CREATOR = new Creator<BaseQuickLinkTransform>() {
        @Override
        public BaseQuickLinkTransform createFromParcel(Parcel in) {
            return new BaseQuickLinkTransform(in);
        }

        @Override
        public BaseQuickLinkTransform[] newArray(int size) {
            return new BaseQuickLinkTransform[size];
        }
    };


}
