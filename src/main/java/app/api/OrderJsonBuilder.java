/*
 * Builds the JSON payload for a placed order from the order's parameter map, the product list and
 * extra address fields, then tags it with the device type and Android ID. Every exception is
 * caught, so callers get back whatever was filled in before the failure rather than an error.
 */
package app.api;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;

import com.zenroro.b2b.core.APPNucleus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderJsonBuilder {

    /**
     * Returns an empty string if the settings lookup throws. The lookup itself may still return
     * null.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch(Exception e) {
        }
        return androidId;
    }

    public static JSONObject buildOrderJson(OrderResponse.Data data, List<HashMap<String, String>> productList, HashMap<String, String> extraFields) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : data.getParam().entrySet()) {
                // A null value becomes a single space, because org.json's put with null would
                // remove the key instead.
                jsonObject.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : " ");
            }

            JSONArray jsonArray = new JSONArray();
            for(HashMap<String, String> product : productList) {
                jsonArray.put(new JSONObject(product));
            }
            jsonObject.put("products", jsonArray);

            for (Map.Entry<String, String> field : extraFields.entrySet()) {
                String key = field.getKey();
                String value = field.getValue() != null ? field.getValue() : " ";
                // Only addressLine and pincode are used, and each is copied to both its shipping
                // and billing key. For example, pincode 400001 sets shipping_zip and billing_zip
                // to 400001. Other keys are dropped.
                if("addressLine".equals(key)) {
                    jsonObject.put("shipping_address_line1", value);
                    jsonObject.put("billing_address_line1", value);
                } else if("pincode".equals(key)) {
                    jsonObject.put("shipping_zip", value);
                    jsonObject.put("billing_zip", value);
                }
            }
            jsonObject.put("deviceType", "android");
            Log.d("device_id", getAndroidId(APPNucleus.getAppContext()));
            jsonObject.put("device_id", getAndroidId(APPNucleus.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
