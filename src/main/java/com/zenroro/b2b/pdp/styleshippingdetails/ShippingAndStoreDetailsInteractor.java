/*
 * Loads delivery and store-pickup details for a request and turns them into a
 * ShippingDetailsResult, or throws InteractionException with code 2 when the product cannot reach
 * the customer. The constructor passes the request, scheduler and subscriber to AbstractProcessor,
 * which calls process. Inside process, the response's delivery map sets the three delivery flags,
 * and the store count and incentive build the pickup texts. A final check then rejects results
 * that have neither a delivery mode nor a store. applySpans styles the pickup sentence, with the
 * first phrase in one font and the discount phrase in another.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.core.APPNucleus;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.shipping.business.ShippingTransformer;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.pdp.productdetails.CustomTypefaceSpan;

import java.util.HashMap;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ShippingAndStoreDetailsInteractor extends AbstractProcessor<ShippingDetailsResult, ShippingAndStoreDetailsRequest> {
    public ShippingAndStoreDetailsInteractor(ShippingAndStoreDetailsRequest request, Scheduler executeOnThread, Subscriber<ShippingDetailsResult> bridge) {
        super(request, executeOnThread, bridge);
    }


    @Override
    protected ShippingDetailsResult process(ShippingAndStoreDetailsRequest request) throws InteractionException {

        // The network call runs through execute, and the fields below read response.body().data
        // directly.
        Response<ShippingAndStoreDetails> response = execute(APPNucleus.getUiAPIClient().getShippingAndStoreDetails(request));
        final ShippingDetailsResult result = new ShippingDetailsResult();
        final HashMap<String, ShippingAndStoreDetails.DeliveryMode> deliveryDetails = response.body().data.deliveryDetails;
        // An empty or missing delivery map throws before the store count is read, so available
        // stores alone cannot save this case.
        if (deliveryDetails == null || deliveryDetails.isEmpty()) {
            throw new InteractionException("SORRY !! We don\u2019t deliver this product here yet. Please try another one \ud83d\ude1e", 2);
        } else {
            // A mode counts as available only when its key is present and its available flag is
            // set; a missing key gives false.
            result.setStandardAvailable(deliveryDetails.get("standard") != null && deliveryDetails.get("standard").available);
            result.setSddAvailable(deliveryDetails.get("sdd") != null && deliveryDetails.get("sdd").available);
            result.setNddAvailable(deliveryDetails.get("ndd") != null && deliveryDetails.get("ndd").available);
        }

        // The count is stored before buildPickUpText because that method reads it back from the
        // result.
        result.setAvailableStoresCount(response.body().data.availableStoresCount);
        // buildPickUpText adds the discount part only when the incentive is above zero.
        result.setPickUpText(buildPickUpText(response.body().data.storePickUpIncentive, result.getAvailableStoresCount()));

        final String formatOffText = ShippingTransformer.getFormattedEligibleIncentive(response.body().data.storePickUpIncentive);
        result.setPickUpIncentiveText(ShippingTransformer.getFormattedStorePick(formatOffText));
        result.setPickUpIncentiveValue(ShippingTransformer.additionalDiscountVisibility(formatOffText));

        // A store count of zero or less counts as no stores, so this throws only when all four
        // options are unavailable.
        if (!result.isNddAvailable() &&
                !result.isSddAvailable() &&
                !result.isStandardAvailable() &&
                !result.hasAvailableStores()) {
            throw new InteractionException("SORRY !! We don\u2019t deliver this product here yet. Please try another one \ud83d\ude1e", 2);
        }

        // The raw body is kept so later screens can get at the full details.
        result.setShippingDetails(response.body());
        return result;
    }

    private SpannableStringBuilder buildPickUpText(int storePickUpIncentive, int availableStoresCount) {
        Resources res = APPNucleus.getAppContext().getResources();
        Typeface boldFont = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.roboto_extra_bold);
        Typeface regularFont = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.roboto_regular);

        // The number is printed only when there is more than one store: for 3 the text is the
        // pickup phrase, then "3", then the plural store word; for 1 the number slot is empty and
        // the singular word is used.
        String pickUpText = String.format(res.getString(R.string.pickup_from_the_nearest) + " " + "%s %s ",
                (availableStoresCount > 1) ? availableStoresCount : "",
                res.getQuantityString(R.plurals.store, availableStoresCount));

        // Builds "(", the currency string, the incentive and the off string; for an incentive of
        // 50 the middle part is "50".
        String offText = String.format("%s %s %s", "(" + res.getString(R.string.rs), storePickUpIncentive, res.getString(R.string.off));

        // Passing offText.length()+1 makes the second span end at the end of the text: with a
        // pickup text of 30 characters and an off text of 12, the second span runs from 30 to
        // 30+13-1 = 42.
        return (storePickUpIncentive > 0) ? applySpans(pickUpText + offText, pickUpText.length(), offText.length() + 1, boldFont, regularFont) : SpannableStringBuilder.valueOf(pickUpText) ;
    }

    public static SpannableStringBuilder applySpans(String text, int firstPhraseLength, int secondPhraseLength, Typeface primaryFont, Typeface secondaryFont) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new CustomTypefaceSpan(primaryFont), 0, firstPhraseLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is firstPhraseLength + secondPhraseLength - 1, so callers add one to the
        // phrase length to cover its last character.
        builder.setSpan(new CustomTypefaceSpan(secondaryFont), firstPhraseLength, (firstPhraseLength + secondPhraseLength) - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
