package com.zenroro.b2b.mastertemplate.votransform;

import java.util.List;

/** A brand master template page as the screen shows it: its tiles, the page's id and the prefix of its image urls. */
public class MasterVOTransform {

    private String id;
    private String urlPrefix;
    /**
     * This stays null until setList is called. getList returns this same list, not a copy.
     */
    private List<IMasterVOTransform> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public List<IMasterVOTransform> getList() {
        return list;
    }

    public void setList(List<IMasterVOTransform> list) {
        this.list = list;
    }
}
