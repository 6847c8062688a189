// Stand-in for MoEngage's MoEngage (com.moengage.core; no MoEngage artifact is served): the SDK's set-up, made from
// its builder, under the obfuscated accessor names its caller uses (core/init/InitialisationHandler.kt):
// b() the builder, e() the application context, d() the app id. initialise() sets up the app's own copy of the SDK
// (analytics/core/storage in the tree): one default SDK instance for the app id.
package com.moengage.core;

import android.content.Context;

import analytics.model.InstanceMeta;
import analytics.model.SdkInstance;
import config.BaseFilterAdapter;
import config.StorageSecurityHandler;
import core.SdkInstanceManager;
import core.config.LogConfig;

public class MoEngage {

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static void initialise(MoEngage moEngage) {
        String appId = moEngage.b().d();
        SdkInstanceManager.INSTANCE.addInstance(new SdkInstance(new InstanceMeta(appId, true),
                new StorageSecurityHandler(appId), new BaseFilterAdapter(new LogConfig(5, false))));
    }

    public Builder b() {
        return builder;
    }

    public static class Builder {
        private final Context context;
        private final String appId;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public Context e() {
            return context;
        }

        public String d() {
            return appId;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
