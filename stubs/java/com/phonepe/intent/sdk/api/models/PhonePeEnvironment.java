// Stand-in for the PhonePe intent SDK's PhonePeEnvironment (not served by a registry): the PhonePe environments.
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    RELEASE, UAT, UAT_SIMULATOR, STAGE, STAGE_SIMULATOR
}
