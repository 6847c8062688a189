/*
 * Wires an offer row holder to its inflated views: it looks up the text, divider and badge views
 * and assigns them to the holder's fields. It attaches debounced click listeners that forward
 * terms taps to onTnCClick and eligible-products taps to onOtherEligibleTextClick. The clickable
 * views are kept here so that unbind can detach their listeners after nulling the holder's fields.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class OffersAdapter$OfferViewHolder_ViewBinding implements Unbinder {
    private OffersAdapter.OfferViewHolder target;

    private View tncView;

    private View eligibleView;

    public OffersAdapter$OfferViewHolder_ViewBinding(final OffersAdapter.OfferViewHolder target, View source) {
        this.target = target;

        target.offerText = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'offerText'", androidx.appcompat.widget.AppCompatTextView.class);
        target.offerCode = Utils.findRequiredViewAsType(source, R.id.offer_code, "field 'offerCode'", androidx.appcompat.widget.AppCompatTextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // The badge holder and count are looked up as optional, so a layout without count_holder
        // or offer_count leaves these fields null instead of failing; the header binding and the
        // other fields here use required lookups.
        target.offerHolder = Utils.findOptionalViewAsType(source, R.id.count_holder, "field 'offerHolder'", AppCompatImageView.class);
        target.offerCount = Utils.findOptionalViewAsType(source, R.id.offer_count, "field 'offerCount'", AppCompatTextView.class);
        View view;
        // The same view serves both as the tnc field and as the click source, so it is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tnc_cta, "field 'tnc' and method 'onTnCClick'");
        target.tnc = Utils.castView(view, R.id.tnc_cta, "field 'tnc'", AppCompatTextView.class);
        tncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTnCClick(v);
            }
        });
        // The debounced listener drops rapid repeat taps, so one burst of clicks dispatches a
        // single offer event.
        view = Utils.findRequiredView(source, R.id.other_eligible_products, "field 'offerEligibleText'");
        target.offerEligibleText = Utils.castView(view, R.id.other_eligible_products, "field 'offerEligibleText'", androidx.appcompat.widget.AppCompatTextView.class);
        eligibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherEligibleTextClick();
            }
        });
    }

    @Override
    public void unbind() {
        OffersAdapter.OfferViewHolder target = this.target;
        // Same guard as the other bindings: the target is nulled first, so a repeated unbind
        // throws here before touching any views.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.offerText = null;
        target.offerCode = null;
        target.divider = null;
        target.offerHolder = null;
        target.offerCount = null;
        target.tnc = null;
        target.offerEligibleText = null;

        // Listeners are removed explicitly because the anonymous listeners hold the target holder
        // and would otherwise keep it reachable from the views.
        tncView.setOnClickListener(null);
        tncView = null;
        eligibleView.setOnClickListener(null);
        eligibleView = null;
    }
}
