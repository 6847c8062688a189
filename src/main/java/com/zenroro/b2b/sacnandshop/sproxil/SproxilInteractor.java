/*
 * Submits a PIN and phone number to a remote endpoint. process loads its settings from a remote
 * config JSON string and stamps the current time. It then builds the form body, points the client
 * at the configured base URL, and posts the body with an API key and a checksum header. The
 * checksum is the MD5 hex of a JSON object holding the form fields plus the secret key. Config and
 * timestamp are instance state, so they must be set before either the form map or the signed
 * object is built.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Call;
import rx.Scheduler;
import rx.Subscriber;

public class SproxilInteractor extends AbstractProcessor<SproxilResponse, SproxilRequest> {

    /**
     * Feeds only the checksum; unlike formParams it also holds the secret key, which never goes
     * into the request body.
     */
    private JSONObject signedParams = new JSONObject();
    /**
     * LinkedHashMap keeps insertion order, so the body lists pin, phoneNo, timestamp and brandId
     * in that order.
     */
    private HashMap<String, String> formParams = new LinkedHashMap<>();
    private SproxilInformation config;
    private String timestamp;

    public SproxilInteractor(SproxilRequest request, Scheduler scheduler, Subscriber<SproxilResponse> subscriber) {
        super(request, scheduler, subscriber);
    }

    private String computeChecksum() {
        addSignedParams();

        String input = signedParams.toString();

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(input.getBytes());

        byte[] digest = md.digest();

        StringBuffer sb = new StringBuffer();
        for (byte b : digest) {
            // Masking gives 0 to 255, and adding 0x100 forces three hex digits; dropping the first
            // leaves a zero-padded pair, e.g. byte 0x0a becomes 0x10a, then "10a", then "0a". The
            // 16-byte MD5 digest therefore gives 32 hex characters.
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    private void addSignedParams() {
        try {
            signedParams.put("pin", param.getPin());
            signedParams.put("phoneNo", param.getPhoneNo());
            signedParams.put("timestamp", timestamp);
            signedParams.put("brandId", config.getBrandId());
            signedParams.put("secretKey", config.getSecretKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String formatTimestamp() {
        // Day, month and four-digit year come first, then 24-hour time, in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    private void loadConfig() {
        String json = RemoteConfigManager.getInstance().getSproxilDetail();
        config = new Gson().fromJson(json, SproxilInformation.class);
    }

    private void addFormParams() {
        formParams.put("pin", param.getPin());
        formParams.put("phoneNo", param.getPhoneNo());
        formParams.put("timestamp", timestamp);
        formParams.put("brandId", config.getBrandId());
    }

    @Override
    protected SproxilResponse process(SproxilRequest param) throws InteractionException {
        loadConfig();
        // Computed once so the body and the checksum carry the same timestamp string.
        timestamp = formatTimestamp();
        addFormParams();
        // Set before getInstance so the client takes its base URL from the freshly loaded config.
        SproxilClient.baseUrl = config.getBaseUrl();
        // computeChecksum runs as an argument, after addFormParams, and fills signedParams from
        // the same request, timestamp and config.
        Call<SproxilResponse> call = SproxilClient.getInstance().sendRequest(config.getEndPoint(), config.getxApiKey(), computeChecksum(), formParams);
        return (SproxilResponse) execute(call).body();
    }

}
