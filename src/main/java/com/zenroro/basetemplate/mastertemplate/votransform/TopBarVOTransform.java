/*
 * Holds the data for a top bar: favorite colors for the selected and unselected states, an image,
 * the official-store text, background, text color and visibility, a brand id and a selected flag.
 * It travels through a Parcel, with writeToParcel and the Parcel constructor following one fixed
 * order. It reports view type 295 and has no redirection.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class TopBarVOTransform extends BaseMasterItemTransform{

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

    String favColorSelected;
    String favColorUnselected;
    CmsImage image;
    String officialStoreText;
    String officilaStoreBackground;
    String officialStoreTextColor;
    String brandId;
    boolean isSelected;
    /**
     * Kept as a plain int and parcelled with writeInt; the class does not check its value.
     */
    int officicalStoreVisibility;


    public TopBarVOTransform(String pcmData, String globalPcmData, String sponsorPcmKey) {
        super(pcmData, globalPcmData, sponsorPcmKey);
    }

    /**
     * Order after the base data: both favorite colors, store text, store text color, store
     * background, brand id, the selected byte, the visibility int and finally the image. Text
     * color comes before background here and in writeToParcel, unlike the order of the field
     * declarations.
     */
    protected TopBarVOTransform(Parcel in) {
        super(in);
        favColorSelected = in.readString();
        favColorUnselected = in.readString();
        officialStoreText = in.readString();
        officialStoreTextColor = in.readString();
        officilaStoreBackground = in.readString();
        brandId = in.readString();
        isSelected = in.readByte() != 0;
        officicalStoreVisibility = in.readInt();
        // readValue returns Object, so the image is cast back. It pairs with writeValue, which
        // records the value's type, so a null image also round-trips as null.
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    /**
     * Returns null for any position, so this item offers no redirection.
     */
    @Override
    public RedirectionType getRedirectionType(int viewPosition) {
        return null;
    }

    public String getFavColorUnselected() {
        return favColorUnselected;
    }

    public void setFavColorSelected(String favColorSelected) {
        this.favColorSelected = favColorSelected;
    }

    public void setFavColorUnselected(String favColorUnselected) {
        this.favColorUnselected = favColorUnselected;
    }

    public String getOfficialStoreText() {
        return officialStoreText;
    }

    public void setOfficicalStoreVisibility(int officicalStoreVisibility) {
        this.officicalStoreVisibility = officicalStoreVisibility;
    }

    public String getOfficilaStoreBackground() {
        return officilaStoreBackground;
    }

    public String getOfficialStoreTextColor() {
        return officialStoreTextColor;
    }

    public void setOfficilaStoreBackground(String officilaStoreBackground) {
        this.officilaStoreBackground = officilaStoreBackground;
    }

    public void setOfficialStoreText(String officialStoreText) {
                this.officialStoreText = officialStoreText;
    }

    public void setOfficialStoreTextColor(String officialStoreTextColor) {
        this.officialStoreTextColor = officialStoreTextColor;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getOfficicalStoreVisibility() {
        return officicalStoreVisibility;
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
        // Selected state goes as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(officicalStoreVisibility);
        dest.writeValue(image);
    }

    public void setBrandId(String brandId) {
            this.brandId = brandId;
    }
}
