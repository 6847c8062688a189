/*
 * Groups several CarousalTransform objects under one base index and type, and reports the same
 * CAROUSAL_VIEW code as a single carousel. Its parcel form is the base fields followed by the
 * list, written with writeList so that each CarousalTransform is stored as a Parcelable value.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarousalTransformMaster extends IMasterVOTransform {

    private List<CarousalTransform> carousalTransforms;

    public CarousalTransformMaster(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    public List<CarousalTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<CarousalTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }

    public CarousalTransformMaster(Parcel in) {
        super(in);
        // A fresh ArrayList is created here because readList fills an existing list instead of
        // returning one. The CarousalTransform class loader lets each element be rebuilt through
        // its CREATOR.
        carousalTransforms = new ArrayList<>();
        in.readList(carousalTransforms, CarousalTransform.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(carousalTransforms);
    }

    public static final Parcelable.Creator<CarousalTransformMaster> CREATOR = new Parcelable.Creator<CarousalTransformMaster>() {
        @Override
        public CarousalTransformMaster createFromParcel(Parcel in) {
            return new CarousalTransformMaster(in);
        }

        @Override
        public CarousalTransformMaster[] newArray(int size) {
            return new CarousalTransformMaster[size];
        }
    };
}
