// Stand-in for the PhonePe intent SDK's SDKType (not served by a registry): the kind of app embedding the SDK.
package com.phonepe.intent.sdk.api.models;

public enum SDKType {
    NATIVE
}
