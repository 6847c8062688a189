/*
 * Holds one FAQ sub-entry: a subtitle and its lines of text, read only through getters.
 */
package com.zenroro.b2b.faq.model;

import java.util.List;

public class FaqSubData {

    private String subTitle;
    private List<String> subData;

    public List<String> getSubData() {
        return subData;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
