/*
 * Gson deserializer that turns a banking JSON object into OrderResponse.Banking. It copies the
 * plain string fields, then uses the requested gateway code to parse requestParameters into either
 * a PaymentGateWayArguments or a string map. For one gateway it also flattens that map into a
 * URL-encoded form body stored as postData. Two static helpers build key=value strings from a map,
 * one with URL encoding and one without.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

public class BankingTypeAdapter implements JsonDeserializer<OrderResponse.Banking> {

    /**
     * Plain Gson instance created per adapter and used only for the nested requestParameters
     * value.
     */
    Gson gson;

    private static final String UTF_8 = "UTF-8";
    private static final String EQUAL_TO = "=";
    private static final String AMPERSAND = "&";
    private static final String TAG = "PGSDK";
    private static final String SNAP_MINT_PRE_FIX = "utf8=?&co_source=sdk&";

    public BankingTypeAdapter() {
        gson = new Gson();
    }

    /**
     * Returns null when the key is missing or holds JSON null, so absent fields stay null instead
     * of making getAsString throw.
     */
    private String getAsString(JsonObject jsonObject, String key) {
        return jsonObject.get(key) == null || jsonObject.get(key).isJsonNull() ? null : jsonObject.get(key).getAsString();
    }

    /**
     * Joins the map into key=value pairs separated by &, with no encoding and the prefix constant
     * before the first pair. The two keys for the merchant confirmation and failure URLs, matched
     * ignoring case, get fixed URLs instead of the map's values. A null value becomes one space.
     * Pairs follow the HashMap's iteration order: {a=1, b=null} gives the prefix, then a=1&b= and
     * a space, in whatever order the map yields. An empty map gives an empty string without the
     * prefix.
     */
    protected static synchronized String getRalleRelEncodedStringFromBundle(HashMap<String, String> data) {

        boolean first = true;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : data.keySet()) {
                if (first) {
                    stringBuffer.append(SNAP_MINT_PRE_FIX);
                    first = false;
                } else {
                    stringBuffer.append(AMPERSAND);
                }
                stringBuffer.append(key);
                stringBuffer.append(EQUAL_TO);

                if (key.equalsIgnoreCase("merchant_confirmation_url"))
                    stringBuffer.append("https://www.shop.example/orderconfirmation/[$orderID$]/success");
                else if (key.equalsIgnoreCase("merchant_failure_url"))
                    stringBuffer.append("https://www.shop.example/checkout/onpaymentfailure");
                else
                    stringBuffer.append(data.get(key) != null ? data.get(key) : " ");
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Joins pairs the same way but URL-encodes each key and value as UTF-8 and adds no prefix. A
     * null value is encoded from one space and becomes +. For example, {"a b"="x&y"} gives
     * a+b=x%26y.
     */
    protected  static synchronized String getURLEncodedStringFromBundle(HashMap<String, String> data)  {

        boolean first = true;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : data.keySet()) {
                if (first) {
                    first = false;
                } else {
                    stringBuffer.append(AMPERSAND);
                }
                stringBuffer.append(URLEncoder.encode(key, "UTF-8"));
                stringBuffer.append(EQUAL_TO);

                    stringBuffer.append(URLEncoder.encode(data.get(key) != null ? data.get(key) : " ", "UTF-8"));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
           return null;
        }

    }

    @Override
    public OrderResponse.Banking deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        OrderResponse.Banking banking = new OrderResponse.Banking();

        JsonObject jsonObject = json.getAsJsonObject();

        banking.amount = getAsString(jsonObject, "amount");
        banking.createdDateTime = getAsString(jsonObject, "createdDateTime");
        banking.paymentTypeCode = getAsString(jsonObject, "paymentTypeCode");
        banking.requestedPG = getAsString(jsonObject, "requestedPG");
        banking.requestURL = getAsString(jsonObject, "requestURL");
        banking.status = getAsString(jsonObject, "status");
        banking.transactionId = getAsString(jsonObject, "transactionId");
        banking.razorPayKey = getAsString(jsonObject, "RAZORPAY_KEY");

        if (banking.requestedPG != null && banking.requestedPG.toLowerCase().equals("payu")) {
            // Only an object value is parsed here, so any other JSON type leaves requestParameters
            // unset.
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type objectType = new TypeToken<PaymentGateWayArguments>() {
                }.getType();
                // Parsed with the adapter's own Gson, which maps JSON keys straight onto the
                // PaymentGateWayArguments fields.
                PaymentGateWayArguments paymentGateWayArguments = gson.fromJson(jsonObject.get("requestParameters"), objectType);
                banking.setRequestParameters(paymentGateWayArguments);
            }
        } else if(banking.requestedPG != null &&
                (banking.requestedPG.toLowerCase().equals("paytm") || banking.requestedPG.toLowerCase().equals("razorpay")
                        || banking.requestedPG.equalsIgnoreCase("rallerel") || banking.requestedPG.toLowerCase().equals("phonepe"))) {

            // The other four listed codes receive requestParameters as a flat map of strings.
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type objectType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String,String> paymentGateway = gson.fromJson(jsonObject.get("requestParameters"), objectType);
                banking.setParams(paymentGateway);
                // Only this gateway also gets postData, the URL-encoded form of the same map; the
                // other map-based gateways leave postData null.
                if(banking.requestedPG.toLowerCase().equals("paytm")){
                    banking.setPostData(getURLEncodedStringFromBundle(banking.getParams()));
                    banking.getPostData().isEmpty();
                }

            }
        }

        return banking;
    }
}
