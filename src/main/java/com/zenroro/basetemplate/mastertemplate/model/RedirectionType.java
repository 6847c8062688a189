/*
 * Describes where a tap should lead, as a type, URL, pcmData, title, template and view type, and
 * can be passed between Android components as a Parcelable. pcmData may hold segments joined by
 * "||", which getPageType and getCollectionId split apart.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectionType implements Parcelable{

    String type;
    String url;
    protected String pcmData;
    String title;
    String template;
    String viewType;

    public RedirectionType(){

    }

    /**
     * A bare URL is marked with type "externalurl".
     */
    public RedirectionType(String url){
        this.url=url;
        this.type="externalurl";
    }

    /**
     * Reads fields in the order writeToParcel writes them: type, url, pcmData, title. template and
     * viewType are not parcelled and come back null.
     */
    public RedirectionType(Parcel in) {
        type = in.readString();
        url = in.readString();
        pcmData = in.readString();
        title = in.readString();
    }

    public static final Creator<RedirectionType> CREATOR = new Creator<RedirectionType>() {
        @Override
        public RedirectionType createFromParcel(Parcel in) {
            return new RedirectionType(in);
        }

        @Override
        public RedirectionType[] newArray(int size) {
            return new RedirectionType[size];
        }
    };

    public RedirectionType(String type, String pcmData) {
        this.type = type;
        this.pcmData = pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getPcmData() {
        return pcmData;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }

    public String getCollectionId() {
        // Needs at least two "||" segments with the first equal to "Collection": "Collection||abc"
        // gives "abc", while "Product||x" or plain "Collection" give null.
        if (pcmData == null || pcmData.split("\\|\\|").length <= 1) {
            return null;
        }
        String[] split = pcmData.split("\\|\\|");
        if (split[0].equals("Collection")) {
            return split[1];
        } else
            return null;
    }

    public String getPageType() {
        // Returns the first segment: "Collection||abc" gives "Collection", text without "||" is
        // returned whole, and a null pcmData gives null.
        if (pcmData == null || pcmData.split("\\|\\|").length <= 0) {
            return null;
        }
        String[] split = pcmData.split("\\|\\|");
        return split[0];
    }

    public String getRedirectionUrl(){
        // An explicit url wins over pcmData.
        if(url!=null){
            return url;
        }
        return pcmData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(pcmData);
        dest.writeString(title);
    }
}
