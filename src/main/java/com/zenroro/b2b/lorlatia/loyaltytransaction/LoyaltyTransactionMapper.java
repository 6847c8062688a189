/*
 * Turns a paged loyalty transaction response into display items. Each content entry gets its
 * source text, an icon chosen from that text, a styled billing date and time, its balance as text,
 * and styled earned and burned points. Page number, total items and total pages are copied onto a
 * transform that this mapper creates once and keeps. New items are appended to that transform's
 * list, so repeated map calls on one instance accumulate items across pages. Colours and fonts are
 * read through the application context, and reverseMap returns null.
 */
package com.zenroro.b2b.lorlatia.loyaltytransaction;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionItem;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.lorlatia.business.LoyaltyTransactionTransform;
import com.zenroro.b2b.pdp.productdetails.CustomTypefaceSpan;
import com.zenroro.basetemplate.mastertemplate.mapper.Mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LoyaltyTransactionMapper extends Mapper<LoyaltyTransactionResponse, LoyaltyTransactionTransform> {
    @Override
    public LoyaltyTransactionTransform map(LoyaltyTransactionResponse response) {

        if (transform == null) {
            transform = new LoyaltyTransactionTransform();
        }
        List<LoyaltyTransactionItem> loyaltyTransactionItems = new ArrayList<>();
        // Requires getData() to be non-null; the interactor's isEmpty check treats a null data
        // block as an empty response.
        for (LoyaltyTransactionResponse.Content content : response.getData().content) {
            LoyaltyTransactionItem transactionItem = new LoyaltyTransactionItem();
            transactionItem.setPurchasedFrom(content.purchasedFrom);
            transactionItem.setImageResourceId(getImageResourceId(content.purchasedFrom));
            transactionItem.setBillingDate(getBillingDateAndTime(content.billingDate));
            transactionItem.setLoyaltyBalance(String.format("%s", String.valueOf(content.loyaltyBalance)));
            transactionItem.setEarnedBurnedPoints(getEarnedBurnedPoints(content));
            loyaltyTransactionItems.add(transactionItem);
        }
        transform.setPageNumber(response.getData().pageNumber);
        transform.setTotalItems(response.getData().totalElements);
        transform.setTotalPages(response.getData().totalPages);
        // Appending rather than replacing keeps earlier pages' items in the list when a later page
        // is mapped.
        transform.getLoyaltyTransactionItems().addAll(loyaltyTransactionItems);

        return transform;
    }

    private SpannableStringBuilder getEarnedBurnedPoints(LoyaltyTransactionResponse.Content content) {
        String getEarnedPoints = "";
        String getBurnedPoints = "";
        // A zero value yields an empty string, so its part is left out entirely. For example,
        // earned 50 and burnt 0 give "+ 50" alone, and both zero give an empty builder.
        getEarnedPoints = content.loyaltyEarned != 0 ? "+ " + content.loyaltyEarned : "";
        getBurnedPoints = content.loyaltyBurnt != 0 ? " - " + content.loyaltyBurnt : "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (getEarnedPoints != null && !getEarnedPoints.isEmpty()) {
            SpannableString text1 = new SpannableString(getEarnedPoints);
            // Earned points are orange while on hold and use the earned colour otherwise.
            text1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), content.pointsOnHold ? R.color.orange : R.color.loyalty_earned)), 0, text1.length(), 0);
            spannableStringBuilder.append(text1);
            if (content.pointsOnHold) {
                // On-hold earnings get a grey, medium-weight note that itself breaks over two
                // lines.
                SpannableString text2 = new SpannableString(" (to be\ncredited)");
                text2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.filter_grey)), 0, text2.length(), 0);
                text2.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.font_medium)), 0, text2.length(), 0);
                spannableStringBuilder.append(text2);
            }
            // The newline is added even when no burned part follows, so burned points always start
            // on their own line.
            spannableStringBuilder.append("\n");
        }
        if (getBurnedPoints != null && !getBurnedPoints.isEmpty()) {
            SpannableString text3 = new SpannableString(getBurnedPoints);
            text3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.promotion_color)), 0, text3.length(), 0);
            spannableStringBuilder.append(text3);
        }

        return spannableStringBuilder;
    }

    /**
     * Shifts text vertically by a fraction of the font ascent. Because ascent is negative, adding
     * it to baselineShift moves the glyphs up, giving a superscript. Measuring and drawing apply
     * the same shift so the measured line matches what is drawn.
     */
    public static class CustomCharacterSpan extends MetricAffectingSpan {

        double ratio = .5; // raise the text by half the font ascent

        @Override
        public void updateDrawState(TextPaint p) {
            p.baselineShift += (int) (p.ascent() * ratio);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            p.baselineShift += (int) (p.ascent() * ratio);
        }

    }

    private SpannableString getBillingDateAndTime(String billingDate) {
        if (billingDate != null && !billingDate.isEmpty()) {
            try {
                // The trailing Z is matched as a literal, so the zone is set to UTC to read the
                // timestamp as UTC. The display formats then render it in the device's default
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = sdf.parse(billingDate);
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd' 'MMM' 'yyyy");
                displayFormat.setTimeZone(TimeZone.getDefault());
                String getDateAndMonth = displayFormat.format(date);

                SimpleDateFormat displayFormatTime = new SimpleDateFormat("hh:mm a");
                displayFormatTime.setTimeZone(TimeZone.getDefault());
                String getTime = displayFormatTime.format(date);
                // Lower-cases the AM/PM marker.
                getTime = getTime.toLowerCase();

                // The dd pattern pads the day to two characters. So indices 0 to 1 hold the day,
                // and the rest, starting with a space, holds month and year.
                String monthAndYear = getDateAndMonth.substring(2, getDateAndMonth.length());
                int dateNumber = Integer.parseInt(getDateAndMonth.substring(0, 2));
                String getSuffix = getDayNumberSuffix(dateNumber);
                int startSpan = 0;
                int endSpan = 0;

                // The suffix starts right after the day digits
                if (dateNumber < 10) {
                    startSpan = 1;
                } else {
                    startSpan = 2;
                }

                endSpan = startSpan + 2;
                SpannableString spannable = new SpannableString(dateNumber + getSuffix + monthAndYear + "\n" + getTime);

                // The suffix is shrunk to three quarters size and raised, making it a superscript
                // after the day number.
                spannable.setSpan(new RelativeSizeSpan(0.75f), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomCharacterSpan(), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannable;
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private int getImageResourceId(String purchasedFrom) {
        String getPurchasedFrom = "";
        // A null source gets the default illustration.
        if (purchasedFrom == null) {
            return R.drawable.order_confirmation_illustration;
        }
        // The whole string is compared here, ignoring case, before it is split into words.
        if (purchasedFrom.equalsIgnoreCase("return/cancel")) {
            return R.drawable.ic_return_cancel;
        }

        // Only the last whitespace-separated word decides the icon, so "Online Store" maps to the
        // store icon. Unknown words and an empty string fall back to the default illustration.
        String[] getWords = purchasedFrom.split("\\s+");
        getPurchasedFrom = getWords[getWords.length - 1];
        if (getPurchasedFrom.equalsIgnoreCase("app")) {
            return R.drawable.ic_app_loyalty;
        } else if (getPurchasedFrom.equalsIgnoreCase("website")) {
            return R.drawable.ic_website_loyalty;
        } else if (getPurchasedFrom.equalsIgnoreCase("store")) {
            return R.drawable.ic_store_loyalty;
        } else {
            return R.drawable.order_confirmation_illustration;
        }
    }

    private String getDayNumberSuffix(int day) {
        // Eleven to thirteen take "th" despite their final digit. Otherwise the last digit
        // decides, so 22 gives "nd", 23 gives "rd" and 30 gives "th".
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    @Override
    public LoyaltyTransactionResponse reverseMap(LoyaltyTransactionTransform from) {
        return null;
    }

    public static final String APP = "app";
    public static final String STORE = "store";
    public static final String WEBSITE = "website";
    /**
     * Created on the first map call and reused by every later call on this instance.
     */
    LoyaltyTransactionTransform transform = null;
}
