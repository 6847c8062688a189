// Stand-in for the PhonePe intent SDK's PhonePe (served only from PhonePe's own repository, not from a registry).
// A billing stand-in: init keeps the merchant's settings, and getImplicitIntent builds the intent that hands the
// signed request to the PhonePe (or chosen UPI) app. No such app is here, so no payment is made: the app's
// onActivityResult and its own status check with the shop backend decide, and they answer unpaid unless a test says.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import jmjou.jmjou_2;

public class PhonePe {

    private static final String PHONEPE_APP_PACKAGE = "com.phonepe.app";

    private PhonePe() {
    }

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        jmjou_2.irjuc = context.getApplicationContext();
        jmjou_2.irjuc("com.phonepe.android.sdk.MerchantId", merchantId);
        jmjou_2.irjuc("com.phonepe.android.sdk.AppId", appId);
        jmjou_2.irjuc("com.phonepe.android.sdk.isUAT", environment != PhonePeEnvironment.RELEASE);
        jmjou_2.irjuc("SDK_INIT_SUCCESS", true);
    }

    public static void setFlowId(String flowId) {
        jmjou_2.irjuc("com.phonepe.android.sdk.FlowId", flowId);
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String targetPackage)
            throws PhonePeInitException {
        if (!Boolean.TRUE.equals(jmjou_2.irjuc("SDK_INIT_SUCCESS"))) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return new Intent(Intent.ACTION_VIEW)
                .setPackage(targetPackage != null && !targetPackage.isEmpty() ? targetPackage : PHONEPE_APP_PACKAGE)
                .putExtra("merchantId", (String) jmjou_2.irjuc("com.phonepe.android.sdk.MerchantId"))
                .putExtra("flowId", (String) jmjou_2.irjuc("com.phonepe.android.sdk.FlowId"))
                .putExtra("request", request.getData())
                .putExtra("checksum", request.getChecksum())
                .putExtra("apiEndPoint", request.getUrl());
    }
}
