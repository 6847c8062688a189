/*
 * Parses one payment option from JSON by hand so that each option gets the right subtype of
 * supported options. Plain string fields, the eligible payment gateway list and the payment
 * details are read first. paymentTypeCode then picks the parser for the option's details. Saved
 * cards, net banking or UPI, wallets and cardless EMI each become a list of their own
 * SupportedOption subtype. Credit cards instead fill a two-level cardType map. Missing or
 * JSON-null keys give null or empty results rather than errors.
 */
package com.zenroro.b2b.checkout.payment.business;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIOptionDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTypeAdapter implements JsonDeserializer<PaymentOptionResponse.PaymentOptions> {

    public static final String SUPPORTED_OPTION = "supportedOption";
    public static final String CARD_TYPE = "cardType";
    public static final String CREDIT_CARD = "CREDIT_CARD";
    public static final String DEBIT_CARD = "DEBIT_CARD";
    /**
     * A plain Gson with this adapter not registered, so nested items are parsed by Gson's default
     * field mapping.
     */
    private Gson gson = new Gson();

    @Override
    public PaymentOptionResponse.PaymentOptions deserialize(JsonElement e, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object.
        return fillPaymentOption(e.getAsJsonObject());
    }

    private PaymentOptionResponse.PaymentOptions fillPaymentOption(JsonObject jo) {
        PaymentOptionResponse.PaymentOptions paymentOptions = new PaymentOptionResponse.PaymentOptions();
        paymentOptions.displayValue = getAsString(jo, "displayValue");
        paymentOptions.requestedPG = getAsString(jo, "requestedPG");
        paymentOptions.paymentTypeCode = getAsString(jo, "paymentTypeCode");
        paymentOptions.description = getAsString(jo, "description");
        paymentOptions.eligiblePGList = getAsStringArray(jo, "eligiblePGList");
        if (jo.has("paymentDetails")) {
            // The has check keeps a missing key out, but getAsObject also returns null for an
            // explicit JSON null.
            paymentOptions.paymentDetails = (PricingOverallPaymentDetails) getAsObject(jo, "paymentDetails", PricingOverallPaymentDetails.class);
        }
        // Created before the switch, so it is non-null for every code, including CREDIT_CARD and
        // codes that match no case.
        paymentOptions.supportedOptions = new ArrayList<>();

        // Switching on a String throws NullPointerException when it is null. A missing or null
        // paymentTypeCode therefore stops parsing of the whole option. Unknown codes match no case
        // and keep an empty list.
        switch (paymentOptions.paymentTypeCode) {
            case "SAVED_CARDS":
                paymentOptions.supportedOptions.addAll(fillSavedCard(jo));
                break;
            case "NET_BANKING":
            case "UPI":
                paymentOptions.supportedOptions.addAll(fillNetBanking(jo));
                break;
            case "WALLET":
            case "E_WALLET":
                paymentOptions.supportedOptions.addAll(fillWallet(jo));
                break;
            case "CARDLESS_EMI":
                paymentOptions.supportedOptions.addAll(fillCardLessEMI(jo));
                break;
            // Only CREDIT_CARD fills cardType, and the result holds both credit and debit
            // sub-maps.
            case "CREDIT_CARD":
                paymentOptions.cardType = new HashMap<>();
                paymentOptions.cardType.putAll(fillCreditDebitCard(jo));
                break;

        }
        return paymentOptions;
    }

    private Collection<? extends SupportedOption> fillSavedCard(JsonObject jo) {
        return getList(jo, SUPPORTED_OPTION, SavedCard.class);
    }

    private Collection<? extends SupportedOption> fillNetBanking(JsonObject jo) {
        return getList(jo, SUPPORTED_OPTION, PaymentOptionResponse.Bank.class);
    }

    private Collection<? extends SupportedOption> fillWallet(JsonObject jo) {
        return getList(jo, SUPPORTED_OPTION, WalletDetails.class);
    }

    private Collection<? extends SupportedOption> fillCardLessEMI(JsonObject jo) {
        return getList(jo, SUPPORTED_OPTION, CardLessEMIOptionDetails.class);
    }

    /**
     * For example, a cardType of {"CREDIT_CARD":{"a":"b"}} gives {CREDIT_CARD={a=b},
     * DEBIT_CARD={}}. Both keys are present whenever cardType exists, because a missing sub-object
     * becomes an empty map.
     */
    private Map<? extends String, ? extends HashMap<String, String>> fillCreditDebitCard(JsonObject jo) {
        Map<String, HashMap<String, String>> cardType;
        cardType = new HashMap<>();
        if (jo.get(CARD_TYPE) == null || jo.get(CARD_TYPE).isJsonNull())
            return cardType;
        // The cast throws ClassCastException if cardType is present but is not a JSON object.
        JsonObject cardTypeJsonObject = (JsonObject) jo.get(CARD_TYPE);
        cardType.put(CREDIT_CARD, getAsHashMap(getAsJsonObject(cardTypeJsonObject, CREDIT_CARD)));
        cardType.put(DEBIT_CARD, getAsHashMap(getAsJsonObject(cardTypeJsonObject, DEBIT_CARD)));
        return cardType;
    }


    /**
     * The value under key must be a JSON array, and type must produce SupportedOption instances or
     * the cast throws. Null elements are skipped, so [x, null, y] yields two entries.
     */
    private <T> List<SupportedOption> getList(JsonObject jo, String key, Class<T> type) {
        List<SupportedOption> supportedOptions = new ArrayList<>();
        if (jo.get(key) == null || jo.get(key).isJsonNull())
            return supportedOptions;
        for (JsonElement je : jo.get(key).getAsJsonArray()) {
            if (je == null || je.isJsonNull())
                continue;
            supportedOptions.add((SupportedOption) gson.fromJson(je, type));
        }
        return supportedOptions;
    }

    private String getAsString(JsonObject jo, String key) {
        // Missing and JSON-null keys both give null. getAsString returns the text of a number or
        // boolean, but it throws for objects and arrays.
        return (jo.get(key) == null || jo.get(key).isJsonNull() ? null : jo.get(key).getAsString());
    }

    /**
     * Returns null rather than an empty array when the key is absent, so callers must check for
     * null. Element order is kept.
     */
    private String[] getAsStringArray(JsonObject jo, String key) {
        if (jo.get(key) == null || jo.get(key).isJsonNull())
            return null;
        JsonArray eligibleJsonArray = jo.get(key).getAsJsonArray();
        String[] eligibleArray = new String[eligibleJsonArray.size()];
        for (int i = 0; i < eligibleJsonArray.size(); i++) {
            eligibleArray[i] = eligibleJsonArray.get(i).getAsString();
        }
        return eligibleArray;
    }

    /**
     * Each value must be a JSON primitive, and a nested object or array makes getAsString throw.
     */
    private HashMap<String, String> getAsHashMap(JsonObject jo) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (jo == null || jo.isJsonNull())
            return hashMap;
        for (Map.Entry<String, JsonElement> je : jo.entrySet())
            hashMap.put(je.getKey(), je.getValue().getAsString());
        return hashMap;
    }

    private JsonObject getAsJsonObject(JsonObject jo, String key) {
        return (jo.get(key) == null || jo.get(key).isJsonNull() ? null : jo.get(key).getAsJsonObject());
    }

    private Object getAsObject(JsonObject jo, String key, Class<?> classType) {
        return (jo.get(key) == null || jo.get(key).isJsonNull() ? null : gson.fromJson(jo.get(key), classType));
    }
}
