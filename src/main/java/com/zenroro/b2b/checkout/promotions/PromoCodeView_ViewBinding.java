/*
 * Binds the PromoCodeView fields to views in the inflated source after the base class binds its
 * own. Each lookup is required, so a missing id or a view of another type fails at bind time
 * rather than later. unbind clears the same six fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zenroro.b2b.checkout.promotions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.ClosableViewBase_ViewBinding;

public class PromoCodeView_ViewBinding extends ClosableViewBase_ViewBinding {
    private PromoCodeView target;

    public PromoCodeView_ViewBinding(PromoCodeView target, View source) {
        super(target, source);

        this.target = target;

        // couponFaliureView and searchableView are not bound here; PromoCodeView.init builds them
        // from couponFaliure and searchContainer.
        target.promoList = Utils.findRequiredViewAsType(source, R.id.promo_code_list, "field 'promoList'", RecyclerView.class);
        target.faliuremessage = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'faliuremessage'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.container_progress_view, "field 'progressLayout'", RelativeLayout.class);
        target.couponFaliure = Utils.findRequiredViewAsType(source, R.id.coupon_faliure, "field 'couponFaliure'", ConstraintLayout.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PromoCodeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoList = null;
        target.faliuremessage = null;
        target.progressBar = null;
        target.progressLayout = null;
        target.couponFaliure = null;
        target.searchContainer = null;

        // This class's fields are cleared before the base class unbinds its own, the reverse of
        // the binding order.
        super.unbind();
    }
}
