/*
 * Carries offer data through the app dispatcher under the type OFFER_EVENT, holding either a list
 * of offers or one offer, told apart by subType. Receivers branch on the subtype, so senders set
 * it with setSubType.
 */
package com.zenroro.b2b.offers;

import android.support.annotation.IntDef;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OfferEvent implements Event{
    /**
     * Source retention means this annotation only lets lint check that marked ints are LIST or
     * ITEM; it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LIST, ITEM})
    public @interface EventType {
    }

    public static final int LIST = 1;
    public static final int ITEM = 2;
    public static final String OFFER_EVENT = "OFFER_EVENT";
    private List<OfferVOTransform> offers;
    private OfferVOTransform offer;
    private
    @EventType
    int subType;

    public List<OfferVOTransform> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferVOTransform> offers) {
        this.offers = offers;
    }

    public void setSubType(@EventType int subType) {
        this.subType = subType;
    }

    public void setOffer(OfferVOTransform offer) {
        this.offer = offer;
    }

    public OfferVOTransform getOffer() {
        return offer;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Sets only the single offer; subType stays 0, which is neither LIST nor ITEM, until
     * setSubType is called.
     */
    public OfferEvent(OfferVOTransform offer) {
        this.offer = offer;
    }

    /**
     * No source is kept: getSource returns null and setSource ignores its argument.
     */
    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object o) {

    }

    @Override
    public String getType() {
        return OFFER_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }
}
