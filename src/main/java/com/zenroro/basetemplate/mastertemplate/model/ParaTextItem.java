/*
 * Model of a paragraph given as HTML, with its text colour and alignment, all set once in the
 * constructor.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class ParaTextItem extends BaseMasterItem {

    String html;
    String color;
    String align;

    public ParaTextItem(String html,String color,String align){
        this.color=color;
        this.html=html;
        this.align=align;
    }

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public String getHtml() {
        return html;
    }
}
