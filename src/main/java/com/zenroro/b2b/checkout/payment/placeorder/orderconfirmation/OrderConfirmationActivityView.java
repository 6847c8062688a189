/*
 * Shows the order confirmation details: the illustration, the order id, a message naming the email
 * and an optional phone in bold, store pickup text when the order has one, and a loyalty line
 * whose label is a link. The activity calls populate with the intent arguments. init builds the
 * loyalty label and, when loyalty is enabled, shows the line without a number; showLoyaltyPoints
 * later rebuilds it with a formatted amount. Taps on the order id or the track-order button
 * dispatch ORDER_ID_CLICK with the id shown, and taps on the label dispatch MY_LOYALTY_LAUNCH.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;
import com.zenroro.b2b.views.CustomTextView;

import account.RemoteConfigManager;

import app.core.DecimalFormatUtils;
import com.zenroro.b2b.utils.ImageRepository;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;

import com.zenroro.b2b.core.events.CoreEvent;

public class OrderConfirmationActivityView extends ClosableTitleView {
    /**
     * One event object is reused for every click, and its DATA value is overwritten each time.
     */
    final CoreEvent orderIdClickEvent = new CoreEvent("ORDER_ID_CLICK", new Bundle());

    @BindView(R.id.order_id)
    CustomTextView orderID;
    @BindView(R.id.order_place_holder)
    AppCompatImageView placeHolder;
    @BindView(R.id.notification_text)
    CustomTextView notificationText;
    @BindView(R.id.store_pickup_header)
    CustomTextView storePickUpHeader;
    @BindView(R.id.store_pickup_text)
    CustomTextView storePickUpText;
    @BindView(R.id.txv_loyalty_order_confirm)
    AppCompatTextView txvLoyaltyPoints;
    @BindView(R.id.loyalty_confirm_lyt)
    View loyaltyConfirm;
    /**
     * Built in init and used both for the message and for the span boundaries, so init must set it
     * before showLoyaltyConfirm runs.
     */
    private String loyaltyPointsLabel;

    /**
     * Makes the given range clickable, removes its underline, colors it and then sets the text.
     * LinkMovementMethod is needed, or the span receives no taps.
     */
    private void applyLoyaltySpan(Spannable pointsSpan, int startIndx, int endIndex, final int color) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // No extras are attached; the event carries only its type.
                CoreEvent event = new CoreEvent("MY_LOYALTY_LAUNCH", null);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        pointsSpan.setSpan(clickableSpan, startIndx, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txvLoyaltyPoints.setText(pointsSpan, TextView.BufferType.SPANNABLE);
        txvLoyaltyPoints.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showLoyaltyConfirm(String points) {
        String forOrder = view.getResources().getString(R.string.for_order);
        String confirmMSG = points + " " + loyaltyPointsLabel + " " + forOrder;
        Spannable pointsSpan = new SpannableString(confirmMSG);
        // The span starts at the space after the points and covers the label. For points of length
        // 5 and a label of length 14, the range is 5 to 20: the space plus the label, while the
        // trailing for-order text stays plain.
        applyLoyaltySpan(pointsSpan, points.length(), points.length() + loyaltyPointsLabel.length() + 1, view.getResources().getColor(R.color.colorAccent));
        loyaltyConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_confirmation_layout;
    }


    public void populate(OrderConfirmationArguments orderConfirmationArguments, String imageTag) {

        ImageRepository.loadImage(getView().getContext(), R.drawable.order_confirmation_illustration, R.color.white,
                placeHolder,imageTag);

        // The header and the text share one visibility and stay hidden unless the order includes a
        // store pickup.
        int value = View.GONE;
        if (orderConfirmationArguments.isHasStoreOrder()) {
            value = View.VISIBLE;
        }
        storePickUpHeader.setVisibility(value);
        storePickUpText.setVisibility(value);


        String emailPart = "Email ";
        // Without a phone, only the word Email is bolded and the phone clause is dropped.
        String otpPart = orderConfirmationArguments.hasPhone() ? "& SMS " : "";
        String emailBlock = "<b>" + emailPart + otpPart + "</b>";

        // With a phone, the message ends with the email, then " and ", then the phone, all in
        // bold. Without a phone it ends with just the email in bold.
        String emailEmailBlockValue = "<b>" + orderConfirmationArguments.getEmail() +
                (orderConfirmationArguments.hasPhone() ? (" and " + orderConfirmationArguments.getPhone()) : "") + "</b>";

        String message = "We will soon send you a confirmation " + emailBlock + "on " + emailEmailBlockValue;
        // The string is parsed as HTML so the b tags render as bold instead of showing as text.
        notificationText.setText(StringUtils.fromHtml(message));


        orderID.setText(orderConfirmationArguments.getOrderID());
    }

    @Override
    protected void init() {
        super.init();
        // The label is formatted with the loyalty name taken from remote config.
        loyaltyPointsLabel = view.getResources().getString(R.string.txt_loyalty_points, RemoteConfigManager.getInstance().getLoyaltyNomenclature());

        if (RemoteConfigManager.getInstance().isLoyaltyEnabled()) {
            // An empty argument shows the line before any points are known; showLoyaltyPoints
            // later replaces the text with the amount.
            showLoyaltyConfirm(view.getResources().getString(R.string.you_have, ""));
        }
    }

    @OnClick
    void onClick() {
        // DATA holds whatever the order id view shows, which populate set to the order id.
        orderIdClickEvent.getmExtra().putString("DATA", orderID.getText().toString());
        APPNucleus.getmDispatcher().dispatchEvent(orderIdClickEvent);
    }


    void showLoyaltyPoints(double points) {
        // The points are formatted by format2, then go through the same builder as the placeholder
        // line, so the span logic is shared.
        showLoyaltyConfirm(view.getResources().getString(R.string.you_have, DecimalFormatUtils.format2(points)));
    }
}
