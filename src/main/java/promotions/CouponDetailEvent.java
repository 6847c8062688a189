/*
 * Event that carries coupon details through the app dispatcher under type COUPON_DETAIL_EVENT,
 * where CouponDetailListener picks it up. It holds one coupon and a coupon list, and its mode
 * tells the listener which of the two to use. It has no source and no extras.
 */
package promotions;

import com.zenroro.b2b.checkout.promotions.newpromo.model.CouponDetails;

import com.zenroro.b2b.core.events.Event;

import java.util.List;

public class CouponDetailEvent implements Event {
    public int getMode() {
        return mode;
    }

    /**
     * Only the single coupon is set here. The mode keeps its default of 0, so the listener takes
     * the single-coupon path.
     */
    public CouponDetailEvent(CouponDetails couponDetails) {
        this.coupon = couponDetails;
    }

    /**
     * Request mode: 1 shows the list of offers, any other value handles the single item.
     */
    private int mode;
    private CouponDetails coupon;

    public CouponDetails getCoupon() {
        return coupon;
    }

    public List<CouponDetails> getCoupons() {
        return coupons;
    }

    private List<CouponDetails> coupons;

    public void setCoupon(CouponDetails promo) {
        this.coupon = promo;
    }

    @Override
    public String getType() {
        // Must match the key that CouponDetailListener registers under.
        return "COUPON_DETAIL_EVENT";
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
