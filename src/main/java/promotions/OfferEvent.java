/*
 * Event that carries offers under type OFFER_EVENT for OfferEventListener. Unlike the coupon
 * events, it has setters for both the list and the mode. A sender can set mode LIST with offers
 * for the dialog path, or ITEM with one offer for the single-offer path.
 */
package promotions;

import com.zenroro.b2b.plp.business.OfferVOTransform;

import com.zenroro.b2b.core.events.Event;

import java.util.List;

public class OfferEvent implements Event {
    /**
     * Same value that getType returns and that the listener registers under.
     */
    public static final String OFFER_EVENT = "OFFER_EVENT";
    /**
     * The listener compares the mode against 1. ITEM, or any other value, takes the single-offer
     * path.
     */
    public static final int LIST = 1;
    public static final int ITEM = 2;

    /**
     * The request mode, as the offers' helpers name it (LIST or ITEM).
     */
    public int getSubType() {
        return mode;
    }

    /**
     * Returns the same field as getSubType.
     */
    public int getMode() {
        return mode;
    }

    /**
     * The mode stays 0 until setMode is called, and the listener treats 0 as single-offer.
     */
    public OfferEvent(OfferVOTransform offer) {
        this.offer = offer;
    }

    /**
     * Request mode: 1 shows the list of offers, any other value handles the single item.
     */
    private int mode;
    private OfferVOTransform offer;
    private List<OfferVOTransform> offers;

    public OfferVOTransform getOffer() {
        return offer;
    }

    public List<OfferVOTransform> getOffers() {
        return offers;
    }

    public void setOffer(OfferVOTransform offer) {
        this.offer = offer;
    }

    public void setOffers(List<OfferVOTransform> offers) {
        this.offers = offers;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String getType() {
        return "OFFER_EVENT";
    }

    @Override
    public void setSource(Object __) {

    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public Object getSource() {
        return null;
    }
}
