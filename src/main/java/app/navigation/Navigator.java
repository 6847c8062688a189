/*
 * Builds intents and shows dialogs for the app's screens from one shared instance. The open and
 * start methods either call a create...Intent method or build the intent inline, then pass it to
 * startActivity. Dialog helpers wrap their arguments in a Bundle and show a fragment. The static
 * product-listing helpers turn a promotion's display name into a filtered listing request before
 * launching the listing screen. Intents built from the application context get
 * FLAG_ACTIVITY_NEW_TASK where they are created to be started from any context, and the only
 * instance state is the last delight menu shown.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import address.AddressListFragment;

import com.zenroro.b2b.utils.PDPUtils.PDPAction;

import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.checkout.promotions.newpromo.model.CouponDetails;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.contactus.ContactUsActivity;
import com.zenroro.b2b.delightmenu.DelightMenuFragment;
import com.zenroro.b2b.faq.FaqActivity;
import com.zenroro.b2b.favorites.FavoritesActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.plp.business.PromoDataTransform;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.redirection.UrlRedirectionFragment;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.webview.WebViewActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.prisarel.lib.utils.CommonUtil;

public class Navigator {

  /**
   * Set on every showDelightDialog call and shared by every user of the single instance, since all
   * callers reach the same object through getInstance.
   */
  DelightMenuFragment delightFragment;

  /**
   * Created eagerly when the class loads and returned by getInstance; the field is public and not
   * final, so code can reassign it.
   */
  public static Navigator instance = new Navigator();

  public static Navigator getInstance() {
    return instance;
  }

  /**
   * open redirection dialog
   */
  public final void showRedirectionDialog(UrlRedirectionArguments arguments, AppCompatActivity activity) {
    // activity is going away, do nothing
    if (activity.isFinishing()) return;
    // create the redirection dialog
    UrlRedirectionFragment dialog = new UrlRedirectionFragment();
    // The three redirection helpers all pass their arguments under the key "ARGUMENTS" and use the
    // tag "Redirection", so they create the same dialog and differ only in how it is shown.
    Bundle bundle = new Bundle();
    bundle.putParcelable("ARGUMENTS", arguments);
    dialog.setArguments(bundle);
    // show adds the fragment and commits the transaction itself, so the caller does nothing more
    // once this returns.
    dialog.show(activity.getSupportFragmentManager(), "Redirection");
  }

  /**
   * open redirection dialog
   */
  public final void showRedirectionInManager(UrlRedirectionArguments arguments, FragmentManager manager) {
    // create the redirection dialog
    UrlRedirectionFragment dialog = new UrlRedirectionFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("ARGUMENTS", arguments);
    dialog.setArguments(bundle);
    // There is no activity to ask here, so unlike showRedirectionDialog no isFinishing check is
    // made before showing.
    dialog.show(manager, "Redirection");
  }

  /**
   * open redirection dialog through the given transaction
   */
  public final void showRedirectionInTransaction(UrlRedirectionArguments arguments, FragmentTransaction transaction) {
    // create the redirection dialog
    UrlRedirectionFragment dialog = new UrlRedirectionFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("ARGUMENTS", arguments);
    dialog.setArguments(bundle);
    // put the transaction on the back stack before showing the dialog with it
    transaction.addToBackStack(null);
    // show(transaction, tag) adds the dialog to the given transaction and commits it, so the
    // caller must not commit that transaction again; a back press then pops this entry and removes
    // the dialog.
    dialog.show(transaction, "Redirection");
  }

  public void startSearch() {
    // Starts from the application context, which is why createSearchIntent sets
    // FLAG_ACTIVITY_NEW_TASK.
    CommonUtil.getAppContext().startActivity(createSearchIntent());
  }

  public void openWebView(String url, String title, Context context) {
    // A null url starts nothing, but a null title is still passed on as the "TITLE" extra.
    if (url == null) return;
    context.startActivity(createWebViewIntent(url, title, context));
  }

  public Intent createWebViewIntent(String url, String title, Context context) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("ARGUMENTS", url);
    intent.putExtra("TITLE", title);
    return intent;
  }

  public Intent createSearchIntent() {
    Intent intent = new Intent(CommonUtil.getAppContext(), SearchActivity.class);
    // setFlags replaces any existing flags. NEW_TASK lets the application context start the
    // intent, and SINGLE_TOP reuses a search screen already on top of the task instead of stacking
    // a second one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  public Intent createViewIntent(Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // NEW_TASK lets the caller start this intent from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  public Intent createBrandListIntent(Context context) {
    return new Intent(context, BrandListActivity.class);
  }

  public Intent createContactUsIntent(Context context, String s) {
    Intent intent = new Intent(context, ContactUsActivity.class);
    intent.putExtra("ARGUMENTS", s);
    return intent;
  }

  /**
   * openCouponProducts, openOfferProducts and openPromoProducts build the same request and differ
   * only in where the display name comes from. That name is used twice: as the listing title and
   * as the one promotion filter value.
   */
  public static final void openCouponProducts(CouponDetails couponDetails, Activity activity) {
    Filters filters = new Filters(false, false, new HashMap<String, List>(1));
    ArrayList arrayList = new ArrayList(1);

    StylesListRequest request = new StylesListRequest(20, 1, filters);
    ((List) arrayList).add(new PromotionFilter(couponDetails.getDisplayName()));
    // The one-element list is stored in the request's filter map under the key "promotion".
    request.getFilters().getFilterBy().put("promotion", arrayList);

    ProductListingArgument listingArgument =
        new ProductListingArgument(couponDetails.getDisplayName(), null, request);
    Bundle bundle = new Bundle();
    // The listing argument is passed under "PRODUCT_LISTING_ARGS", and createProductListingIntent
    // copies it into the intent's extras.
    bundle.putParcelable("PRODUCT_LISTING_ARGS", listingArgument);
    startProductListing(bundle, activity);
  }

  public static final void openOfferProducts(OfferVOTransform offerVOTransform, Activity activity) {
    Filters filters = new Filters(false, false, new HashMap<String, List>(1));
    ArrayList arrayList = new ArrayList(1);

    StylesListRequest request = new StylesListRequest(20, 1, filters);
    ((List) arrayList).add(new PromotionFilter(offerVOTransform.getDisplayName()));
    request.getFilters().getFilterBy().put("promotion", arrayList);

    ProductListingArgument listingArgument =
        new ProductListingArgument(offerVOTransform.getDisplayName(), null, request);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PRODUCT_LISTING_ARGS", listingArgument);
    startProductListing(bundle, activity);
  }

  public static final void openPromoProducts(PromoDataTransform promoDataVO, Activity activity) {
    Filters filters = new Filters(false, false, new HashMap<String, List>(1));
    ArrayList arrayList = new ArrayList(1);

    StylesListRequest request = new StylesListRequest(20, 1, filters);
    ((List) arrayList).add(new PromotionFilter(promoDataVO.getDisplayName()));
    request.getFilters().getFilterBy().put("promotion", arrayList);

    ProductListingArgument listingArgument =
        new ProductListingArgument(promoDataVO.getDisplayName(), null, request);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PRODUCT_LISTING_ARGS", listingArgument);
    startProductListing(bundle, activity);
  }

  public static final void startProductListing(Bundle bundle, Context context) {
    // Static, so the static promotion helpers can call it without the instance; those helpers pass
    // an Activity as the context.
    context.startActivity(createProductListingIntent(bundle, context));
  }

  public static Intent createProductListingIntent(Bundle bundle, Context context) {
    Intent intent = new Intent(context, PLPActivity.class);

    // putExtras copies every entry of the bundle into the intent, so keys such as
    // "PRODUCT_LISTING_ARGS" reach the listing screen as top-level extras.
    intent.putExtras(bundle);
    return intent;
  }

  public final Intent createFavoritesIntent(Activity activity, int position) {
    Intent intent = new Intent(activity, FavoritesActivity.class);
    // REORDER_TO_FRONT brings a favorites screen already in the task to the front instead of
    // creating another one.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    Bundle data = new Bundle();
    data.putInt("POSITION", position);
    // The position is nested in its own bundle under "DATA" rather than stored directly as an
    // extra. For example, openFavorites passes position 0 through this path.
    intent.putExtra("DATA", data);
    return intent;
  }

  public Intent createCheckoutIntent(Context context) {
    Intent intent = new Intent(context, CheckoutActivity.class);
    // Uses a fixed constructor value of 1, whereas startCheckoutForResult passes the caller's
    // requestCode into the same constructor.
    CheckoutActivityArguments arguments = new CheckoutActivityArguments(1);
    intent.putExtra("ARGUMENTS", arguments);
    return intent;
  }

  public Intent createProductIntent(String productId) {
    // The intent is built from the application context and flagged NEW_TASK so it can be started
    // from any context. The productId goes into the second ProductArguments slot.
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("ARGUMENTS", new ProductArguments(null, productId, false));
    return intent;
  }

  public Intent createProductIntentForContext(String productId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    // Unlike createProductIntent, productId goes into the first ProductArguments slot and no
    // NEW_TASK flag is set; openProductPage starts it with the caller's context.
    intent.putExtra("ARGUMENTS", new ProductArguments(productId, null, false));
    return intent;
  }

  public void openContactUs(Context context) {
    openContactUsWithArgs(context, "");
  }

  public void openContactUsWithArgs(Context context, String s) {
    context.startActivity(createContactUsIntent(context, s));
  }

  public final void showDelightDialog(FragmentManager fragmentManager) {
    // drop the reference to the previous menu
    if (delightFragment != null) {
      delightFragment = null;
    }

    // we will need to show the menu so create the fragment
    delightFragment = new DelightMenuFragment();
    // A new fragment is created and shown on each call. Any earlier menu still on screen is not
    // dismissed here, only forgotten.
    delightFragment.show(fragmentManager, "delight");
  }

  public final void openFaq(Activity activity) {
    activity.startActivity(new Intent(activity, FaqActivity.class));
  }

  public final void openFavorites(Activity activity) {
    openFavoritesAt(activity, 0);
  }

  public final void openFavoritesAt(Activity activity, int position) {
    activity.startActivity(createFavoritesIntent(activity, position));
  }

  public final void startCheckoutForResult(Activity activity, int requestCode, ShippingFragmentArguments shippingFragmentArguments) {
    Intent intent = new Intent(activity, CheckoutActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    CheckoutActivityArguments arguments = new CheckoutActivityArguments(requestCode);
    arguments.setShippingFragmentArguments(shippingFragmentArguments);
    intent.putExtra("ARGUMENTS", arguments);
    // The caller's requestCode travels inside CheckoutActivityArguments, while the result comes
    // back under PDPAction.PDP_CHECKOUT's value. The caller's onActivityResult must therefore
    // match that value, not requestCode.
    activity.startActivityForResult(intent, PDPAction.PDP_CHECKOUT.getValue());
  }

  public void showChooseAddress(int requestCode, FragmentManager manager) {
    // Uses the fixed title "Change Address" with a null subtitle; showChooseAddressWithDetails
    // lets the caller supply both.
    AddressListFragment.newInstance(new MyAddressArguments(requestCode, "Change Address", null)).show(manager, "Choose Address");
  }

  public void showChooseAddressWithDetails(int requestCode, FragmentManager manager, String title, String subTitle) {
    AddressListFragment.newInstance(new MyAddressArguments(requestCode, title, subTitle)).show(manager, "Choose Address");
  }

  public void openBrands(Context context) {
    // The component is resolved from the application context, but the activity is started with the
    // caller's context, so no NEW_TASK flag is added.
    Intent intent = new Intent(CommonUtil.getAppContext(), BaseBrandActivity.class);
    intent.putExtra("ARGUMENTS", new BrandParams());
    context.startActivity(intent);
  }

  public void openLogin(Context context, LoginActivityArgument arguments) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("ARGUMENTS", arguments);
    context.startActivity(intent);
  }

  public void openProduct(String productId, String skuId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    // productId goes into the second slot and skuId into the third of the four-argument
    // ProductArguments constructor.
    intent.putExtra("ARGUMENTS", new ProductArguments(null, productId, skuId, false));
    context.startActivity(intent);
  }

  public void openProductPage(String id, Context context) {
    context.startActivity(createProductIntentForContext(id, context));
  }

  public void openProductWithStyle(String productId, String styleId, Context context) {
    Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class);
    // productId goes into the first slot and styleId into the third, the same slot order
    // createProductIntentForContext uses for productId.
    intent.putExtra("ARGUMENTS", new ProductArguments(productId, null, styleId, false));
    context.startActivity(intent);
  }
}
