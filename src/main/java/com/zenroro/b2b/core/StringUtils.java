/*
 * Static text helpers: HTML converted to styled text with a switch on API level, a URL query
 * parsed into a Bundle, and two number-to-text formatters capped at two decimals.
 */
package com.zenroro.b2b.core;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import java.net.URI;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class StringUtils {

    public static Spanned fromHtml(String description) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(description);
        }
        return result;

    }

    /**
     * @param  url url from where to parse the parameters
     * @return Bundle of parameters
     */
    public static final Bundle getURLParams(String url) {
        // Splits the query on & and each pair on =, keeping only the first two parts, so
        // "a=1&b=2=3" gives a=1 and b=2. Any exception, such as a URL with no query or a pair
        // without =, returns null.
        try {
            String query;
            query = new URI(url).getQuery();
            String[] quesryArray = query.split("&");

            Bundle bundle = new Bundle();
            for (String str : quesryArray) {
                String[] value = str.split("=");
                bundle.putString(value[0], value[1]);
            }

            return  bundle;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTrimmedFloatString(Float value) {
        Locale locale  = Locale.getDefault();
        NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
        numberInstance.setMaximumFractionDigits(2);
        return numberInstance.format(value);
    }

    /**
     * Uses no grouping, so 1234.5 gives "1234.5" and 2.0 gives "2"; the Float overload uses the
     * default locale and may add grouping separators.
     */
    public static String getTrimmedFloatString(double value) {
        return new DecimalFormat("#.##").format(value);
    }
}
