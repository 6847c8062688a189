/*
 * Holds app-wide state in static fields: the application context, network connector singletons,
 * two preference stores, an event dispatcher, the favourites repository, the guest sync manager
 * and pixel sizes derived from the display. init must run first, since the getters just return
 * fields it fills, and getFloatValue reads the context init stores. destroy clears only the
 * context, dispatcher and preference stores. Other code reaches the dispatcher through
 * getmDispatcher to register listeners.
 */
package com.zenroro.b2b.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.zenroro.b2b.R;
import com.zenroro.b2b.client.BackgroundRetrofitConnector;
import com.zenroro.b2b.client.BlackBoltRetrofitConnector;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.events.EventDispatcher;
import com.zenroro.b2b.delightmenu.DelightMenuInteractor;
import com.zenroro.b2b.delightmenu.DelightMenuItem;
import com.zenroro.b2b.delightmenu.IDelightVOTransform;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.myaccount.login.GuestDataSyncManager;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class APPNucleus {

    private static Context mApplicationContext;
    /**
     * Held weakly, so getmDispatcher yields null once nothing else strongly references the
     * dispatcher.
     */
    private static WeakReference<EventDispatcher> mDispatcher;
    final static String APP_PREFERENCES = "APP_PREFERENCES";
    final static String USER_PREFERENCES = "USER_PREFERENCES";
    private static LocaleStore appPreferences;
    private static LocaleStore userPreferences;
    private static BackgroundRetrofitConnector backgroundAPIClient;
    private static UIRetrofitConnector uiAPIClient;
    private static BlackBoltRetrofitConnector keycloackAPIClient;
    private static FavouritesRepo favouritesRepo;
    private static GuestDataSyncManager guestDataSyncManager;
    /**
     * Set in init from the isTablet boolean resource.
     */
    public static boolean tablet;

    private static float deviceDensity;
    private static int scanFocusSize;
    private static int screenWidth, screenHeight;
    private static int halfScreenSize;
    private static int plpImageWidth;

    private static int brandImageSize;
    private static int plpImageHeight;
    private static int recentlyViewedTileWidth;
    private static int recentlyViewedTileHeight;

    private static int delightX, delightY;
    /**
     * The two connector getters are synchronized on the class, while init writes the connector
     * fields without locking.
     */
    public static synchronized BackgroundRetrofitConnector getBackgroundAPIClient() {
        return backgroundAPIClient;
    }

    public static synchronized UIRetrofitConnector getUiAPIClient() {
        return uiAPIClient;
    }

    public static BlackBoltRetrofitConnector getKeycloackAPIClient() {
        return keycloackAPIClient;
    }

    public static int getPlpImageHeight() {
        return plpImageHeight;
    }

    private static int myBagImageWidth,myBagImageHeight;
    private static int noDeliveryOptionHeight;

    public static int getMyBagImageWidth() {
        return myBagImageWidth;
    }

    public static int getMyBagImageHeight() {
        return myBagImageHeight;
    }

    public static int getRecentlyViewedTileWidth() {
        return recentlyViewedTileWidth;
    }

    public static int getRecentlyViewedTileHeight() {
        return recentlyViewedTileHeight;
    }

    public static int getScanFocusSize() {
        return scanFocusSize;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /* the span count of the grids whose spans are pixels: one span a pixel of the screen width */
    public static int getGridSpanCount() {
        return screenWidth;
    }

    public static int getBrandImageSize() {
        return brandImageSize;
    }

    public static int getPlpImageWidth() {
        return plpImageWidth;
    }

    public static int getHalfScreenSize() {
        return halfScreenSize;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static GuestDataSyncManager getGuestDataSyncManager() {
        return guestDataSyncManager;
    }

    public static int getDelightX() {
        return delightX;
    }

    public static void setDelightX(int delightX) {
        APPNucleus.delightX = delightX;
    }

    public static int getDelightY() {
        return delightY;
    }

    public static void setDelightY(int delightY) {
        APPNucleus.delightY = delightY;
    }

    public static final Context getAppContext() {
        return mApplicationContext;
    }

    public static final boolean isDebug() {
        return true;
    }


    public static final void init(Context context) {
        AppFirebaseManager.getInstance().initFirebase(context);
        // The context is stored before the size calculations, because getFloatValue reads it
        // through getAppContext.
        mApplicationContext = context;
        backgroundAPIClient = BackgroundRetrofitConnector.getInstance();
        uiAPIClient = UIRetrofitConnector.getInstance();
        keycloackAPIClient = BlackBoltRetrofitConnector.getInstnce();
        appPreferences = new LocaleStore(APP_PREFERENCES);
        userPreferences = new LocaleStore(USER_PREFERENCES);
        mDispatcher = new WeakReference<>(EventDispatcher.acquire());
        favouritesRepo = FavouritesRepo.getInstance();
        guestDataSyncManager = GuestDataSyncManager.getInstance();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The shorter display side is taken as the width and the longer as the height, so the
        // values don't depend on orientation; a 1920x1080 landscape display gives width 1080 and
        // height 1920.
        screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // With width 1080, the brand image size is 540 and the scan focus size is 675.
        brandImageSize = (screenWidth)/2;
        scanFocusSize = (int) (0.625f * screenWidth); //5/8 focus size
        float imageScaleFactor = getFloatValue(R.dimen.image_scale_factor);
        float deliveryFactor = getFloatValue(R.dimen.no_delivery_scale_factor);
        // Half the width minus twice padding_3: with width 1080 and padding_3 of 12 px this is 540
        // - 24 = 516. The height is 516 times image_scale_factor, truncated.
        plpImageWidth = (screenWidth)/2;
        plpImageWidth = plpImageWidth - (2*context.getResources().getDimensionPixelSize(R.dimen.padding_3));
        plpImageHeight = (int) (plpImageWidth*imageScaleFactor);

        // A quarter of the width, e.g. 270 for 1080. The bag image height and the no-delivery
        // height both scale this same width by their own resource factors.
        myBagImageWidth = (int) (.25*screenWidth);
        myBagImageHeight = (int) (myBagImageWidth*imageScaleFactor);
        noDeliveryOptionHeight = (int) (myBagImageWidth*deliveryFactor);

        halfScreenSize = screenWidth/2;
        screenHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // The division by 2.3 is truncated before padding_8 is subtracted: 1080 / 2.3 = 469.56
        // becomes 469.
        recentlyViewedTileWidth = (int) (screenWidth/2.3f) - context.getResources().getDimensionPixelSize(R.dimen.padding_8);
        recentlyViewedTileHeight = (int) (recentlyViewedTileWidth*imageScaleFactor);
        deviceDensity = context.getResources().getDisplayMetrics().density;
        tablet = context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Returns null if the weakly held dispatcher is gone, and throws NullPointerException before
     * init or after destroy, since mDispatcher is then null.
     */
    public static EventDispatcher getmDispatcher() {
        return mDispatcher.get();
    }

    public static FavouritesRepo getFavouritesRepo() {
        return favouritesRepo;
    }

    public static LocaleStore getAppPreferences() {
        return appPreferences;
    }

    public static LocaleStore getUserPreferences() {
        return userPreferences;
    }



    /**
     * Connectors, repositories, the tablet flag and all sizes keep their values. getFloatValue
     * then throws NullPointerException, because the context is null.
     */
    public static final void destroy() {
        mApplicationContext = null;
        mDispatcher = null;
        appPreferences = null;
        userPreferences = null;
    }

    public static void showToast(String message){
        Toast.makeText(getAppContext(),message,Toast.LENGTH_SHORT).show();
    }

    public static void startDelightInteractor() {
        // Passes null as the first argument along with the io scheduler. The subscriber's three
        // callbacks are empty, so nothing here uses the emitted items or errors.
        DelightMenuInteractor.getInstance(null, Schedulers.io(), new Subscriber<List<DelightMenuItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<DelightMenuItem> delightVOTransforms) {

            }
        });
    }

    public static float getDeviceDensity() {
        return deviceDensity;
    }

    public static float getFloatValue(int resource) {
        // Resolves the resource, following references, into a TypedValue and reads it as a float.
        // It uses the stored application context, so init must have run.
        TypedValue typedValue = new TypedValue();
        APPNucleus.getAppContext().getResources().getValue(resource, typedValue, true);
        return typedValue.getFloat();
    }

    public static int getNoDeliveryOptionHeight() {
        return noDeliveryOptionHeight;
    }

}
