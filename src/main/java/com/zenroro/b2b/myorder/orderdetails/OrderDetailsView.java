/*
 * Order details screen. Its widgets are bound by id, and bindDetails copies a prepared
 * OrderDetailsVO into them. Texts, icons and visibilities come straight from the VO. The row list
 * and review config go to the adapter, and the last row decides whether a divider is hidden. The
 * payment status row appears only when a payment status is present. The contact button dispatches
 * a CONTACT_US event through the app dispatcher.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import account.RemoteConfigManager;
import app.core.DecimalFormatUtils;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import status.ItemStatusUtils;

public class OrderDetailsView extends ProgressView<NestedScrollView> {

    @BindView(R.id.content_main)
    NestedScrollView mainScrollView;
    @BindView(R.id.ordered_on)
    CustomTextView orderedOn;
    @BindView(R.id.products_count)
    CustomTextView productCount;
    @BindView(R.id.status_text)
    CustomTextView statusText;
    @BindView(R.id.status_icon)
    AppCompatImageView statusIcon;
    @BindView(R.id.payment_method)
    CustomTextView paymentMethod;
    @BindView(R.id.txvLoyaltyValueEarned)
    CustomTextView txvLoyaltyValueEarned;
    @BindView(R.id.tv_loyalty_point_earned_title)
    CustomTextView txloyaltyPointEarnedTitle;
    @BindView(R.id.sub_total)
    CustomTextView subTotal;
    @BindView(R.id.discount)
    CustomTextView discount;
    @BindView(R.id.tax)
    CustomTextView tax;
    @BindView(R.id.delivery_charge)
    CustomTextView deliveryCharge;
    @BindView(R.id.total_price)
    CustomTextView total;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.cod_charges)
    CustomTextView codCharges;
    @BindView(R.id.cod_charges_des)
    RelativeLayout codChargesLayout;
    @BindView(R.id.tax_view)
    RelativeLayout taxlayout;
    @BindView(R.id.lytLoyalty)
    View loyaltyLayoutView;
    @BindView(R.id.lytLoyaltyBurnt)
    View loyaltyBurnt;
    @BindView(R.id.txvLoyaltyBurnt)
    TextView txvLoyaltyBurnt;
    @BindView(R.id.tv_loyalty_point_burnt)
    CustomTextView tvLoyaltyPointBurnt;
    @BindView(R.id.rl_payment_status)
    RelativeLayout rlPaymentStatus;
    @BindView(R.id.payment_status_text)
    CustomTextView paymentStatusText;
    @BindView(R.id.payment_status_icon)
    AppCompatImageView paymentStatusIcon;
    /**
     * Not bound by annotation; it must be assigned before bindDetails runs, since that method
     * calls it.
     */
    OrderDetailsAdapter adapter;


    @OnClick(R.id.contact_us_button)
    void onContactUsClicked() {
        // Sends the event with no payload; whatever listens for CONTACT_US decides what happens
        // next.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CONTACT_US", null));
    }

    @Override
    public NestedScrollView getContentView() {
        return mainScrollView;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Expects the views to be bound and getView() to be non-null, because resources and the
     * divider are looked up through it.
     */
    protected void bindDetails(OrderDetailsVO orderDetailsVO) {
        orderedOn.setText(orderDetailsVO.orderedOn);
        productCount.setText(orderDetailsVO.productsCount);
        statusText.setText(orderDetailsVO.statusString);
        statusIcon.setImageResource(orderDetailsVO.statusIcon);
        paymentMethod.setText(orderDetailsVO.paymentMethodDisplayName);
        //loyalty
        loyaltyLayoutView.setVisibility(orderDetailsVO.loyalyEarnedVisibility);
        loyaltyBurnt.setVisibility(orderDetailsVO.loyaltyBurntVisibility);
        // Both loyalty labels use the remotely configured loyalty name rather than a fixed word,
        // matching the wording the VO puts into the payment method.
        txloyaltyPointEarnedTitle.setText(getView().getResources().getString(R.string.loyalty_earned, RemoteConfigManager.getInstance().getLoyaltyNomenclature()));
        txvLoyaltyValueEarned.setText(DecimalFormatUtils.format2(orderDetailsVO.totalEarnedPoints));
        txvLoyaltyBurnt.setText(getView().getResources().getString(R.string.rs_with_minus, DecimalFormatUtils.format2(orderDetailsVO.loyaltyUsed)));


        subTotal.setText(orderDetailsVO.subTotal);
        discount.setText(orderDetailsVO.discount);
        tax.setText(orderDetailsVO.tax);
        deliveryCharge.setText(orderDetailsVO.deliveryCharge);
        total.setText(orderDetailsVO.total);
        codChargesLayout.setVisibility(orderDetailsVO.codChargesVisibility);
        codCharges.setText(orderDetailsVO.codCharges);
        tvLoyaltyPointBurnt.setText(RemoteConfigManager.getInstance().getLoyaltyNomenclature());



        // The adapter gets the rows before the divider check, which reads the same list from the
        // VO.
        adapter.setDataprovider(orderDetailsVO.list);
        adapter.setReviewConfig(orderDetailsVO.getReviewConfig());
        hideDividerForCancelledItem(orderDetailsVO);

        String pStatus = orderDetailsVO.paymentStatus;
        // Hidden for null or empty status. Otherwise the text, icon and visibility are set
        // together, so a reused view is shown again.
        if (pStatus == null || pStatus.isEmpty()) {
            rlPaymentStatus.setVisibility(View.GONE);
        } else {
            paymentStatusText.setText(orderDetailsVO.paymentStatus);
            paymentStatusIcon.setImageResource(orderDetailsVO.paymentStatusIcon);
            rlPaymentStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.order_details_fragment;
    }

    /**
     * Does nothing without a review config or rows. Otherwise it inspects only the last row, and
     * hides divider_view when that row is a product whose status name ItemStatusUtils recognises.
     */
    private void hideDividerForCancelledItem(OrderDetailsVO orderDetailsVO) {
        if (orderDetailsVO.getReviewConfig() == null) {
            return;
        }
        if (orderDetailsVO.list == null || orderDetailsVO.list.isEmpty()) {
            return;
        } else {
            OrderDetailsListItem item = orderDetailsVO.list.get(orderDetailsVO.list.size() - 1);
            if (item instanceof OrderDetailsListProductItem && ItemStatusUtils.findByName(((OrderDetailsListProductItem) item).getItem().getItemStatus().getName()) != null) {
                getView().findViewById(R.id.divider_view).setVisibility(View.GONE);
            }
        }
    }
}
