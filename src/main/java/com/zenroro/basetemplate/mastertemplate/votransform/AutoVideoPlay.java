/*
 * Describes a video: its path, whether sound is on, whether it starts by itself, and its height
 * and width. Gson fills it from JSON, and it can also be passed through an Android Parcel. Each
 * field is written and read back in the same fixed order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoVideoPlay implements Parcelable {
    private String path;
    private boolean sound;
    /**
     * Gson maps the JSON key "autoplay" to this field. The other fields use their own names as
     * keys.
     */
    @SerializedName("autoplay")
    private boolean autoPlay;
    private int height;
    private int width;

    /**
     * Reads the fields in the order writeToParcel writes them: path, sound, autoPlay, height,
     * width. Each boolean is stored as one byte, and any non-zero byte reads as true.
     */
    protected AutoVideoPlay(Parcel in) {
        path = in.readString();
        sound = in.readByte() != 0;
        autoPlay = in.readByte() != 0;
        height = in.readInt();
        width = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (sound ? 1 : 0));
        dest.writeByte((byte) (autoPlay ? 1 : 0));
        dest.writeInt(height);
        dest.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoVideoPlay> CREATOR = new Creator<AutoVideoPlay>() {
        @Override
        public AutoVideoPlay createFromParcel(Parcel in) {
            return new AutoVideoPlay(in);
        }

        @Override
        public AutoVideoPlay[] newArray(int size) {
            return new AutoVideoPlay[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
