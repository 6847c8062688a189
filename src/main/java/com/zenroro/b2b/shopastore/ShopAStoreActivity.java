/*
 * Hosts a map-and-list screen of stores, driven by a StorePickUpArguments parcel whose viewType
 * selects between a store-pickup request and a shop-a-store request keyed by pin code and brand.
 * Lifecycle hooks bind the map, check Play services and start the first presenter load, while
 * pin-code and brand pickers return through onActivityResult to edit the request and reload.
 * Clicks reach the activity as dispatcher events, registered only between onResume and onPause,
 * and a WAITING_FOR_RESULT intent extra (saved and restored across recreation) records whether a
 * picker is open. Store actions either return the chosen Store to the caller, open a dialer or
 * maps app, or open a product listing filtered to that store.
 */
package com.zenroro.b2b.shopastore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.plp.ProductListingArgument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.utils.PDPUtils;
import app.core.AppUtils;

public class ShopAStoreActivity extends BaseStateActivity<LoadingViewState, ShopAStoreView, ShopAStorePresenter> {


    // viewType 12 is store pickup, 13 is shop a store
    private StorePickUpArguments arguments;

    @Override
    public Class<ShopAStorePresenter> getPresenterClass() {
        return ShopAStorePresenter.class;
    }

    @Override
    public Class<ShopAStoreView> getViewClass() {
        return ShopAStoreView.class;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result means no picker is open any more, so the flag is cleared before the
        // request code is examined.
        getIntent().putExtra("WAITING_FOR_RESULT", false);
        String brand;
        if (requestCode == PDPUtils.PDPAction.PDP_PIN_SUG.getValue()) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String pinCode = data.getStringExtra("PIN_CODE");
            if (pinCode == null || pinCode.isEmpty()) {
                return;
            }
            // Reloads only when the chosen pin differs from the one already in the active request,
            // e.g. current "560001" and returned "560001" does nothing, while "560034" clears
            // markers, stores the pin and refetches.
            if ((arguments.viewType == 13 && !pinCode.equals(arguments.getShopAStoreRequest().pinCode)) ||
                    (arguments.getViewType() == 12 && !pinCode.equals(arguments.getStorePickupRequest().pincode))) {

                // The map is set asynchronously from onBindView, so it may still be null here.
                if (view.map != null) {
                    view.map.clear();
                }
                if (arguments.viewType == 13) {
                    arguments.getShopAStoreRequest().pinCode = pinCode;
                } else {
                    arguments.getStorePickupRequest().pincode = pinCode;
                }

                presenter.load(arguments);
                view.showProgress("");
                view.searchInput.setText(pinCode);
            }
        } else if (requestCode == 4660) {
            if (resultCode != RESULT_OK) {
                // Cancelling the brand picker while the brand field is still empty leaves the
                // screen, since the shop-a-store flow has nothing to load without a brand.
                if (resultCode == RESULT_CANCELED && view.brandSearchInput.getText().length() < 1) {
                    onBackPressed();
                }
                return;
            }

            brand = data.getStringExtra("BRAND");
            ArrayList<String> brandNames = data.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS");

            // A null brand or the same parent brand as before leaves the request and map
            // untouched.
            if (brand == null || brand.equals(arguments.getShopAStoreRequest().parentBrand)) {
                return;
            }

            if (view.map != null) {
                view.map.clear();
            }

            // "All Brands" is stored as an empty child-brand list, which onCreatePresenter turns
            // back into the "All Brands" label; any other choice takes the returned legal brand
            // names.
            if (brand.equals("All Brands")) {
                arguments.getShopAStoreRequest().brands = new ArrayList<>();
            } else {
                // set the child brand
                arguments.getShopAStoreRequest().brands = brandNames;
            }
            // set parentBrand name
            arguments.getShopAStoreRequest().parentBrand = brand;

            if (!brand.isEmpty()) {
                // With a brand but no pin code yet, the pin picker is opened in turn, and its
                // result performs the load.
                if (arguments.getShopAStoreRequest().pinCode == null || arguments.getShopAStoreRequest().pinCode.isEmpty()) {
                    openPinCodeSearch();
                } else {
                    presenter.load(arguments);
                    view.showProgress("");
                }
            }

            view.brandSearchInput.setText(brand);
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Only the view type 12 flow reports RESULT_CANCELED to its caller; the other flow
        // finishes without setting a result.
        if (arguments.getViewType() == 12) {
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }

    @Override
    protected void onBindView() {
        // Arguments must be read here first, because every later lifecycle and event method
        // dereferences them.
        arguments = getIntent().getParcelableExtra("ARGUMENTS");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(view);
        view.brandSearchInput.setVisibility(arguments.viewType == 13 ? View.VISIBLE : View.GONE);
        view.searchInput.setVisibility(arguments.viewType == 13 ? View.VISIBLE : View.GONE);
        NowAnalytics.getInstance().logScreenView(arguments.viewType == 13 ? 25 : 32, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The waiting flag is copied back into the intent before super.onCreate, so that anything
        // the base creation reaches reads the restored value rather than a stale one.
        if (savedInstanceState != null) {
            getIntent().putExtra("WAITING_FOR_RESULT"
                    , savedInstanceState.getBoolean("WAITING_FOR_RESULT", false));
        }
        super.onCreate(savedInstanceState);
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
        // Any status other than SUCCESS returns false; a dialog is shown only when the library
        // reports the error as user-resolvable.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        2404).show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onCreatePresenter() {

        // Without Play services the base presenter setup and the first load are skipped entirely.
        if (!checkPlayServices()) {
            return;
        }
        super.onCreatePresenter();
        // Clears leftover store bounds and the count label so a reload does not show the previous
        // result's values.
        view.storeBounds = null;
        view.storeCount.setText("");
        switch (arguments.viewType) {
            case 12:
                view.searchInput.setText(arguments.getStorePickupRequest().pincode);
                if (view.map != null) {
                    view.map.clear();
                }
                view.bottomSheet.setState(3);
                view.showProgress("");
                presenter.load(arguments);
                break;

            case 13:
                view.searchInput.setText(arguments.getShopAStoreRequest().pinCode);
                if (view.map != null) {
                    view.map.clear();
                }
                view.bottomSheet.setState(3);
                view.showProgress("");

                // Loads only when a pin code is present and a brand list exists; an empty list
                // still counts and is labelled "All Brands".
                if (arguments.getShopAStoreRequest().pinCode != null && !arguments.getShopAStoreRequest().pinCode.isEmpty()
                        && arguments.getShopAStoreRequest().brands != null) {
                    presenter.load(arguments);
                    view.brandSearchInput.setText(arguments.getShopAStoreRequest().brands.isEmpty() ? "All Brands" :
                            arguments.getShopAStoreRequest().parentBrand);

                } else {
                    // The error type 3 given here is the value checked just below to decide
                    // whether to open the brand picker.
                    view.showError("Please select brand and pincode", 3);
                }

                if (getview().getViewState().getErrorType() == 3) {
                    // If a picker was already open when the activity was recreated, a second brand
                    // picker is not launched on top of it.
                    if (!getIntent().getBooleanExtra("WAITING_FOR_RESULT", false)) {
                        openBrandSearch();
                    }
                }
            default:
                break;
        }
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("VIEW_OBJECTS_READY_EVENT")) {
            fillPinCodeField();
        } else if (event.getType().equals("STORE_PICKUP_CTA_EVENT")) {
            CoreEvent bundle = (CoreEvent) event;
            // DATA is an index into the presenter's result list, and TYPE picks the action taken
            // on that store.
            int dataPos = bundle.getmExtra().getInt("DATA");
            switch (bundle.getmExtra().getInt("TYPE")) {
                case 2:
                    // Type 2 hands the raw Store back to the caller as the RESULT parcelable with
                    // RESULT_OK and closes the screen.
                    Intent data = new Intent();
                    Store raw = presenter.getResult().get(dataPos).getRaw();
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("RESULT", raw);
                    data.putExtras(bundle1);
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 3:
                    view.focusStoreMarker(dataPos, presenter.getResult().get(dataPos).getLocation());
                    break;
                case 7:
                    dialStore(dataPos);
                    break;
                case 4:
                    // The store's fc id and fcName, read through a cast to StoreVOTransform, seed
                    // the product listing together with the shop-a-store pin code.
                    openProductListing(presenter.getResult().get(dataPos).getFcId(),
                            arguments.getShopAStoreRequest().pinCode,
                            ((StoreVOTransform) presenter.getResult().get(dataPos)).fcName);
                    break;
                case 5:
                    openStoreMap(dataPos);
                    break;
            }
        } else if (event.getType().equals("SEARCH_CLICK_EVENT")) {
            // Opens the pin picker seeded with the active flow's current pin, but, unlike
            // openPinCodeSearch, does not set the waiting flag.
            Intent intent = new Intent(this, SearchSuggestionsActivity.class);
            intent.putExtra("PIN_CODE", arguments.viewType == 13 ? arguments.getShopAStoreRequest().pinCode : arguments.getStorePickupRequest().pincode);
            startActivityForResult(intent, PDPUtils.PDPAction.PDP_PIN_SUG.getValue());
        } else if (event.getType().equals("BRAND_SEARCH_CLICK_EVENT")) {
            openBrandSearch();
        } else if (event.getType().equals("CLOSE_EVENT")) {
            onBackPressed();
        } else {
            // The only other registered event is RETRY_BUTTON_CLICK, which refetches with the
            // current arguments.
            presenter.load(arguments);
            view.showProgress("");
        }

    }


    private void dialStore(int position) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        // The store's phone number becomes a tel: URI for the dialer, which only prefills the
        // number and places no call.
        i.setData(Uri.parse("tel:" + presenter.getResult().get(position).getPhoneNumber()));
        // Checking for a handler first avoids starting an intent no installed app can take;
        // without one a toast is shown instead.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        } else {
            AppUtils.showShortToast(getApplicationContext().getResources().getString(R.string.callOtionNotAvailable));
        }
    }

    private void openProductListing(String storeId, String pinCode, String storeName) {
        Bundle bundle = new Bundle();
        // Builds a listing request filtered by nearby_stores to this single store, with a 10 km
        // pin-code store search, and opens the listing screen with the store name as its title
        // argument.
        HashMap<String, List> filters = new HashMap<>();
        List<String> selectedStore = new ArrayList<>();
        selectedStore.add(storeId);
        filters.put("nearby_stores", selectedStore);
        StylesListRequest plpRequest = new StylesListRequest(20, 1, new Filters(false, false, filters));
        plpRequest.setStoreRequest(new PinCodeRequest(pinCode, 10, "km"));
        plpRequest.setSource("globalSearch");
        plpRequest.setQueryApplied("");
        bundle.putParcelable("PRODUCT_LISTING_ARGS",
                new ProductListingArgument(storeName, null, plpRequest));
        startActivity(new Intent(this, com.zenroro.b2b.plp.PLPActivity.class).putExtras(bundle));
    }

    private void openBrandSearch() {
        // Only view type 13 shows a brand field, so in the other flow this does nothing.
        if (arguments.viewType == 13) {
            Intent intent = new Intent(this, SearchBrandActivity.class);
            // The flag is set before launching so that a recreation while the picker is open does
            // not start another one.
            getIntent().putExtra("WAITING_FOR_RESULT", true);
            startActivityForResult(intent, 4660);
        }
    }

    private void openPinCodeSearch() {
        Intent intent = new Intent(this, SearchSuggestionsActivity.class);
        intent.putExtra("PIN_CODE", arguments.viewType == 13 ? arguments.getShopAStoreRequest().pinCode : arguments.getStorePickupRequest().pincode);
        getIntent().putExtra("WAITING_FOR_RESULT", true);
        startActivityForResult(intent, PDPUtils.PDPAction.PDP_PIN_SUG.getValue());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed when the screen leaves the foreground, so clicks dispatched while
        // paused are not handled here.
        APPNucleus.getmDispatcher().removeEventListener("VIEW_OBJECTS_READY_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("STORE_PICKUP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("BRAND_SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration mirrors onPause, and its six types are the only events onEvent can receive.
        APPNucleus.getmDispatcher().addEventListener("VIEW_OBJECTS_READY_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("STORE_PICKUP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("BRAND_SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    private void openStoreMap(int position) {
        Uri uri = buildMapUri(presenter.getResult().get(position).getLocation(),
                ((StoreVOTransform) presenter.getResult().get(position)).fcName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app able to open the URI nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public Uri buildMapUri(LatLng latLng, String Label) {
        // Builds a maps URL whose daddr parameter carries the latitude and longitude, e.g. 12.97
        // and 77.59 give "daddr=12.97,77.59".
        return Uri.parse("http://maps.google.com/maps?&" +
                "daddr=" + latLng.latitude + "," + latLng.longitude);
    }


    private void fillPinCodeField() {
        // Called from the VIEW_OBJECTS_READY_EVENT handler; the null check guards against the
        // event arriving while no view is bound.
        if (view != null) {
            view.searchInput.setText(arguments.viewType == 13 ?
                    arguments.getShopAStoreRequest().pinCode : arguments.getStorePickupRequest().pincode);
        }
    }

    @Override
    protected void pageRefresh() {
        // Re-reads arguments from the intent and starts a load only when the presenter holds no
        // result yet, so a refresh with data already loaded does not refetch.
        arguments = (StorePickUpArguments)getIntent().getParcelableExtra("ARGUMENTS");
        if (presenter.getResult() == null) {
            presenter.load(arguments);
            view.showProgress("Loading");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Persists the waiting flag so onCreate can put it back into the intent after recreation.
        outState.putBoolean("WAITING_FOR_RESULT", getIntent().getBooleanExtra("WAITING_FOR_RESULT", false));
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }
}
