/*
 * Brand banner data for a product page, parcelable so it can travel in Android bundles and
 * intents. Only the banner image and the url go through the parcel, in that order on both the
 * write and read sides. The public images field is not written, so a copy restored from a parcel
 * has images null. An image counts as present when its string is non-empty, and the banner is
 * clickable only when a url is also non-empty.
 */
package com.zenroro.b2b.model.pdp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenroro.b2b.model.style.BrandImages;

public class PDPBrandDetails implements Parcelable {
    public static final Creator<PDPBrandDetails> CREATOR = new Creator<PDPBrandDetails>() {
        @Override
        public PDPBrandDetails createFromParcel(Parcel in) {
            return new PDPBrandDetails(in);
        }

        @Override
        public PDPBrandDetails[] newArray(int size) {
            return new PDPBrandDetails[size];
        }
    };
    private String brandBannerImage;
    private String url;
    public BrandImages images;

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every value.
     */
    protected PDPBrandDetails(Parcel in) {
        brandBannerImage = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrandBannerImage() {
        return brandBannerImage;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null or empty url makes this false even when the banner image is present.
     */
    public Boolean isBrandImageClickable() {
        return isBrandImagePresent() && !TextUtils.isEmpty(url);
    }

    public Boolean isBrandImagePresent() {
        return !TextUtils.isEmpty(brandBannerImage);
    }

    public void setBrandBannerImage(String brandBannerImage) {
        this.brandBannerImage = brandBannerImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandBannerImage);
        dest.writeString(url);
    }
}
