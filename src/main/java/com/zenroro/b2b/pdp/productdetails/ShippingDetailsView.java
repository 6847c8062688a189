/*
 * Shows the pin code entry and delivery availability block of the product page and turns its
 * clicks into dispatcher events. Init splits the screen into three equal columns and wraps the
 * first three children of the options list as today, tomorrow and week option views. A search
 * moves through showProgress, then either bindDetails with a result or showError, and both of
 * those swap the spinner back to the search icon. Enabling or disabling pin code entry also shows
 * or hides the options and restyles the divider and icon.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsResult;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AnalyticsTracker;
import com.zenroro.b2b.utils.ImageRepository;

public class ShippingDetailsView extends BaseView {
    @BindView(R.id.delivery_options_list)
    LinearLayout deliveryOptionsList;
    @BindView(R.id.store_count)
    AppCompatTextView storeCount;
    @BindView(R.id.delivery_charge)
    AppCompatTextView deliveryCharge;
    @BindView(R.id.divider_line)
    View divider;
    @BindView(R.id.image_placeholder)
    AppCompatImageView placeHolder;
    @BindView(R.id.error_message)
    AppCompatTextView errorMessage;
    @BindView(R.id.loader_overlay)
    View overLay;
    @BindView(R.id.shipping_options_container)
    RelativeLayout shippingContainer;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;
    @BindView(R.id.search_cta)
    AppCompatImageView searchCTA;

    /**
     * One event object is reused for every pin code click, so each click overwrites the TYPE and
     * DATA extras of the last one.
     */
    private CoreEvent pinCodeEvent = new CoreEvent("PINCODE_VIEW_EVENT", new Bundle());
    private DeliveryOptionsView todayOptions;
    private DeliveryOptionsView tomorrowOptions;
    private DeliveryOptionsView weekOptions;

    @BindView(R.id.pincode_edittext)
    AutoCompleteTextView pinCodeInput;

    public ShippingDetailsView(View view) {
        super(view);
    }

    /**
     * hide the details
     */
    public void hideShippingOptions() {
        errorMessage.setVisibility(View.GONE);
        shippingContainer.setVisibility(View.GONE);
    }

    /**
     * show search icon after thw progress
     */
    public void showSearchIcon() {
        searchCTA.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    public void loadPlaceHolder(String imageUrl) {
        ImageRepository.loadImage(getView().getContext(), R.drawable.pdp_delivery_option, R.color.white, APPNucleus.getScreenWidth(), placeHolder, imageUrl);
    }

    /**
     * Disabling also hides both the options and the error message, and greys the divider and
     * search icon; enabling shows the options again with black styling.
     */
    public void setPinCodeEnabled(boolean enable) {
        pinCodeInput.setEnabled(enable);
        searchCTA.setEnabled(enable);
        if (!enable) {
            hideShippingOptions();
            divider.setBackgroundColor(Color.parseColor("#cccccc"));
            searchCTA.setImageResource(R.drawable.icon_search_disabled);
        } else {
            showShippingOptions();
            divider.setBackgroundColor(Color.parseColor("#000000"));
            searchCTA.setImageResource(R.drawable.icon_search_black);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_details_layout;
    }

    /**
     * The icon has three states: enabled with text, enabled but empty or null, and disabled
     * whatever the text is.
     */
    public void setPinCode(String code) {
        pinCodeInput.setText(code);
        if (code != null && !code.isEmpty() && pinCodeInput.isEnabled()) {
            searchCTA.setImageResource(R.drawable.icon_search);
        } else if (pinCodeInput.isEnabled()) {
            searchCTA.setImageResource(R.drawable.icon_search_black);
        } else {
            searchCTA.setImageResource(R.drawable.icon_search_disabled);
        }
    }

    public void showShippingOptions() {
        errorMessage.setVisibility(View.GONE);
        shippingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        super.init();
        View mockView = view;
        int padding = mockView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_16);
        // Six paddings are removed before splitting into three columns; for example, with a width
        // of 1080 and a padding of 48, (1080 - 288) / 3 = 264.
        int columnWidth = (APPNucleus.getScreenWidth() - 6 * padding) / 3;
        // Children 0, 1 and 2 of the list must exist in the layout; the last column gets 0 instead
        // of twice the padding as its third argument.
        todayOptions = new DeliveryOptionsView(deliveryOptionsList.getChildAt(0), columnWidth, 2 * padding);
        tomorrowOptions = new DeliveryOptionsView(deliveryOptionsList.getChildAt(1), columnWidth, 2 * padding);
        weekOptions = new DeliveryOptionsView(deliveryOptionsList.getChildAt(2), columnWidth, 0);
    }

    /**
     * show the error message
     */
    public void showError(String error, boolean showInOverlay) {
        shippingContainer.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setTextColor(ContextCompat.getColor(getView().getContext(), showInOverlay ? R.color.black : R.color.error_color));
        errorMessage.setText(error);
        progressBar.setVisibility(View.GONE);
        searchCTA.setVisibility(View.VISIBLE);
    }

    /**
     * show progress
     */
    public void showProgress() {
        searchCTA.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * bind the details for shipping
     */
    public void bindDetails(ShippingDetailsResult result) {
        // Stops the progress spinner first, then sets each option's availability, label and key,
        // and enables the store count only when stores are available.
        showSearchIcon();
        tomorrowOptions.setState(result.isNddAvailable(), "Tomorrow", "ndd");
        todayOptions.setState(result.isSddAvailable(), "Today", "sdd");
        weekOptions.setState(result.isStandardAvailable(), "In A Week", "standard");
        storeCount.setEnabled(result.hasAvailableStores());
        storeCount.setText(result.getPickUpText());
    }

    @OnClick
    void onDeliveryClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_DELIVERY_CHARGE_DIALOG", null));
    }

    /**
     * The three option views are released after the base view, then dropped so they are not
     * touched again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        todayOptions.onDestroyView();
        tomorrowOptions.onDestroyView();
        weekOptions.onDestroyView();
        todayOptions = null;
        tomorrowOptions = null;
        weekOptions = null;
    }

    @OnClick
    void onPinCodeClick(View view) {
        // TYPE holds the clicked view's id, which lets listeners tell the pin code field from the
        // search icon.
        pinCodeEvent.getmExtra().putInt("TYPE", view.getId());
        pinCodeEvent.getmExtra().putString("DATA", pinCodeInput.getText().toString());
        APPNucleus.getmDispatcher().dispatchEvent(pinCodeEvent);
        // Only the search icon logs the analytics event; taps on the field do not.
        if (view.getId() == R.id.search_cta) {
            AnalyticsTracker.logFirebaseEvent("pdp", "del_op", null, null);
        }
    }

    @OnClick
    void onStoreClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("STORE_PICK_UP_EVENT", new Bundle()));
    }

    private String picassoTag;

    /**
     * The tag of the screen's image loads, for the delivery options' images.
     */
    public void setPicassoTag(String picassoTag) {
        this.picassoTag = picassoTag;
    }
}
