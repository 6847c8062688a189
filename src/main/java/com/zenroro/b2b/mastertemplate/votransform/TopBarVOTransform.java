/*
 * Holds the data for a top bar: colors for the favorite selected and unselected states, an
 * official store badge's text, colors and visibility, a brand id, an image and a selected flag. It
 * is carried as a Parcelable; writeToParcel sets the field order and the protected constructor
 * reads in the same order. The bar has no redirection target, so every position maps to null.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

public class TopBarVOTransform extends IMasterVOTransform {

    String favColorSelected;
    String favColorUnselected;

    String officilaStoreBackground;

    String officialStoreText;
    String officialStoreTextColor;

    int officicalStoreVisibility;

    String brandId;
    CmsImage image;

    boolean isSelected;

    /**
     * The framework uses this to rebuild instances through the protected constructor and to create
     * typed arrays.
     */
    public static final Parcelable.Creator<TopBarVOTransform> CREATOR = new Parcelable.Creator<TopBarVOTransform>() {
        @Override
        public TopBarVOTransform createFromParcel(Parcel in) {
            return new TopBarVOTransform(in);
        }

        @Override
        public TopBarVOTransform[] newArray(int size) {
            return new TopBarVOTransform[size];
        }
    };

    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    public TopBarVOTransform(String templateId, String customId) {
        super(templateId, customId);
    }

    protected TopBarVOTransform(Parcel in) {
        // The read order follows writeToParcel, not the field declarations: officialStoreText and
        // its color come before officilaStoreBackground, and the image comes last.
        super(in);
        favColorSelected = in.readString();
        favColorUnselected = in.readString();
        officialStoreText = in.readString();
        officialStoreTextColor = in.readString();
        officilaStoreBackground = in.readString();
        brandId = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
        officicalStoreVisibility = in.readInt();
        // readValue returns Object, hence the cast; an image written as null comes back as null.
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
    }

    @Override
    public int getViewType() {
        return 295;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(favColorSelected);
        dest.writeString(favColorUnselected);
        dest.writeString(officialStoreText);
        dest.writeString(officialStoreTextColor);
        dest.writeString(officilaStoreBackground);
        dest.writeString(brandId);
        // This must stay between brandId and the visibility int to line up with the byte read in
        // the constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(officicalStoreVisibility);
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public String getFavColorUnselected() {
        return favColorUnselected;
    }

    public void setFavColorUnselected(String favColorUnselected) {
        this.favColorUnselected = favColorUnselected;
    }

    public String getOfficilaStoreBackground() {
        return officilaStoreBackground;
    }

    public void setOfficilaStoreBackground(String officilaStoreBackground) {
        this.officilaStoreBackground = officilaStoreBackground;
    }

    public String getOfficialStoreText() {
        return officialStoreText;
    }

    public void setOfficialStoreText(String officialStoreText) {
        this.officialStoreText = officialStoreText;
    }

    public String getOfficialStoreTextColor() {
        return officialStoreTextColor;
    }

    public void setOfficialStoreTextColor(String officialStoreTextColor) {
        this.officialStoreTextColor = officialStoreTextColor;
    }

    public int getOfficicalStoreVisibility() {
        return officicalStoreVisibility;
    }

    public void setOfficicalStoreVisibility(int officicalStoreVisibility) {
        this.officicalStoreVisibility = officicalStoreVisibility;
    }

    public void setFavColorSelected(String favColorSelected) {
        this.favColorSelected = favColorSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
