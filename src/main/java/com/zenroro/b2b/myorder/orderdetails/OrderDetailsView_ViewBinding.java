/*
 * Connects OrderDetailsView to its layout. The constructor looks up each required view by id in
 * the source view, casts it where a type is needed, and stores it in the matching field of the
 * target. It also attaches a debounced click handler for the contact button. unbind reverses this:
 * it clears every field and the listener, and refuses to run twice. The parent binding is set up
 * first and torn down last.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsView_ViewBinding extends ProgressView_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private OrderDetailsView target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View contactUsButton;

    public OrderDetailsView_ViewBinding(final OrderDetailsView target, View source) {
        // The parent binds its own views first, so the subclass lookups run on an already prepared
        // target.
        super(target, source);

        this.target = target;

        // Each lookup must find a view of the given type under the source. The quoted description
        // names the field in the error raised if it is missing.
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainScrollView'", NestedScrollView.class);
        target.orderedOn = Utils.findRequiredViewAsType(source, R.id.ordered_on, "field 'orderedOn'", CustomTextView.class);
        target.productCount = Utils.findRequiredViewAsType(source, R.id.products_count, "field 'productCount'", CustomTextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", CustomTextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", AppCompatImageView.class);
        target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", CustomTextView.class);
        target.txvLoyaltyValueEarned = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyValueEarned, "field 'txvLoyaltyValueEarned'", CustomTextView.class);
        target.txloyaltyPointEarnedTitle = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_point_earned_title, "field 'txloyaltyPointEarnedTitle'", CustomTextView.class);
        target.subTotal = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'subTotal'", CustomTextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", CustomTextView.class);
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", CustomTextView.class);
        target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.delivery_charge, "field 'deliveryCharge'", CustomTextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.codCharges = Utils.findRequiredViewAsType(source, R.id.cod_charges, "field 'codCharges'", CustomTextView.class);
        target.codChargesLayout = Utils.findRequiredViewAsType(source, R.id.cod_charges_des, "field 'codChargesLayout'", RelativeLayout.class);
        target.taxlayout = Utils.findRequiredViewAsType(source, R.id.tax_view, "field 'taxlayout'", RelativeLayout.class);
        // These two fields are plain View in the target, so no type cast is requested.
        target.loyaltyLayoutView = Utils.findRequiredView(source, R.id.lytLoyalty, "field 'loyaltyLayoutView'");
        target.loyaltyBurnt = Utils.findRequiredView(source, R.id.lytLoyaltyBurnt, "field 'loyaltyBurnt'");
        target.txvLoyaltyBurnt = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyBurnt, "field 'txvLoyaltyBurnt'", TextView.class);
        target.tvLoyaltyPointBurnt = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_point_burnt, "field 'tvLoyaltyPointBurnt'", CustomTextView.class);
        target.rlPaymentStatus = Utils.findRequiredViewAsType(source, R.id.rl_payment_status, "field 'rlPaymentStatus'", RelativeLayout.class);
        target.paymentStatusText = Utils.findRequiredViewAsType(source, R.id.payment_status_text, "field 'paymentStatusText'", CustomTextView.class);
        target.paymentStatusIcon = Utils.findRequiredViewAsType(source, R.id.payment_status_icon, "field 'paymentStatusIcon'", AppCompatImageView.class);
        View view = Utils.findRequiredView(source, R.id.contact_us_button, "method 'onContactUsClicked'");
        contactUsButton = view;
        // The debouncing listener drops rapid repeat taps, so onContactUsClicked does not dispatch
        // several events from one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContactUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsView target = this.target;
        // Clearing this.target before the fields means a second unbind call hits this check
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainScrollView = null;
        target.orderedOn = null;
        target.productCount = null;
        target.statusText = null;
        target.statusIcon = null;
        target.paymentMethod = null;
        target.txvLoyaltyValueEarned = null;
        target.txloyaltyPointEarnedTitle = null;
        target.subTotal = null;
        target.discount = null;
        target.tax = null;
        target.deliveryCharge = null;
        target.total = null;
        target.recyclerView = null;
        target.codCharges = null;
        target.codChargesLayout = null;
        target.taxlayout = null;
        target.loyaltyLayoutView = null;
        target.loyaltyBurnt = null;
        target.txvLoyaltyBurnt = null;
        target.tvLoyaltyPointBurnt = null;
        target.rlPaymentStatus = null;
        target.paymentStatusText = null;
        target.paymentStatusIcon = null;

        // Removing the listener stops the button from calling back into a released target.
        contactUsButton.setOnClickListener(null);
        contactUsButton = null;

        // The parent is unbound last, reversing the order used in the constructor.
        super.unbind();
    }
}
