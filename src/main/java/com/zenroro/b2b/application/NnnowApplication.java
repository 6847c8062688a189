package com.zenroro.b2b.application;

import com.appsflyer.AppsFlyerLib;
import com.moengage.core.MoEngage;
import com.nnnow.arvind.R;

/**
 * The app's Application, as the manifest names it: ZenroroApplication's start-up, with the MoEngage and AppsFlyer
 * SDKs set up from the keys in the string resources.
 */
public class NnnowApplication extends ZenroroApplication {

    @Override
    protected void setUpMoEngage() {
        MoEngage.initialise(new MoEngage.Builder(this, getString(R.string.moengage_app_id)).build());
    }

    /**
     * init takes the dev key with no conversion listener (null). start comes after it, since it
     * begins tracking with what init set.
     */
    @Override
    protected void setUpAppsFlyer() {
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
