/*
 * Adds a view-all visibility int to the quick-link base and writes it to the Parcel after the base
 * data; the Parcel constructor reads it back from the same position.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class ViewAllTransform extends BaseQuickLinkTransform {
    int viewAllVisibility;


    public ViewAllTransform(Parcel in) {
        super(in);
        viewAllVisibility = in.readInt();
    }

    public ViewAllTransform(String pcm, String sponsorData, String sponsorPcmKey) {
        super(pcm, sponsorData, sponsorPcmKey);
    }

    public int getViewAllVisibility() {
        return viewAllVisibility;
    }

    public void setViewAllVisibility(int viewAllVisiblity) {
        this.viewAllVisibility = viewAllVisiblity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewAllVisibility);
    }
}
