/*
 * Converts one page of a loyalty transaction response into display items: each entry gets a source
 * icon, a styled two-line billing date, its balance as text and a coloured earned/burnt points
 * line. map reuses one LoyaltyTransactionTransform across calls, so items from successive pages
 * pile up in one list, while the page number, total items and total pages take the latest page's
 * values.
 */
package app.loyalty;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.nnnow.arvind.R;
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

import com.zenroro.b2b.core.APPNucleus;

public class LoyaltyTransactionMapper extends Mapper<LoyaltyTransactionResponse, LoyaltyTransactionTransform> {
    /**
     * Created on the first map call and kept; later calls append to its item list rather than
     * replacing it.
     */
    LoyaltyTransactionTransform transform = null;

    /**
     * Parses a UTC timestamp and renders it in the device time zone as the day with an ordinal
     * suffix plus month and year, then a newline and the lowercase 12-hour time. Returns null for
     * null or empty input and when parsing fails.
     */
    private SpannableString formatBillingDate(String rawDate) {
        if (rawDate == null || rawDate.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date parsedDate = sdf.parse(rawDate);
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd' 'MMM' 'yyyy");
            dateTimeFormat.setTimeZone(TimeZone.getDefault());
            String formattedDate = dateTimeFormat.format(parsedDate);

            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            timeFormat.setTimeZone(TimeZone.getDefault());
            String formattedTime = timeFormat.format(parsedDate).toLowerCase();

            // The "dd" pattern always yields two digits, so the first two characters are the day
            // and the rest starts at the space before the month. The rebuilt text uses the parsed
            // int, which drops a leading zero.
            String precedingDate = formattedDate.substring(2, formattedDate.length());
            String dayOfMonth = formattedDate.substring(0, 2);
            int dayD = Integer.parseInt(dayOfMonth);

            String superScriptText = ordinalSuffix(dayD);
            // The suffix starts after the day's digits: day 5 gives "5th" with the suffix at
            // indices 1 to 3, and day 22 gives "22nd" with it at 2 to 4.
            int superScriptIndex = dayD < 10 ? 1 : 2;
            SpannableString dateString = new SpannableString(dayD + superScriptText + precedingDate + "\n" + formattedTime);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.75f);
            // Both spans cover exactly the two suffix characters, shrinking them to three quarters
            // size and lifting them.
            dateString.setSpan(relativeSizeSpan, superScriptIndex, superScriptIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dateString.setSpan(new SuperscriptSpan(), superScriptIndex, superScriptIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return dateString;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Raises the spanned text above the baseline by a fraction of the ascent.
    public static class SuperscriptSpan extends MetricAffectingSpan {
        /**
         * TextPaint.ascent() is negative, so adding ascent times this factor moves the baseline
         * up; with an ascent of -20 the shift grows by -10.
         */
        double shiftFactor = 0.5;

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += (int) (tp.ascent() * shiftFactor);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift += (int) (tp.ascent() * shiftFactor);
        }
    }

    /**
     * The teens 11 to 13 take "th" before the last-digit rule, so 12 gives "th" while 22 gives
     * "nd" and 21 gives "st".
     */
    private String ordinalSuffix(final int day) {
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

    /**
     * Builds the points column. Nonzero earned points show as "+ N", orange while on hold and in
     * the earned colour otherwise; on hold they are followed by a grey medium-font "(to be
     * credited)" note, and then a newline. Nonzero burnt points follow as " - N" in the promotion
     * colour. For example, 50 earned, 0 burnt and not on hold gives "+ 50" and a newline.
     */
    private SpannableStringBuilder buildPointsSpan(LoyaltyTransactionResponse.Content content) {
        String earnedText = content.loyaltyEarned != 0 ? "+ " + content.loyaltyEarned : "";
        String burntText = content.loyaltyBurnt != 0 ? " - " + content.loyaltyBurnt : "";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (earnedText != null && !earnedText.isEmpty()) {
            SpannableString earnedSpan = new SpannableString(earnedText);
            earnedSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), content.pointsOnHold?R.color.orange:R.color.loyalty_earned)), 0, earnedSpan.length(), 0);
            builder.append(earnedSpan);
            if(content.pointsOnHold) {
                SpannableString creditSpan = new SpannableString(" (to be\ncredited)");
                creditSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.filter_grey)), 0, creditSpan.length(), 0);
                creditSpan.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.font_medium)), 0, creditSpan.length(), 0);
                builder.append(creditSpan);
            }
            builder.append("\n");
        }
        if (burntText != null || !burntText.isEmpty()) {
            SpannableString burntSpan = new SpannableString(burntText);
            burntSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.promotion_color)), 0, burntSpan.length(), 0);
            builder.append(burntSpan);
        }
        return builder;
    }

    /**
     * Chooses the row icon by source: null gets the order confirmation illustration,
     * "return/cancel" matches case-insensitively, and otherwise only the last whitespace-separated
     * word counts. So "Bought on App" picks the app icon, and an unknown or empty last word gets
     * the fallback.
     */
    private int pickSourceIcon(String transactionFrom) {
        if (transactionFrom == null) {
            return R.drawable.order_confirmation_illustration;
        }
        if(transactionFrom.equalsIgnoreCase("return/cancel")) {
            return R.drawable.ic_return_cancel;
        }
        String[] strArr = transactionFrom.split("\\s+"); // \\s+ is the space delimiter in java
        String lastWord = strArr[strArr.length - 1];
        if (lastWord.equalsIgnoreCase("app")) {
            return R.drawable.ic_app_loyalty;
        } else if (lastWord.equalsIgnoreCase("website")) {
            return R.drawable.ic_website_loyalty;
        } else if (lastWord.equalsIgnoreCase("store")) {
            return R.drawable.ic_store_loyalty;
        }
        return R.drawable.order_confirmation_illustration;
    }

    @Override
    public LoyaltyTransactionTransform map(LoyaltyTransactionResponse data) {
        if (transform == null)
            transform = new LoyaltyTransactionTransform();

        List<LoyaltyTransactionItem> loyaltyTransactionItems = new ArrayList<>();
        for (LoyaltyTransactionResponse.Content content : data.getData().content) {
            LoyaltyTransactionItem item = new LoyaltyTransactionItem();
            item.setPurchasedFrom(content.purchasedFrom);
            item.setImageResourceId(pickSourceIcon(content.purchasedFrom));
            item.setBillingDate(formatBillingDate(content.billingDate));
            item.setLoyaltyBalance(String.format("%s", String.valueOf(content.loyaltyBalance)));
            item.setEarnedBurnedPoints(buildPointsSpan(content));
            loyaltyTransactionItems.add(item);
        }
        transform.setPageNumber(data.getData().pageNumber);
        transform.setTotalItems(data.getData().totalElements);
        transform.setTotalPages(data.getData().totalPages);
        transform.getLoyaltyTransactionItems().addAll(loyaltyTransactionItems);

        return transform;
    }

    @Override
    public LoyaltyTransactionResponse reverseMap(LoyaltyTransactionTransform transform) {
        return null;
    }
}
