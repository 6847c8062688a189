/*
 * Wraps the inflated rating dialog layout. The submit button is enabled only while the star bar
 * reports a rating above zero. Each button press becomes a CoreEvent on the shared APPNucleus
 * dispatcher, so the hosting screen decides what happens next. The view keeps no rating of its own
 * beyond what the star bar reports. The host drives the progress overlay and the switch to the
 * store prompt through the public show and hide methods.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class InAppRatingView extends BaseView {

    @BindView(R.id.close_button)
    AppCompatImageView closeButton;
    @BindView(R.id.tv_info_text)
    TextView infoText;
    @BindView(R.id.rating_bar)
    RatingStarView ratingStarView;
    @BindView(R.id.ll_submit_btn)
    LinearLayout submitBtnLayout;
    @BindView(R.id.layout_skip_sure)
    LinearLayout layoutSkipSure;
    @BindView(R.id.btn_submit_review_rating)
    TextView btnSubmitRating;
    @BindView(R.id.layout_progress_bar)
    RelativeLayout progressLayout;

    public InAppRatingView(View view) {
        super(view);
    }


    /**
     * A rating of exactly zero disables submit, so a zero-star rating can't be sent. It is
     * re-checked on init and after each tap on the star bar.
     */
    private void updateSubmitButtonState() {
        btnSubmitRating.setEnabled(ratingStarView.getRating() > 0.0f);
    }

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the stars and submit button with the skip/sure pair and changes the text. The
     * progress overlay is left as it is, so callers hide it separately.
     */
    public void showPlayStorePrompt() {
        infoText.setText(view.getResources().getString(R.string.text_rate_on_play_store));
        submitBtnLayout.setVisibility(View.GONE);
        ratingStarView.setVisibility(View.GONE);
        layoutSkipSure.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_alert_in_app_rating;
    }

    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }



    @Override
    protected void init() {
        super.init();
        // Runs once before any tap so the button's first state matches the bar's starting rating.
        updateSubmitButtonState();
        // The button state is refreshed from the bar's click listener, so a rating change that
        // arrives without a click on the bar leaves the button as it was.
        ratingStarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSubmitButtonState();
            }
        });
    }

    @OnClick
    void onClickSkip(){
        // Skip dispatches the same CLOSE_CLICK type as the close icon, so the host treats both the
        // same way.
        CoreEvent event = new CoreEvent("CLOSE_CLICK",new Bundle());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick
    void onClickSubmit(){
        CoreEvent event = new CoreEvent("SUBMIT_BUTTON_CLICK",new Bundle());
        // The float rating is cast to int, which truncates it; for example 3.5 stars is sent as 3
        // under the key DATA.
        event.getmExtra().putInt("DATA",(int)ratingStarView.getRating());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick
    void onClickSure(){
        CoreEvent event = new CoreEvent("PLAY_STORE_RATING_CLICK",new Bundle());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick
    void onCloseClick(){
        CoreEvent event = new CoreEvent("CLOSE_CLICK",new Bundle());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}
