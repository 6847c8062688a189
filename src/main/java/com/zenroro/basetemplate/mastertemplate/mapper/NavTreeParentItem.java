/*
 * Gson-bound node of a navigation tree, holding display fields, an image and several link fields.
 * getRedirectUrl picks one link by a fixed priority. The title is read from a JSON "title", "name"
 * or "label" key, and externalUrl also accepts the key "externalURL".
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import app.master.MasterUtils;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;

import java.util.List;

public class NavTreeParentItem {
    @SerializedName(alternate = {"name", "label"}, value = "title")
    String title;
    String nodeType;
    String type;
    @SerializedName(alternate = "externalURL", value = "externalUrl")
    String externalUrl;
    CmsImage image;
    String imageUrl;
    boolean alwaysVisible;
    /**
     * Child entries are held as plain strings, exactly as parsed.
     */
    List<String> children;
    String nnnowUrl;
    String url;
    String asset;
    String blogPageUrl;
    TextWithColor titleWithColor;
    String pcmData;

    public String getAsset() {
        return asset;
    }

    public String getBlogPageUrl() {
        return blogPageUrl;
    }

    public List<String> getChildren() {
        return children;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public CmsImage getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNnnowUrl() {
        return nnnowUrl;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getPcmData() {
        return pcmData;
    }

    /**
     * Returns the first non-empty value in this order: pcmData, nnnowUrl, url, externalUrl. If
     * none is set, blogPageUrl is returned as it is, which may be null or empty. For example, with
     * pcmData "", nnnowUrl null and url "/sale", the result is "/sale".
     */
    public String getRedirectUrl() {
        if (!MasterUtils.isEmpty(pcmData)) return pcmData;
        if (!MasterUtils.isEmpty(nnnowUrl))
            return nnnowUrl;
        else if (!MasterUtils.isEmpty(url)) return url;
        else if (!MasterUtils.isEmpty(externalUrl)) return externalUrl;
        return blogPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public TextWithColor getTitleWithColor() {
        return titleWithColor;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }
}
