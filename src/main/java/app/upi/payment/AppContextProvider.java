/*
 * Service-locator entry that holds the application context and the payment service, both filled in
 * by init from SdkStore. It also reports device details from Build. getContext falls back to the
 * static SdkStore.appContext when no context is set, so it works before init runs.
 */
package app.upi.payment;

import android.content.Context;
import android.os.Build;

import locator.FactoryResult;
import locator.SdkStore;

public class AppContextProvider implements FactoryResult {
    public PaymentService paymentService;
    public Context context;
    public SdkStore serviceLocator;

    public static String getSdkVersion() {
        // The platform API level as a decimal string, for example "33".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public final Context getContext() {
        if (this.context == null) {
            this.context = SdkStore.appContext;
        }
        return this.context;
    }

    @Override
    public final void init(SdkStore serviceLocator, SdkStore.Options serviceOptions) {
        this.context = SdkStore.appContext;
        // Requires the locator to provide PaymentService at init time; the returned instance is
        // stored as is.
        this.paymentService = serviceLocator.get(PaymentService.class);
        this.serviceLocator = serviceLocator;
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }
}
