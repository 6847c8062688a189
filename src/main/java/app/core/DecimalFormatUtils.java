/*
 * Formats a number with at most two decimals and no trailing zeros: 2.50 gives 2.5.
 */
package app.core;

import java.text.DecimalFormat;

public class DecimalFormatUtils {

    public static String format2(double number) {
        return new DecimalFormat("#.##").format(number);
    }
}
