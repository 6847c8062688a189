/*
 * Shows one quick link tile as a colored title. Its border drawable depends on whether the tile is
 * the first link, and a tap posts click event 0 with the tile's transform.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import app.master.MasterUtils;

import android.view.View;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

public class BaseQuickLinkView extends BaseView {

    @BindView(R.id.title)
    CustomTextView title;

    public BaseQuickLinkView(View v) {
        super(v);
        // Looks the title up directly, in addition to the binding annotation.
        title = (CustomTextView) v.findViewById(R.id.title);
    }

    private static void onLinkClick(BaseQuickLinkTransform transform, View v) {
        MasterUtils.postClickEvent(0, transform);
    }


    public void bind(BaseQuickLinkTransform transform) {
        // Unparsable colors fall back to black through parseColorOrBlack.
        title.setText(transform.getColoredText().getText());
        title.setTextColor(MasterUtils.parseColorOrBlack(transform.getColoredText().getColor()));
        if (transform.isFirstOfLinks()) {
            title.setBackgroundResource(R.drawable.quick_link_border_background);
        } else {
            title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
        }
        // A null or empty redirection type clears the listener, so a reused view never keeps the
        // handler of an earlier link.
        if (transform.getRedirectionType() == null || transform.getRedirectionType().isEmpty())
            view.setOnClickListener(null);
        else
            view.setOnClickListener(view -> onLinkClick(transform, view));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_quick_tile_layout;
    }
}
