/*
 * Recycler adapter for the coupon list; each item reports its own view type, where 1 gives an
 * offer row and any other value a header row. Offer rows show a coupon's code, name, expiry,
 * description and saving, tinted by whether the coupon can be applied. Their buttons reach the
 * rest of the app only through dispatcher events: apply sends PROMO_SUBMIT_EVENT with the code,
 * and add-products sends the promo followed by CLOSE_EVENT. A single terms popup is built in the
 * constructor and shared by every offer row. The constructor's viewType is a layout style passed
 * to each holder and is separate from the per-item view types.
 */
package com.zenroro.b2b.checkout.promotions.newpromo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import promotions.CouponEvent;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.plp.PLPAdapter.BaseProductHolder;
import com.zenroro.b2b.plp.business.PromoDataTransform;
import com.zenroro.b2b.plp.business.TextItemTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AppUtils;

public class CouponAdapter extends AILAdapter.RecyclerAdapter<BaseProductHolder, IViewType> {

    protected final int viewType;
    protected final PopupWindow tncPopup;
    private String headerText;

    public CouponAdapter(Context context, String headerText, int viewType) {

        super(context);

        View v = getLayoutInflater().inflate(R.layout.tnc_layout, null, false);
        // One popup per adapter, reused by every row. Being focusable and outside-touchable with a
        // non-null background lets a touch outside it, or back, dismiss it.
        tncPopup = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tncText = v.findViewById(R.id.tnc_text);
        // Lets the terms text scroll inside the wrap-content popup.
        tncText.setMovementMethod(new ScrollingMovementMethod());
        tncPopup.setFocusable(true);
        tncPopup.setOutsideTouchable(true);
        tncPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.headerText = headerText;
        this.viewType = viewType;
    }

    @Override
    protected BaseProductHolder createView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Each offer holder gets its own PROMO_SUBMIT_EVENT with an empty Bundle. onClick
            // rewrites DATA in that same bundle on every tap rather than building a new event.
            return new OfferViewHolder(getLayoutInflater().inflate(getItemLayoutId(), parent, false), tncPopup, this.viewType, new CoreEvent("PROMO_SUBMIT_EVENT", new Bundle()));

        } else {
            return new OfferHeaderViewHolder(getLayoutInflater().inflate(R.layout.coupon_header_layout, parent, false), headerText, this.viewType);
        }
    }

    protected int getItemLayoutId() {
        return R.layout.coupon_new_layout;
    }

    @Override
    protected void updateView(BaseProductHolder holder, IViewType item, int position) {
        holder.update(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Items decide their row kind, so an item of type 1 must be a PromoDataTransform and any
        // other a TextItemTransform; otherwise the holder's update fails with a
        // ClassCastException.
        return getDataprovider().get(position).getViewType();
    }


    public static final class OfferHeaderViewHolder extends BaseProductHolder<TextItemTransform> {

        @BindView(R.id.promotion_title)
        AppCompatTextView titleView;

        public OfferHeaderViewHolder(View itemView, String headerText, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Layout style 17 switches the title to the pdp offer header text appearance, but
            // update still sets the colour and size on every bind.
            if (viewType == 17) {
                titleView.setTextAppearance(itemView.getContext(), R.style.pdp_offer_header_style);
            }
        }

        @Override
        public void update(TextItemTransform item) {
            titleView.setText(item.getText());
            titleView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.promo_header, null));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

    }

    public static class OfferViewHolder extends BaseProductHolder<PromoDataTransform> {

        final PopupWindow tncPopup;
        PromoDataTransform promoData;

        AppCompatTextView
                couponDuration, offerText, savingText, couponHeader, addProducts, promoCta, tncCta, offerCode;

        @BindView(R.id.coupon_image)
        AppCompatImageView couponImage;

        final int layoutType;

        final CoreEvent event;

        /**
         * One CouponEvent per holder, reused for every add-products tap with its promo replaced
         * each time.
         */
        final CouponEvent couponEvent = new CouponEvent(null);

        public OfferViewHolder(View itemView, PopupWindow tncPopup, int layoutType, CoreEvent event) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.tncPopup = tncPopup;
            this.layoutType = layoutType;
            this.event = event;

        }

        @Override
        public void update(PromoDataTransform item) {
            // Kept so the click handlers act on the coupon currently bound to this row, not the
            // one the holder was created for.
            promoData = item;
            if (item.getCouponDescription() != null && !item.getCouponDescription().equals(""))
            {
                offerText.setText(item.getCouponDescription());
                offerText.setVisibility(View.VISIBLE);
            }
            else offerText.setVisibility(View.GONE);
            if (item.getTnc() == null) {
                tncCta.setVisibility(View.GONE);
            } else {
                tncCta.setVisibility(View.VISIBLE);
            }

            // bgid first holds a colour resource id and is immediately replaced by the resolved
            // colour int; from here on it is a colour. Coupons whose apply button is visible get a
            // colour that AppUtils picks from the row position; others keep the inactive colour.
            int bgid = R.color.deactive_color;
            bgid = ResourcesCompat.getColor(itemView.getResources(), bgid, null);

            if (item.getCtaVisibility() == View.VISIBLE) {
                int drawableRes = AppUtils.getColor(getCurrentPosition());
                bgid = ResourcesCompat.getColor(itemView.getResources(), drawableRes, null);

            }
            // drop a trailing ".0" from the amount
            String value = item.getCouponDiscount();
            // getCouponDiscount must not be null. For example, "12.0" has len 4 with '.' at index
            // 2 and '0' at index 3, giving "12"; "12.5" and "12.50" stay as they are.
            int len = value.length();
            if (len >= 2 && value.charAt(len - 2) == '.') {
                if (value.charAt(len - 1) == '0')
                    value = value.substring(0, len - 2);
            }
            // The header and code take the tint only when the add-products button shows; the image
            // below is tinted in every case.
            if (item.getAddProductCtaVisibility() == View.VISIBLE) {
                couponHeader.setTextColor(bgid);
                offerCode.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.rectngle_with_faded_grey, null));
                offerCode.setTextColor(bgid);
            }
            couponImage.getDrawable().mutate().setTint(bgid);
            couponDuration.setText(item.getEndDate());
            couponHeader.setText(item.getDisplayName());
            offerCode.setText(item.getName());
            promoCta.setVisibility(item.getCtaVisibility());
            addProducts.setVisibility(item.getAddProductCtaVisibility());
            // Without a coupon code, add-products is hidden whatever the item says.
            if (item.getName() != null && !item.getName().equals(""))
                addProducts.setVisibility(item.getAddProductCtaVisibility());
            else addProducts.setVisibility(View.GONE);
            savingText.setVisibility(View.VISIBLE);
            // The saving text shows unless add-products is visible or the discount is "0". That
            // check compares the unformatted discount string, not the trimmed value.
            if (item.getAddProductCtaVisibility() == View.VISIBLE) {
                savingText.setVisibility(View.GONE);
            }
            if (!item.getCouponDiscount().equals("0"))
                savingText.setText(itemView.getContext().getResources().getString(R.string.you_save_inr) + " " + value);
            else
                savingText.setVisibility(View.GONE);

        }

        @OnClick
        void onClick() {
            // Puts the coupon code under DATA in this holder's event; PromoCodeDialog forwards
            // that bundle as PROMO_CODE_EVENT.
            event.getmExtra().putString("DATA", promoData.getName());
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @OnClick
        void onClickThis() {
            // The promo goes out first, then CLOSE_EVENT, which PromoCodeDialog answers by
            // dismissing itself.
            couponEvent.setPromo(promoData);
            APPNucleus.getmDispatcher().dispatchEvent(couponEvent);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        }

        @OnClick
        void onTnCClick(View anchor) {
            // The popup is shared, so it is dismissed first in case another row left it open. The
            // text is then scrolled back to the top before the new terms go in.
            tncPopup.dismiss();
            AppCompatTextView tncText = tncPopup.getContentView().findViewById(R.id.tnc_text);
            tncText.scrollTo(0, 0);
            tncText.setText(promoData.getTnc());

            Rect rect = AppUtils.getRectOnScreen(anchor);
            // The vertical offset depends on layout style: with rect.top at 400, the popup's top
            // lands at 430 for style 17 and at 370 otherwise, measured from the root view's
            // top-left.
            tncPopup.showAtLocation(anchor.getRootView(), Gravity.TOP | Gravity.LEFT, rect.left, rect.top - (layoutType == 17 ? -30 : 30));
        }

    }
}
