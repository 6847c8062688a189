/*
 * Holds a title and a subtitle, each an AlignedColoredText, together with a visibility flag for
 * each. It uses view type 310. When parcelled, it writes the base fields, then the two nested
 * items, then the two flags.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class BaseTitleAndSubTitle extends BaseMasterItemTransform {

    AlignedColoredText title;
    AlignedColoredText subtitle;
    /**
     * Both flags default to false until they are set, so neither text shows as visible by default.
     */
    boolean titleVisibility;
    boolean subtitleVisibility;

    public BaseTitleAndSubTitle(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public AlignedColoredText getTitle() {
        return title;
    }

    public AlignedColoredText getSubtitle() {
        return subtitle;
    }

    public void setTitle(AlignedColoredText title) {
        this.title = title;
    }

    public void setSubtitle(AlignedColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(boolean titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public boolean isSubtitleVisibility() {
        return subtitleVisibility;
    }

    public void setSubtitleVisibility(boolean subtitleVisibility) {
        this.subtitleVisibility = subtitleVisibility;
    }

    @Override
    public int getViewType() {
        return BASE_TITLE_AND_SUBTITLE;
    }

    public BaseTitleAndSubTitle(Parcel in) {
        // Each nested item is read with AlignedColoredText's class loader. The flags are stored as
        // ints, and only an exact 1 reads as true.
        super(in);
        title = in.readParcelable(AlignedColoredText.class.getClassLoader());
        subtitle = in.readParcelable(AlignedColoredText.class.getClassLoader());
        titleVisibility = in.readInt() == 1;
        subtitleVisibility = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeInt(titleVisibility ? 1 : 0);
        dest.writeInt(subtitleVisibility ? 1 : 0);
    }

    public static final Creator<BaseTitleAndSubTitle> CREATOR = new Creator<BaseTitleAndSubTitle>() {
        @Override
        public BaseTitleAndSubTitle createFromParcel(Parcel in) {
            return new BaseTitleAndSubTitle(in);
        }

        @Override
        public BaseTitleAndSubTitle[] newArray(int size) {
            return new BaseTitleAndSubTitle[size];
        }
    };
}
