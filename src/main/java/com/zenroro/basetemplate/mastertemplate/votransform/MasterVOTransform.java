package com.zenroro.basetemplate.mastertemplate.votransform;

import java.util.List;

/** A base template page as the screen shows it: its tiles, its title and the prefix of its image urls. */
public class MasterVOTransform {

    private String urlPrefix;
    private String title;
    private List<BaseMasterItemTransform> list;

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The list itself is handed over, not a copy, so changes made through either getList or
     * setList show in the page.
     */
    public List<BaseMasterItemTransform> getList() {
        return list;
    }

    public void setList(List<BaseMasterItemTransform> list) {
        this.list = list;
    }
}
