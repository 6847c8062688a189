/*
 * Event that carries promotion data under type COUPON_EVENT for CouponEventListener. It holds one
 * PromoDataTransform plus a list, and its mode tells the listener which one to read. It has no
 * source or extras.
 */
package promotions;

import com.zenroro.b2b.plp.business.PromoDataTransform;

import com.zenroro.b2b.core.events.Event;

import java.util.List;

public class CouponEvent implements Event {
    public int getMode() {
        return mode;
    }

    /**
     * Only the single promo is set here. The mode stays 0, so the listener takes the single-promo
     * path.
     */
    public CouponEvent(PromoDataTransform promo) {
        this.promo = promo;
    }

    /**
     * Request mode: 1 shows the list of offers, any other value handles the single item.
     */
    private int mode;
    private PromoDataTransform promo;

    public PromoDataTransform getPromo() {
        return promo;
    }

    public List<PromoDataTransform> getPromos() {
        return promos;
    }

    private List<PromoDataTransform> promos;

    public void setPromo(PromoDataTransform promo) {
        this.promo = promo;
    }

    @Override
    public String getType() {
        // Must match the key that CouponEventListener registers under.
        return "COUPON_EVENT";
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
