/*
 * Carries one user action on a favourites tile (remove, open or move to bag) as a dispatcher
 * event. Holders reuse a single mutable instance, setting its item, position and action before
 * each dispatch, and listeners match it by its type string.
 */
package com.zenroro.b2b.favorites;

import com.zenroro.b2b.favorites.transform.FavouriteItem;

import com.zenroro.b2b.core.events.Event;

public class FavouriteInteractionEvent implements Event {
    /**
     * Listeners compare getType() against this same literal, as the list fragment does when it
     * registers for it.
     */
    private static final String EVENT_NAME = "FAVOURITE_INTERACTION_EVENT";

    public static final int ACTION_REMOVE_FAVOURITE = 1;
    public static final int ACTION_CLICK_ITEM = 2;
    public static final int ACTION_MOVE_TO_BAG = 3;

    private FavouriteItem item;
    private int action;
    private int position;

    @Override
    public String getType() {
        return EVENT_NAME;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    public int getAction() {
        return action;
    }

    public FavouriteItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setItem(FavouriteItem item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setSource(Object data) {

    }

    @Override
    public Object getSource() {
        return item;
    }
}
