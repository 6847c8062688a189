/*
 * An event that carries one bag item to listeners under a fixed type. It has no source or extras,
 * so setSource discards its argument and getSource returns null.
 */
package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.core.events.Event;

public class MyBagEvent implements Event {
    public static final String MY_BAG_ITEM_EVENT = "MY_BAG_ITEM_EVENT";

    private BagItemAbstract bagItem;

    public BagItemAbstract getBagItem() {
        return bagItem;
    }

    public void setBagItem(BagItemAbstract bagItem) {
        this.bagItem = bagItem;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public String getType() {
        return MY_BAG_ITEM_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }
}
