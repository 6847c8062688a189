/*
 * Model of a link target that may arrive under several differently named URL fields, which
 * getPcmData collapses into one value.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import app.master.MasterUtils;

public class UrlType {

    String type;
    String pcmData;
    String nnnowURL;
    String nnnowUrl;
    String blogPageURL;
    String destinationUrl;
    String url;
    String externalURL;
    String externalUrl;

    //returns the first non-empty url field, falling back to blogPageURL
    public String getPcmData() {
        // Fields are checked in this order: pcmData, destinationUrl, externalURL, externalUrl,
        // nnnowURL, url. blogPageURL is returned as is, even when null or empty.
        if(!MasterUtils.isEmpty(pcmData)){
            return pcmData;
        }else if(!MasterUtils.isEmpty(destinationUrl)){
            return destinationUrl;
        }else if(!MasterUtils.isEmpty(externalURL)){
            return externalURL;
        }else if(!MasterUtils.isEmpty(externalUrl)){
            return externalUrl;
        }else if(!MasterUtils.isEmpty(nnnowURL)){
            return nnnowURL;
        }
        else if(!MasterUtils.isEmpty(url)){
            return url;
        }
        return blogPageURL;
    }

    public String getType() {
        return type;
    }

}
