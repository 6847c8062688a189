/*
 * Shows a pincode-based filter list for one filter category, in delivery-time mode when the
 * category's filter type is "delivery_time" and in nearby-store mode otherwise. The pincode comes
 * from the parent FilterFragment's stylesListRequest, from the "PREF_KEY_RECENT_PIN" preference,
 * or from a SearchSuggestionsActivity result. updateRequest writes it, plus a spinner radius in
 * store mode, into that shared request. getUpdatedResponse sends the request and keeps the body on
 * the parent. makeCategoryModel copies the data into filterCategory, and updateView binds it to a
 * FilterDefaultAdapter. Checkbox taps dispatch FILTER_SELECTION_EVENT, and isUpdatedResponse
 * decides whether onResume fetches again.
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivery Options
 */
public class FilterOmniFragment extends Fragment implements EventListener {
    /**
     * Bundle key that newInstance uses to store the FilterCategory and onCreate uses to read it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Null until the first updateView call, and set back to null when the pincode is empty. It is
     * rebuilt when the category's filter type differs from the adapter's type.
     */
    private FilterDefaultAdapter mAdapter;
    /**
     * The list inside it is replaced by makeCategoryModel with the latest response data. Its
     * filter type selects delivery or store mode in isDeliveryTime.
     */
    public FilterCategory filterCategory;
    /**
     * Host fragment that owns the shared stylesListRequest and the last delivery and store
     * responses. It is set to null in onDestroy, which is why the network callbacks test it before
     * use.
     */
    private FilterFragment parentFragment;
    private SearchView pincodeText;
    private FrameLayout progressLayout;
    private RelativeLayout errorTextView;
    private LinearLayout storeDistanceLayout;
    private AppCompatSpinner storeDistanceSpinner;
    private RecyclerView mRecyclerView;
    /**
     * Labels from R.array.store_distance_list. getRadiusFromSpinnerString parses their leading
     * number, and updateStoreDistanceLayout finds a position by building a "N km" or "N kms"
     * label.
     */
    private List<String> storeDistanceArray;
    /**
     * Request code for the suggestions activity, matched in onActivityResult.
     */
    private final int REQUEST_CODE = 1002;
    /**
     * The current pincode. Null means none is known yet, and an empty string causes
     * getUpdatedResponse to clear the list without sending a request.
     */
    private String pincode;
    private LinearLayout noDeliveryError;
    private ConstraintLayout message;
    private ImageView noDeliveryOptionImage;
    /**
     * Taken from the "SIZE_COUNT" argument. A value of zero shows the size nudge, and CLEAR_ALL
     * resets it to zero.
     */
    private int sizeItemSelectedCount;
    /**
     * True once a response (or a synthesized empty one) for the current pincode has been applied.
     * onResume fetches only while it is false, and updateView shows the no-result views only when
     * it is true.
     */
    private boolean isUpdatedResponse = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FilterOmniFragment.
     */
    public static FilterOmniFragment newInstance(FilterCategory param1) {
        // Arguments survive fragment recreation, so onCreate reads the category back from them
        // instead of relying on a field.
        FilterOmniFragment fragment = new FilterOmniFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterOmniFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterCategory = getArguments().getParcelable(ARG_PARAM1);
        }

        try {
            // If the cast fails, the exception is only logged and parentFragment stays null.
            parentFragment = (FilterFragment) getParentFragment();
        } catch (Exception exp) {
            AppLogger.error("FilterDefFrag", "Listener exception ");
        }

        // Takes the initial pincode from the sub-request that matches this category's mode. If
        // that sub-request is absent, pincode stays null and onStart falls back to the saved
        // recent pin.
        if (isDeliveryTime()) {
            if (parentFragment.stylesListRequest.getDeliveryOptionsRequest() !=null)
                pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
        } else {
            if (parentFragment.stylesListRequest.getStoreRequest() !=null)
                pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
        }
        // Arrays.asList returns a fixed-size list backed by the array. It is only read later,
        // through get and indexOf.
        storeDistanceArray = Arrays.asList(getResources().getStringArray(R.array.store_distance_list));
        isUpdatedResponse = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter_omni, container, false);
        pincodeText = view.findViewById(R.id.pincode_edittext);
        mRecyclerView = view.findViewById(R.id.omni_recycler);
        storeDistanceLayout = view.findViewById(R.id.storesDistanceLayout);
        storeDistanceSpinner = view.findViewById(R.id.distanceSpinner);
        progressLayout = view.findViewById(R.id.progressFrame);
        errorTextView = view.findViewById(R.id.omni_error);
        TextView emoji = view.findViewById(R.id.emoji);
        emoji.setText("\uD83D\uDE1E");
        noDeliveryError = view.findViewById(R.id.no_delivery_option_container);
        noDeliveryOptionImage = view.findViewById(R.id.no_delivery_option_image);
        message = view.findViewById(R.id.size_nudge_zenroro);
        // A missing "SIZE_COUNT" defaults to 0, which makes displaySizeSelectionMessage show the
        // nudge.
        sizeItemSelectedCount = getArguments().getInt("SIZE_COUNT", 0);
        displaySizeSelectionMessage();

        // A tap on the mask view opens the suggestions screen. The pincode itself only changes
        // through onActivityResult, not through typing in the SearchView.
        view.findViewById(R.id.pincode_view_mask).setOnClickListener(v -> onPincodeViewClick());

        // Walks the SearchView's children to restyle its inner text field.
        changeSearchViewTextColor(pincodeText);

        ImageRepository.loadImage(getContext(), R.drawable.no_deliver_options, noDeliveryOptionImage, getClass().getSimpleName(), false);

        return view;
    }

    /**
     * This method only ever shows the nudge. It is hidden elsewhere, in getUpdatedResponse, for
     * delivery mode only.
     */
    private void displaySizeSelectionMessage() {
        if(sizeItemSelectedCount == 0){
            message.setVisibility(View.VISIBLE);
        }
    }

    private void onPincodeViewClick() {
        Intent intent = new Intent(getActivity(), SearchSuggestionsActivity.class);
        // Passes the text currently in the query so the suggestions screen starts from it.
        intent.putExtra("PIN_CODE", pincodeText.getQuery().toString());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or cancelled results, are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String pin = data.getStringExtra("PIN_CODE");
            if (pin != null && getActivity() != null) {
                // Saves the chosen pin as the recent pin, which onStart and
                // updateView(FilterCategory) fall back to.
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", pin);
                // onResume runs after this callback. Picking the same pin as before sets the flag
                // to true, so no request is sent; a different pin leaves it false, so onResume
                // fetches. For example, current "A" and picked "A" gives true, while picked "B"
                // gives false.
                isUpdatedResponse = pincode != null && pincode.equals(pin);
                pincode = pin;
                updateRequest();
            }
        }
    }

    private void updateRequest() {
        // Without a pincode the shared request is left as it is.
        if (pincode == null) return;
        if (isDeliveryTime()) {
            // In delivery mode the delivery options request is replaced with one carrying only the
            // pincode.
            parentFragment.stylesListRequest.setDeliveryOptionsRequest(new PinCodeRequest(pincode));
        } else {
            // getSelectedItemPosition returns -1 when nothing is selected. In that case the else
            // branch keeps any existing radius.
            if (storeDistanceSpinner != null && storeDistanceSpinner.getSelectedItemPosition() >= 0) {
                parentFragment.stylesListRequest.setStoreRequest(
                        new PinCodeRequest(pincode,
                                getRadiusFromSpinnerString(storeDistanceArray.get(storeDistanceSpinner.getSelectedItemPosition())),
                                "km"));
            } else {
                // With no usable selection, the store request is rebuilt only when it is missing
                // or its pincode differs, using a default 10 km radius. A request for the same
                // pincode keeps its radius.
                if (parentFragment.stylesListRequest.getStoreRequest() == null
                        || !parentFragment.stylesListRequest.getStoreRequest().getPincode().equals(pincode))
                    parentFragment.stylesListRequest.setStoreRequest(new PinCodeRequest(pincode, 10, "km"));
            }
        }
    }

    /**
     * Example: "5 kms" splits into ["5", "kms"] and returns 5. A null label or a one-word label
     * returns 10. A first word that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getRadiusFromSpinnerString(String distance) {
        if (distance == null) return 10;
        String numbers[] = distance.split(" ");
        if (numbers.length < 2) return 10;
        return Integer.parseInt(numbers[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The saved pin is used only when onCreate found none in the parent request.
        if (APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null && pincode == null) {
            pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        }
        // Sets up the hint and spinner before updateRequest, so that the store radius is read from
        // the restored spinner position.
        updateStoreDistanceLayout();
        updateRequest();
        // The listener is registered here and removed in onStop, so CLEAR_ALL is handled only
        // while the fragment is started.
        APPNucleus.getmDispatcher().addEventListener("CLEAR_ALL", this);
    }

    /**
     * Depth-first walk. The first TextView reached is restyled and recursion stops there, while
     * ViewGroups pass the call to each child in turn.
     */
    private void changeSearchViewTextColor(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                // The setTextAppearance(int) overload exists only from API 23, so older devices
                // use the overload that takes a Context.
                if (Build.VERSION.SDK_INT < 23) {
                    textView.setTextAppearance(getActivity(), R.style.avenir_roman_14);
                } else {
                    textView.setTextAppearance(R.style.avenir_roman_14);
                }
                textView.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                view.setPadding(0, 0, 0, 0);
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    changeSearchViewTextColor(child);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring the registration in onStart.
        APPNucleus.getmDispatcher().removeEventListener("CLEAR_ALL", this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the current pincode without submitting the query.
        pincodeText.setQuery(pincode, false);
        // Fetches only when no current response has been applied for a non-empty pincode. A return
        // with the same pin from suggestions, or an earlier successful fetch, skips this.
        if (!isUpdatedResponse && pincode != null && !pincode.isEmpty())
            getUpdatedResponse();
    }

    /**
     * true shows the error view for the current mode and hides the other one; false hides both.
     */
    private void noResult(boolean val) {
        if (val) {
            if (isDeliveryTime()) {
                noDeliveryError.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                noDeliveryError.setVisibility(View.GONE);
            }
        } else {
            errorTextView.setVisibility(View.GONE);
            noDeliveryError.setVisibility(View.GONE);
        }
    }

    private void getUpdatedResponse() {
        // An empty or null pincode clears the list and drops the adapter, so the next updateView
        // creates a new one. No request is sent.
        if (pincode == null || pincode.isEmpty()) {
            noResult(false);
            if (mAdapter != null) {
                mRecyclerView.setAdapter(null);
                mAdapter = null;
            }
            return;
        }
        noResult(false);
        showProgress(true);
        // Each branch posts the whole shared stylesListRequest to the endpoint for its mode.
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
        // touch views directly.
        if (isDeliveryTime()) {
            // In delivery mode the size nudge is hidden while results load.
            message.setVisibility(View.GONE);
            APPNucleus.getUiAPIClient().deliveryOptionsDetails(parentFragment.stylesListRequest).enqueue(new Callback<OmniFilterResponse>() {
                @Override
                public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {

                    showProgress(false);

                    if (response.isSuccessful()) {


                        if (parentFragment != null) {
                            parentFragment.deliveryOptionsResponse = response.body();
                            isUpdatedResponse = true;
                            // Refreshes the hint and spinner, since the parent's request may have
                            // changed while the call was in flight.
                            updateStoreDistanceLayout();
                            makeCategoryModel();
                            updateView();
                        }

                    } else {
                        // On an HTTP error isUpdatedResponse stays false. makeCategoryModel then
                        // keeps whatever response the parent already holds, no no-result view is
                        // shown, and the next onResume tries again.
                        AppLogger.error(getClass().getSimpleName(), "delivery options error" + response.message());
                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }

                    }
                }

                @Override
                public void onFailure(Call<OmniFilterResponse> call, Throwable t) {

                    showProgress(false);

                    // A JsonSyntaxException is treated as "no options". An empty
                    // OmniFilterResponse with status true is built, so makeCategoryModel sets an
                    // empty list and updateView shows the no-result view.
                    if (t != null && t instanceof JsonSyntaxException) {
                        //special handing for no delivery options response
                        if (parentFragment != null) {
                            parentFragment.deliveryOptionsResponse = new OmniFilterResponse();
                            parentFragment.deliveryOptionsResponse.status = true;
                            parentFragment.deliveryOptionsResponse.data = new ArrayList<>();
                            isUpdatedResponse = true;
                            updateStoreDistanceLayout();
                            makeCategoryModel();
                            updateView();
                        }

                    } else {
                        AppLogger.error(getClass().getSimpleName(), "delivery options failed");
                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }
            });
        } else {
            // In store mode the nudge is shown again if no size is selected.
            displaySizeSelectionMessage();
            APPNucleus.getUiAPIClient().nearbyStoreDetails(parentFragment.stylesListRequest).enqueue(new Callback<OmniFilterResponse>() {
                @Override
                public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {
                    showProgress(false);

                    if (response.isSuccessful()) {
                        if (parentFragment != null) {
                            parentFragment.nearbyStoreResponse = response.body();
                            isUpdatedResponse = true;
                            makeCategoryModel();
                            updateView();
                        }
                    } else {
                        // makeCategoryModel returns at once when parentFragment is null, so this
                        // branch keeps going without its own check.
                        AppLogger.error(getClass().getSimpleName(), "nearby options error" + response.message());
                        makeCategoryModel();
                        updateView();
                    }
                }

                @Override
                public void onFailure(Call<OmniFilterResponse> call, Throwable t) {

                    showProgress(false);

                    if (t != null && t instanceof JsonSyntaxException) {
                        //special handing for no nearby options response
                        if (parentFragment != null) {
                            // Same empty-result handling as in delivery mode, but stored in
                            // nearbyStoreResponse and without refreshing the distance layout.
                            parentFragment.nearbyStoreResponse = new OmniFilterResponse();
                            parentFragment.nearbyStoreResponse.status = true;
                            parentFragment.nearbyStoreResponse.data = new ArrayList<>();
                            isUpdatedResponse = true;
                            makeCategoryModel();
                            updateView();
                        }

                    } else {
                        AppLogger.error(getClass().getSimpleName(), "nearby options failed");
                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }
            });
        }
    }

    /**
     * Every mode decision in the fragment goes through this string comparison on the category's
     * filter type.
     */
    private boolean isDeliveryTime() {
        FilterCategory filterCategory = this.filterCategory;
        return filterCategory.getFilterType().equals("delivery_time");
    }

    private void updateView() {
        pincodeText.setQuery(pincode, false);
        // A new adapter and layout manager are created on first use or when the category's filter
        // type changed. Otherwise the existing adapter only swaps its data source.
        if (mAdapter == null || !mAdapter.getFilterType().equals(filterCategory.getFilterType())) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, "", v -> {
                // Rows carry their item value as the view tag. The value is mapped back to a list
                // position, and -1 (value not found) is ignored.
                int position = filterCategory.getPositionForValue((String) v.getTag());
                if (position != -1) {
                    FilterItem item = filterCategory.getList().get(position);
                    // Toggles the checkbox, dispatches the new state, then stores it on the item.
                    // The event carries the flag explicitly, so it does not depend on the item
                    // being updated first.
                    boolean flag = !item.isSelected();
                    ((CheckBox) v).setChecked(flag);
                    updateFilterRequest(filterCategory, item, flag);
                    item.setSelected(flag);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateDataSource(filterCategory, "");
        }

        // The no-result view needs an empty list, a non-empty pincode and an applied response. An
        // empty list after an HTTP failure or before any response therefore shows no error.
        if ((filterCategory == null || filterCategory.getList().size() == 0)
                && pincode != null && pincode.isEmpty() == false && isUpdatedResponse) {
            noResult(true);
        } else {
            noResult(false);
        }
    }

    /**
     * Copies the parent's latest response data for the current mode into a new ArrayList on
     * filterCategory; the items themselves are shared. Null data leaves the existing list
     * unchanged.
     */
    private void makeCategoryModel() {
        // special handling if getting null
        if (parentFragment == null)
            return;
        if (isDeliveryTime()) {
            if (parentFragment.deliveryOptionsResponse != null && parentFragment.deliveryOptionsResponse.data != null) {
                filterCategory.setList(new ArrayList<>(parentFragment.deliveryOptionsResponse.data));
            }
        } else {
            if (parentFragment.nearbyStoreResponse != null && parentFragment.nearbyStoreResponse.data != null) {
                filterCategory.setList(new ArrayList<>(parentFragment.nearbyStoreResponse.data));
            }
        }
    }

    /**
     * Entry point for a new category. With the same filter type, it only rebinds:
     * makeCategoryModel may overwrite the new category's list with cached response data. With a
     * different type, it switches mode. That means marking the response stale, taking the pincode
     * from the matching sub-request or the saved pin (default ""), rewriting the request and
     * fetching.
     */
    public void updateView(FilterCategory filterCategory) {
        if (this.filterCategory.getFilterType().equals(filterCategory.getFilterType())) {
            this.filterCategory = filterCategory;
            makeCategoryModel();
            updateView();
        } else {
            isUpdatedResponse = false;
            this.filterCategory = filterCategory;
            if (isDeliveryTime()) {
                if (parentFragment.stylesListRequest.getDeliveryOptionsRequest() != null
                        && parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode() != null) {
                    pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
                } else {
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                }
            } else {
                if (parentFragment.stylesListRequest.getStoreRequest() != null
                        && parentFragment.stylesListRequest.getStoreRequest().getPincode() != null) {
                    pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
                } else {
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                }
            }
            updateStoreDistanceLayout();
            updateRequest();
            getUpdatedResponse();
        }
    }

    /**
     * Called from onStart, from updateView(FilterCategory), and after a successful delivery
     * response. Each call in store mode builds a fresh spinner adapter.
     */
    private void updateStoreDistanceLayout() {
        if (isDeliveryTime()) {
            storeDistanceLayout.setVisibility(View.GONE);
            pincodeText.setQueryHint(getResources().getString(R.string.pincode_hint));
        } else {
            pincodeText.setQueryHint(getResources().getString(R.string.enter_pincode_text));
            storeDistanceLayout.setVisibility(View.VISIBLE);
            StoreDistanceAdapter customDropDownAdapter = new StoreDistanceAdapter(getContext(), storeDistanceArray);
            storeDistanceSpinner.setAdapter(customDropDownAdapter);

            // The listener is removed while the saved radius is restored and attached again
            // afterwards.
            storeDistanceSpinner.setOnItemSelectedListener(null);
            if (parentFragment.stylesListRequest.getStoreRequest() != null) {
                // Turns the stored radius back into a label to find its position. For example,
                // radius 1 gives "1 km" and 5 gives "5 kms". A label not in the array gives
                // indexOf -1.
                int index = parentFragment.stylesListRequest.getStoreRequest().getRadius();

                String storeString = index == 1 ? index + " km" : index + " kms";
                storeDistanceSpinner.setSelection(storeDistanceArray.indexOf(storeString));
            } else {
                // With no store request, position 3 of store_distance_list is preselected.
                storeDistanceSpinner.setSelection(3);
            }
            storeDistanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A new distance marks the response as stale, writes the new radius into the
                    // store request and fetches again.
                    isUpdatedResponse = false;
                    updateRequest();
                    getUpdatedResponse();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        pincodeText.setQuery(pincode, false);
    }

    /**
     * The list and the progress frame are never visible together.
     */
    private void showProgress(boolean val) {
        if (val) {
            mRecyclerView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    // Drop the parent reference so it is not kept after destruction
    @Override
    public void onDestroy() {
        super.onDestroy();
        parentFragment = null;
    }

    /**
     * Spinner adapter over the distance labels. It keeps its own reference to the same list it
     * passes to ArrayAdapter.
     */
    public class StoreDistanceAdapter extends ArrayAdapter<String> {
        private List<String> list = new ArrayList<String>();

        public StoreDistanceAdapter(Context context, List<String> list) {
            super(context, R.layout.adapter_filter_distance_spinner_dropdown, list);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The dropdown row reuses convertView when given one. The inflated root is cast straight
         * to TextView.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.adapter_filter_distance_spinner_dropdown, parent, false);
            }
            TextView t = (TextView) view;
            t.setText(getItem(position));
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * The closed-spinner view is inflated fresh on every call, with no recycling, and the
         * label goes into text1.
         */
        private View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.adapter_filter_distance_spinner, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.text1);
            textView.setText(list.get(position));

            return view;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only CLEAR_ALL is handled. It fetches again for the current pincode and resets the size
        // count so the nudge shows again.
        switch (event.getType()) {
            case "CLEAR_ALL":
                getUpdatedResponse();
                sizeItemSelectedCount = 0;
                displaySizeSelectionMessage();
                break;
        }

    }

    /**
     * Wraps the category, the item and its new selected state in a FilterUpdateEvent under "DATA",
     * then dispatches it as FILTER_SELECTION_EVENT through APPNucleus's dispatcher.
     */
    private void updateFilterRequest(FilterCategory filterCategory, FilterItem filterItem, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(filterCategory, filterItem, flag));
        CoreEvent coreEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }
}
