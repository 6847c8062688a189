/*
 * Connects the footer row's privacy and terms views to FooterViewHolder's onPrivacyClick and
 * onTermsClick, and removes that link on unbind. The constructor looks up each view by id and
 * keeps it, so unbind can later detach the same listener.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class MasterAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private MasterAdapter.FooterViewHolder target;

    private View privacyView;

    private View termsView;

    public MasterAdapter$FooterViewHolder_ViewBinding(final MasterAdapter.FooterViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tAndCText, "method 'onTermsClick'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled on the first call; the listeners are
        // then removed so the views no longer call into the old holder.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        privacyView.setOnClickListener(null);
        privacyView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }
}
