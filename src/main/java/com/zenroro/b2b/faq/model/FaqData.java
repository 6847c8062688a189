/*
 * Holds one FAQ section: a title and its sub-entries, read only through getters.
 */
package com.zenroro.b2b.faq.model;

import java.util.List;

public class FaqData {


    private String title;

    private List<FaqSubData> faqData;

    public List<FaqSubData> getFaqData() {
        return faqData;
    }

    public String getTitle() {
        return title;
    }


}
