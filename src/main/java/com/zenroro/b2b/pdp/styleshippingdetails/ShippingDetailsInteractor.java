/*
 * Fetches shipping and store-pickup details for a request and turns them into a
 * ShippingDetailsResult. process runs the call through the inherited execute, reads three delivery
 * modes and the store count, and builds two pickup-offer texts. It throws an InteractionException
 * with code 2 when no delivery mode exists or when no mode is available and hasStores is false.
 * getFormattedText and getSpannableString build the styled pickup text with two fonts.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.view.View;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.shipping.business.ShippingTransformer;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.pdp.productdetails.CustomTypefaceSpan;

import java.util.HashMap;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ShippingDetailsInteractor extends AbstractProcessor<ShippingDetailsResult, ShippingAndStoreDetailsRequest> {

    public ShippingDetailsInteractor(ShippingAndStoreDetailsRequest requestParams, Scheduler scheduler, Subscriber<ShippingDetailsResult> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected ShippingDetailsResult process(ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest) throws InteractionException {

        // Assumes the response has a body and data; a null body would raise a NullPointerException
        // below.
        Response<ShippingAndStoreDetails> response = execute(APPNucleus.getUiAPIClient().getShippingAndStoreDetails(shippingAndStoreDetailsRequest));
        ShippingDetailsResult result = new ShippingDetailsResult();
        final HashMap<String, ShippingAndStoreDetails.DeliveryMode> deliveryDetails = response.body().data.deliveryDetails;
        // A missing or empty delivery map is reported as a failure with code 2 before any field is
        // read.
        if (deliveryDetails == null || deliveryDetails.isEmpty()) {
            throw new InteractionException("SORRY !! We don\u2019t deliver this product here yet. Please try another one \ud83d\ude1e", 2);
        }
        // Each mode counts only when its key exists and its available flag is true.
        result.setStandardDelivery(deliveryDetails.get("standard") != null && deliveryDetails.get("standard").available);
        result.setSameDayaDelivery(deliveryDetails.get("sdd") != null && deliveryDetails.get("sdd").available);
        result.setNextDayDelivery(deliveryDetails.get("ndd") != null && deliveryDetails.get("ndd").available);

        int storeCount = response.body().data.availableStoresCount;
        result.setStoreCount(storeCount);
        // Builds the styled pickup text from the incentive and the store count.
        SpannableStringBuilder offerText = getFormattedText(response.body().data.storePickUpIncentive, result.getStoreCount());
        result.setEligibleStorePickIncentive(offerText);

        // A second offer text is built separately through ShippingTransformer helpers, apart from
        // getFormattedText.
        String offerTextWildcraft = ShippingTransformer.getFormattedEligibleIncentive(response.body().data.storePickUpIncentive);
        SpannableStringBuilder storePickOffer = ShippingTransformer.getFormattedStorePick(offerTextWildcraft);
        result.setEligibleStorePickIncentiveWildcraft(storePickOffer);

        // The visibility value is turned into a boolean by comparing it with View.VISIBLE.
        boolean isAdditionalDiscountVisible = ShippingTransformer.additionalDiscountVisibility(offerTextWildcraft) == View.VISIBLE;
        result.setAdditionalDiscountVisibilityWildcraft(isAdditionalDiscountVisible);

        // Fails with code 2 when no delivery mode is available and hasStores is false.
        if (!result.isNextDayDelivery() && !result.isSameDayaDelivery()
            && !result.isStandardDelivery() && !result.hasStores()) {
            throw new InteractionException("SORRY !! We don\u2019t deliver this product here yet. Please try another one \ud83d\ude1e", 2);
        }
        result.setDetails(response.body());
        return result;
    }

    /**
     * Formats pickup text; with count 3 and incentive 50, pickupText is the nearest phrase plus "
     * 3 " plus the plural store word and a space, and rsOff is "(" plus the rupee string, " 50 "
     * and the off word.
     */
    private SpannableStringBuilder getFormattedText(int incentive, int count) {

        Resources resources = APPNucleus.getAppContext().getResources();
        String pickupFromTheNearest = resources.getString(R.string.pickup_from_the_nearest) + " %s %s ";
        String rs = "(" + resources.getString(R.string.rs);
        String off = resources.getString(R.string.off);

        Typeface headerTypeface = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_black);
        Typeface textTypeface = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_roman);

        // getQuantityString picks the singular or plural store word for the count.
        String storesText = resources.getQuantityString(R.plurals.store, count);

        // The count is written into the text only when above 1; otherwise an empty string takes
        // its place.
        Object stores = count > 1 ? count : "";

        String pickupText = String.format(pickupFromTheNearest, stores, storesText);
        String rsOff = String.format("%s %s %s", rs, incentive, off);
        String fullText = pickupText + rsOff;

        // An incentive of zero or less drops the rupee part and returns pickupText without spans.
        if (incentive > 0) {
            // The +1 here cancels the -1 in getSpannableString, so the second span ends at the end
            // of fullText.
            return getSpannableString(fullText, pickupText.length(), rsOff.length() + 1, headerTypeface, textTypeface);
        } else {
            return SpannableStringBuilder.valueOf(pickupText);
        }
    }

        /**
         * Applies titleTypeface to [0, titleLength) and subtitleTypeface to [titleLength,
         * titleLength + textLen - 1); with a pickup text of 30 characters and rsOff of 12, the
         * spans are [0, 30) and [30, 42).
         */
        public static SpannableStringBuilder getSpannableString(String text, int titleLength, int textLen, Typeface titleTypeface, Typeface subtitleTypeface) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan(titleTypeface), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan(subtitleTypeface), titleLength, titleLength + textLen - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
