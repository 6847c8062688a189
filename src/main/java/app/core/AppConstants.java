/*
 * Holds shared constants: the payment gateway codes and a brand-keyed map of terms-and-conditions
 * paths.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    public final static String[] paymentGateways = new String[] {
            "PAYU",
            "RAZORPAY",
            "PHONEPE",
            "RALLEREL"
    };

    /**
     * Filled once by the static block below; a brand with no entry gets null from get.
     */
    public static final Map<String, String> termsPathByBrand = new HashMap<>();
    static {
        termsPathByBrand.put("nnnow", "/termsconditions");
        termsPathByBrand.put("wildcraft", "/termsconditions");
        termsPathByBrand.put("demo", "/termsconditions");
        termsPathByBrand.put("tablez", "/termsandconditions");
    }

}
