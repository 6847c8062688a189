/*
 * Public fields for an id, title, subtitle, text, image and a list of inbox strings.
 */
package com.zenroro.b2b.model.notification;

import java.util.List;

public class Data {

    public int id;
    public String title;
    public String subTitle;
    public String text;
    public String image;
    public List<String> inbox;
}
