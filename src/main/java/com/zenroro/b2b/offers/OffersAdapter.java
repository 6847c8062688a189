/*
 * Lists offers in a RecyclerView, with a title header at position 0 and one offer row at every
 * later position. All offer rows share a single terms popup owned by the adapter; a row fills it
 * with its own offer's terms and shows it beside the tapped view. Rows are filled by delegating to
 * each holder's update, and each badge gets a background color chosen from a fixed palette by row
 * position. The title gravity passed in is used both to style the header and to shift the popup's
 * vertical offset.
 */
package com.zenroro.b2b.offers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import app.core.AppUtils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import com.zenroro.b2b.core.APPNucleus;

import promotions.OfferEvent;

public class OffersAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, OfferVOTransform> {

    /**
     * Palette cycled by pickColor; seven entries, so the eighth offer reuses the first color.
     */
    static final int[] offerColors = new int[]{
            R.color.offer_1,
            R.color.offer_2,
            R.color.offer_3,
            R.color.offer_4,
            R.color.offer_5,
            R.color.offer_6,
            R.color.offer_7
    };

    protected final PopupWindow tncPopup;
    protected final int titleGravity;
    private String title;

    public OffersAdapter(Context context, String title, int titleGravity) {
        super(context);
        View tnc = getLayoutInflater().inflate(R.layout.tnc_layout, null, false);
        // One popup is built per adapter and handed to every offer row, so showing terms for one
        // row replaces whatever another row was showing.
        tncPopup = new PopupWindow(tnc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((AppCompatTextView) tnc.findViewById(R.id.tnc_text)).setMovementMethod(new ScrollingMovementMethod());
        // Focusable and outside-touchable with a transparent background lets a tap outside the
        // popup dismiss it.
        tncPopup.setFocusable(true);
        tncPopup.setOutsideTouchable(true);
        tncPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.title = title;
        this.titleGravity = titleGravity;
    }
    @Override
    protected PLPAdapter.BaseProductHolder createView(ViewGroup parent, int viewType) {
        // View type 1 is an offer row and anything else is the header; getItemViewType returns 2
        // only for position 0.
        if (viewType == 1) {
            return new OfferViewHolder(getLayoutInflater().inflate(getItemLayout(), parent, false), tncPopup, titleGravity);
        } else {
            // The title is read when the header holder is created, so calling setTitle afterwards
            // only affects headers created later.
            return new OfferHeaderViewHolder( getLayoutInflater().inflate(R.layout.offer_header_layout, parent, false),title,titleGravity);
        }
    }

    /**
     * Subclasses may override this to inflate a different row layout while keeping the same holder
     * wiring.
     */
    protected int getItemLayout() {
        return R.layout.offer_layout_item;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void updateView(PLPAdapter.BaseProductHolder holder, OfferVOTransform product, int position) {
        holder.update(product);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 2 : 1;
    }

    /**
     * Shows the adapter's title; update ignores the offer it is given.
     */
    public static final class OfferHeaderViewHolder extends PLPAdapter.BaseProductHolder<OfferVOTransform> {

        @BindView(R.id.promotion_title)
        AppCompatTextView titleView;
        private final String title;
        private final int gravity;

        public OfferHeaderViewHolder(View itemView, String title, int gravity) {
            super(itemView);
            this.title=title;
            this.gravity = gravity;
            ButterKnife.bind(this,itemView);
            // Only centered headers get the alternate text appearance; any other gravity keeps the
            // layout's default style.
            if (gravity == Gravity.CENTER) {
                titleView.setTextAppearance(itemView.getContext(),R.style.pdp_offer_header_style);
            }

        }

        @Override
        public void update(OfferVOTransform product) {
            titleView.setText(title);
            titleView.setGravity(gravity);
        }
    }

    public static class OfferViewHolder extends PLPAdapter.BaseProductHolder<OfferVOTransform> {

        @BindView(R.id.offer_text)
        AppCompatTextView offerText;

        @BindView(R.id.offer_code)
        AppCompatTextView offerCode;

        @BindView(R.id.tnc_cta)
        AppCompatTextView tnc;

        @BindView(R.id.other_eligible_products)
        AppCompatTextView offerEligibleText;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.count_holder)
        AppCompatImageView offerHolder;

        @BindView(R.id.offer_count)
        AppCompatTextView offerCount;
        /**
         * One tracker per holder is reused for every click, with its offer replaced before each
         * dispatch.
         */
        final OfferEvent tracker = new OfferEvent(null);
        final PopupWindow tncPopup;
        protected OfferVOTransform offer;
        final int gravity;

        public OfferViewHolder(View itemView, PopupWindow tncPopup, int gravity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.tncPopup = tncPopup;
           this.gravity = gravity;

        }

        /**
         * Modulo wraps the index into the palette, so 9 gives 9 % 7 = 2, the third color.
         */
        protected int pickColor(int position) {
            return OffersAdapter.offerColors[position % OffersAdapter.offerColors.length];
        }

        /**
         * Subclasses can override this to show something other than the offer name in the code
         * field.
         */
        protected String getOfferCode() {
            return offer.getName();
        }

        @Override
        public void update(OfferVOTransform product) {
            // The offer is stored so later click handlers use the offer currently bound to this
            // row, not the one from an earlier bind.
            offer = product;
            offerCode.setText(getOfferCode());
            offerText.setText(offer.getDisplayName());

            updateCountBadge();

            divider.setVisibility(offer.dividerVisible);
            tnc.setVisibility(offer.tncVisibility);
            offerEligibleText.setVisibility(product.getShowEligibleProductVisibility());

        }

        protected void updateCountBadge() {
            offerCount.setText(offer.getCountText());

            // mutate gives this row its own drawable state, so recoloring one badge does not
            // recolor other views sharing the same background.
            GradientDrawable background = (GradientDrawable) offerHolder.getBackground().mutate();
            // One is subtracted because the header takes position 0: if getCurrentPosition reports
            // the adapter position, position 1 maps to index 0 and gets offer_1.
            int color = pickColor(getCurrentPosition() - 1);
            // A zero-width stroke removes any outline, leaving a solid filled badge.
            background.setStroke(0, 0);
            background.setColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        @OnClick
        @Optional
        void onOtherEligibleTextClick() {
            tracker.setOffer(offer);
            APPNucleus.getmDispatcher().dispatchEvent(tracker);
        }

        @OnClick
        void onTnCClick(View view) {
            // The shared popup is dismissed first so it can be shown again at the new anchor with
            // this row's terms.
            tncPopup.dismiss();
            TextView tncText = (AppCompatTextView) tncPopup.getContentView().findViewById(R.id.tnc_text);
            // Scrolling back to the top keeps a previous offer's scroll offset from carrying over
            // to the new text.
            tncText.scrollTo(0, 0);
            tncText.setText(offer.getTnc());
            Rect rect = AppUtils.getRectOnScreen(view);
            // The offset subtracts -30 for centered layouts and 30 otherwise, so with rect.top 500
            // the popup is placed at y 530 when centered and at y 470 otherwise.
            tncPopup.showAtLocation(view.getRootView(), Gravity.TOP | Gravity.LEFT, rect.left, rect.top - (gravity == Gravity.CENTER ? -30 : 30));
        }
    }
}
