/*
 * Launches the app's screens and dialogs. Each start method builds an Intent or a dialog fragment,
 * attaches its arguments and starts or shows it. Several of them delegate to a matching
 * create...Intent method, which returns the Intent without starting it so callers can launch it
 * themselves. Most arguments travel as extras under the "ARGUMENTS" key. Some intents are built on
 * the application context instead of the caller's. The static Instance is shared, and its only
 * state is the last delight menu dialog it created.
 */
package com.zenroro.b2b.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.contactus.ContactUsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.delightmenu.DelightMenuFragment;
import com.zenroro.b2b.faq.FaqActivity;
import com.zenroro.b2b.favorites.FavoritesActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.redirection.UrlRedirectionDialog;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.utils.PDPUtils;
import com.zenroro.b2b.webview.WebViewActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppFactory {

    /**
     * Holds the most recent dialog created by startDelightMenu and is replaced on each call; no
     * other method reads it.
     */
    DelightMenuFragment delightMenuDialog;

    public AppFactory() {
    }

    /**
     * Eagerly created shared instance returned by getInstance; the public constructor still allows
     * separate instances, each with its own delightMenuDialog.
     */
    public static AppFactory Instance = new AppFactory();
    public static AppFactory getInstance(){
        return Instance;
    }

    /**
     * Opens product listing filtered to one promotion: the offer's display name becomes the single
     * value under the "promotion" key of the request's filterBy map.
     */
    public static final void startPLPActivity(OfferVOTransform offerVO, Activity activity){

        // Starts with an empty filter map sized for the one entry added below, so the request
        // carries only the promotion filter.
        Filters filters = new Filters(false,false,new HashMap<String, List>(1));

        // The numeric values are passed to the request as they stand; the filters object built
        // above becomes the request's filters, which the next lines fill.
        StylesListRequest stylesListRequest = new StylesListRequest(20,1,filters);

        List filtercodelist  = new ArrayList<>(1);
        filtercodelist.add(new PromotionFilter(offerVO.getDisplayName()));
        // Writes through getFilters().getFilterBy(), so the list ends up inside the same map the
        // request was built with; the raw List type lets a PromotionFilter go in without a typed
        // list.
        stylesListRequest.getFilters().getFilterBy().put("promotion",filtercodelist);

        // The display name is passed again as the first argument, and the second is left null.
        ProductListingArgument productListingArgument = new ProductListingArgument(offerVO.getDisplayName(),null,stylesListRequest);

        Bundle bundle = new Bundle();

        // The listing screen's arguments are stored under this key; anything reading this bundle
        // needs the exact same key.
        bundle.putParcelable("PRODUCT_LISTING_ARGS", productListingArgument);
        startPLPActivity(bundle, activity);
    }

    public static final void startPLPActivity(Bundle bundle, Context activity) {
        activity.startActivity(createPlpActivityIntent(bundle, activity));
    }

    /**
     * Copies every entry of the given bundle into the Intent's extras, so the key set by the
     * caller is what the listing screen receives.
     */
    public static Intent createPlpActivityIntent(Bundle bundle, Context activity){
        Intent intent = new Intent(activity, PLPActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static final void startCheckoutActivity(Context context) {
        // The Intent targets the application context, but it is started from the caller's context;
        // REORDER_TO_FRONT brings an existing checkout screen forward instead of stacking another
        // one.
        Intent intent = new Intent(CommonUtil.getAppContext(), CheckoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Uses the same constructor value, 1, as createMyBagIntent, so both open checkout with
        // identical arguments.
        CheckoutActivityArguments mCheckoutActivityArguments = new CheckoutActivityArguments(1);
        intent.putExtra("ARGUMENTS", mCheckoutActivityArguments);
        context.startActivity(intent);
    }

    public void startLoginActivity(Context mActivity, LoginActivityArgument loginActivityArgument) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("ARGUMENTS", loginActivityArgument);
        mActivity.startActivity(intent);
    }

    /**
     * ACTION_VIEW lets the system choose a handler for the URI; NEW_TASK allows starting it from a
     * context that is not an activity.
     */
    public Intent createSocialIntent(Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void startWebView(String url, String title, Context mActivity) {
        // A null URL returns without doing anything; a null title is still passed through.
        if (url == null)
            return;
        mActivity.startActivity(createWebViewIntent(url, title, mActivity));
    }

    public Intent createWebViewIntent(String url, String title, Context mActivity){
        Intent webViewIntent = new Intent(mActivity, WebViewActivity.class);
        // The URL travels under "ARGUMENTS" and the title under "TITLE"; the web view screen must
        // read these two keys.
        webViewIntent.putExtra("ARGUMENTS", url);
        webViewIntent.putExtra("TITLE", title);
       return webViewIntent;
    }

    public void startSearchActivity() {
        // Starts from the application context, which is why createSearchActivityIntent sets
        // NEW_TASK; Android requires that flag when the starter is not an activity.
        CommonUtil.getAppContext().startActivity(createSearchActivityIntent());
    }

    public Intent createSearchActivityIntent(){
        Intent intent = new Intent(CommonUtil.getAppContext(), SearchActivity.class);
        // SINGLE_TOP reuses a search screen that is already on top of its task instead of creating
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public Intent createAllBrandsIntent(Context context) {
        return  new Intent(context, BrandListActivity.class);
    }

    public void startHomeActivity(Context mActivity) {
        Intent intent = new Intent(CommonUtil.getAppContext(), BaseBrandActivity.class);
        // A default-constructed BrandParams is always sent, so the home screen opens with no
        // brand-specific values.
        BrandParams mBrandParams = new BrandParams();
        intent.putExtra("ARGUMENTS", mBrandParams);
        mActivity.startActivity(intent);
    }

    public void startContactUs(Context venueMapsActivity) {
        // An empty help category is passed when none is given, so the extra is present but blank.
        startContactUs(venueMapsActivity, "");
    }

    public void startContactUs(Context venueMapsActivity, String helpCat){
        venueMapsActivity.startActivity(createContactUsIntent(venueMapsActivity, helpCat));
    }

    public Intent createContactUsIntent(Context venueMapsActivity, String helpCat){
        Intent intent = new Intent(venueMapsActivity, ContactUsActivity.class);
        intent.putExtra("ARGUMENTS", helpCat);
        return intent;
    }

    public Intent createPDPWithSKUIntent(String skuId){
       // NEW_TASK is set because the Intent is built on the application context, which lets it be
       // started from any context.
       Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the SKU is set; the style id is null, so the product screen gets a SKU-only lookup.
        ProductArguments productArguments = new ProductArguments(null,skuId,false);
        intent.putExtra("ARGUMENTS", productArguments);
        return intent;
    }

    public Intent createMyBagIntent(Context venueMapsActivity){
        Intent intent = new Intent(venueMapsActivity, CheckoutActivity.class);
        CheckoutActivityArguments mCheckoutActivityArguments = new CheckoutActivityArguments(1);
        intent.putExtra("ARGUMENTS", mCheckoutActivityArguments);
        return intent;
    }

    public void startPDPWithStyleId(String styleId, Context context) {
        context.startActivity(createPDPWithStyleIdIntent(styleId, context));
    }

    public Intent createPDPWithStyleIdIntent(String styleId, Context context){
        Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
        // The mirror of the SKU case: the style id is set and the SKU is null.
        ProductArguments productArguments = new ProductArguments(styleId,null,false);
        intent.putExtra("ARGUMENTS", productArguments);
        return intent;
    }

    public void startPDPWithStyleId(String styleId, String colorId, Context activity) {
        Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
        // Four-argument form that also carries a color id alongside the style id.
        ProductArguments productArguments = new ProductArguments(styleId, null,colorId, false);
        intent.putExtra("ARGUMENTS", productArguments);
        activity.startActivity(intent);
    }

    public void startPDPWithSkuId(String skuId, String color, Context activity) {
        Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
        // Four-argument form pairing the SKU with a color value and a null style id.
        ProductArguments productArguments = new ProductArguments(null, skuId, color, false);
        intent.putExtra("ARGUMENTS", productArguments);
        activity.startActivity(intent);
    }

    public void startChooseAddressDialog(int chooseAddressValue, FragmentManager fm) {

        // Fixed title "Change Address"; the overload below takes the title from the caller.
        MyAddressArguments myAddressArguments = new MyAddressArguments(chooseAddressValue, "Change Address", null);

        ChooseAddressDialog chooseAddressDialog = ChooseAddressDialog.newInstance(myAddressArguments);
        // "Choose Address" is the fragment tag; both overloads use it, so the manager registers
        // either dialog under the same tag.
        chooseAddressDialog.show(fm, "Choose Address");
    }

    public void startChooseAddressDialog(int modeFlagPDP, FragmentManager fm, String title){
        MyAddressArguments myAddressArguments = new MyAddressArguments(modeFlagPDP, title, null);

        ChooseAddressDialog chooseAddressDialog = ChooseAddressDialog.newInstance(myAddressArguments);
        chooseAddressDialog.show(fm, "Choose Address");
        return;
    }

    public final void startFavouritesActivity(Activity mActivity) {
        // Opens on tab 0 when no tab is given.
        startFavouritesActivity(mActivity, 0);
    }

    public final void startFavouritesActivity(Activity mActivity, int tabPosition) {
        mActivity.startActivity(createFavouritesActivityIntent(mActivity, tabPosition));

    }

    public final Intent createFavouritesActivityIntent(Activity mActivity, int tabPosition) {
        Intent intent = new Intent(mActivity, FavoritesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle mBundle = new Bundle();
        // The tab index sits inside a nested Bundle under "DATA", so the receiver must read "DATA"
        // first and then "POSITION".
        mBundle.putInt("POSITION", tabPosition);
        intent.putExtra("DATA", mBundle);
        return intent;
    }

    public final void startChekoutActivity(Activity mActivity, int checkoutFlag, ShippingFragmentArguments shippingFragmentArguments) {
        Intent intent = new Intent(mActivity, CheckoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        CheckoutActivityArguments mCheckoutActivityArguments = new CheckoutActivityArguments(checkoutFlag);
        // Shipping arguments ride inside the checkout arguments instead of as a separate extra.
        mCheckoutActivityArguments.setShippingFragmentArguments(shippingFragmentArguments);
        intent.putExtra("ARGUMENTS", mCheckoutActivityArguments);
        // Started for a result with the PDP_CHECKOUT request code, so mActivity's onActivityResult
        // can tell this checkout's result apart from others.
        mActivity.startActivityForResult(intent, PDPUtils.PDPAction.PDP_CHECKOUT.getValue());
    }

    public final void startRedirectionDialog(UrlRedirectionArguments mUrlRedirectionArguments, AppCompatActivity activity) {

        // Skips showing when the host activity is already finishing, so no dialog is attached to a
        // closing screen; the FragmentManager overload below has no such check.
        if (activity.isFinishing()) {
            return;
        }

        UrlRedirectionDialog mUrlRedirectionDialog = new UrlRedirectionDialog();
        Bundle mBundle = new Bundle();
        // The redirection arguments go into the fragment's arguments bundle under "ARGUMENTS"
        // before show, so the dialog can read them once it is created.
        mBundle.putParcelable("ARGUMENTS", mUrlRedirectionArguments);
        mUrlRedirectionDialog.setArguments(mBundle);
        mUrlRedirectionDialog.show(activity.getSupportFragmentManager(), "Redirection");
    }

    public final void startRedirectionDialog(UrlRedirectionArguments mUrlRedirectionArguments, FragmentManager fragmentManager) {
        UrlRedirectionDialog mUrlRedirectionDialog = new UrlRedirectionDialog();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("ARGUMENTS", mUrlRedirectionArguments);
        mUrlRedirectionDialog.setArguments(mBundle);
        mUrlRedirectionDialog.show(fragmentManager, "Redirection");
    }

    public final void startDelightMenu(FragmentManager fragmentManager) {
        // Drops the reference to any earlier dialog without dismissing it, then creates and shows
        // a fresh one under the "delight" tag on each call.
        if (delightMenuDialog != null) {
            delightMenuDialog = null;
        }

        delightMenuDialog = new DelightMenuFragment();

        delightMenuDialog.show(fragmentManager, "delight");
    }

    public final void startFaq(Activity activity) {
        // Opens the FAQ screen with no extras, starting it from the given activity.
        activity.startActivity(new Intent(activity, FaqActivity.class));
    }
}
