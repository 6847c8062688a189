/*
 * Shows an empty-result panel inside an existing view, with an image, title, subtitle and a
 * call-to-action text bound by ButterKnife. Callers set the texts, then call showEmpty or
 * showNoNetwork to make the root visible, or hide to remove it from layout. Tapping the
 * call-to-action dispatches a CoreEvent through the app dispatcher, named by getCtaEventName so
 * subclasses can change it.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class EmptyView extends BaseView {

    @BindView(R.id.empty_image)
    AppCompatImageView emptyImageView;

    @BindView(R.id.empty_title)
    CustomTextView emptyTitle;

    @BindView(R.id.empty_sub_title)
    CustomTextView emptySubTitle;

    @BindView(R.id.empty_view_cta)
    CustomTextView emptyViewCTA;

    public EmptyView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.my_bag_empty_view;
    }

    /**
     * The click listener goes on the empty_view_cta view in the binding class, since this
     * annotation names no id itself.
     */
    @OnClick
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(getCtaEventName(), null));
    }

    /**
     * Overridable hook; this default name is sent whenever a subclass does not replace it.
     */
    protected String getCtaEventName() {
        return "EMPTY_VIEW_CTA_EVENT";
    }

    /**
     * Setting a color resource as the image drops the last drawable, such as the no-network one,
     * before the root leaves layout.
     */
    public void hide() {
        emptyImageView.setImageResource(R.color.white);
        view.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        emptyTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        emptySubTitle.setText(subTitle);
    }

    public void hideCta() {
        emptyViewCTA.setVisibility(View.GONE);
    }

    public void setCtaText(String text) {
        emptyViewCTA.setText(text);
    }

    public void showNoNetwork() {
        emptyImageView.setImageResource(R.drawable.no_network);
        view.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        view.setVisibility(View.VISIBLE);
    }
}
