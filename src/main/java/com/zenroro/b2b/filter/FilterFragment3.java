/*
 * Shows one store-availability or delivery-time filter category inside its parent filter fragment
 * and loads its options from the server for the current pincode. The pincode is taken from the
 * parent's request, then from the recent-pin preference, and can be changed through a search
 * activity whose result lands in onActivityResult. updateRequestPincode writes the pincode, and
 * the radius for store filters, into the parent's shared request. loadFilterOptions sends that
 * request and stores the reply on the parent. copyResponseToCategory and updateList then refresh
 * the list, the empty state and the size nudge. The responseReceived flag decides whether onResume
 * reloads and whether an empty list counts as "no results".
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.RemoteConfigManager;

import app.core.EventLogger;
import com.zenroro.b2b.utils.ImageRepository;

import com.google.gson.JsonSyntaxException;
import com.nnnow.arvind.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.request.PinCodeRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterFragment3 extends Fragment implements EventListener {

    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private SearchView pincodeView;
    private RecyclerView recycler;
    private LinearLayout storesDistanceLayout;
    private RelativeLayout errorLayout;
    private FilterItemAdapter adapter;
    private String pincode;
    /**
     * Category being shown; its list is replaced each time a server reply is copied in.
     */
    public FilterCategory category;
    /**
     * Parent fragment that owns the shared request and the cached replies; set to null in
     * onDestroy so late network callbacks can return early.
     */
    private FilterFragment2 filterParent;
    private FrameLayout progressFrame;
    /**
     * Size count read from the arguments; when it is 0 the size nudge is shown unless remote
     * config says single size.
     */
    private int sizeCount;
    private AppCompatSpinner distanceSpinner;
    /**
     * Radius labels from the store_distance_list resource, such as "1 km" or "5 kms"; parseRadius
     * turns the selected label back into a number.
     */
    private List<String> distanceOptions;
    private ImageView noDeliveryImage;
    private LinearLayout noDeliveryContainer;
    /**
     * Tag for the pincode search activity, checked in onActivityResult to pick out its result.
     */
    private final int requestCode = 1002;
    /**
     * True once a reply, or an empty reply built from a JSON parse error, has been stored for the
     * current pincode and radius; while false, onResume reloads and an empty list is not shown as
     * an error.
     */
    private boolean responseReceived = false;
    private ConstraintLayout sizeNudgeLayout;

    public FilterFragment3() {
        // Required empty public constructor
    }

    /**
     * Puts the pincode in the search box, then shows the category's items. A new adapter is built
     * only when none exists or the filter type has changed; otherwise the current adapter is given
     * the new category.
     */
    private void updateList() {

        pincodeView.setQuery(pincode, false);

        if (adapter == null || !adapter.getFilterType().equals(category.getFilterType())) {
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new FilterItemAdapter(getActivity(), category, "", FilterFragment3.this::onItemClicked);
            recycler.setAdapter(adapter);
        } else {
            adapter.updateCategory(category,"");
        }

        // The empty state appears only after a reply has arrived for a non-empty pincode and the
        // list is still empty, so a list that is merely still loading never shows it.
        if ((category == null || category.getList().size() == 0) && pincode != null && !pincode.isEmpty() && responseReceived) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
        }
    }

    /**
     * Walks the view tree of the SearchView and applies white text, the body style, the hint
     * colour and zero padding to every TextView it finds; other ViewGroups are searched
     * recursively.
     */
    private void styleViews(View view) {

        if (view != null) {
            if (view instanceof TextView) {
                TextView textview = (TextView) view;
                textview.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                textview.setTextAppearance(R.style.avenir_roman_14);
                textview.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                view.setPadding(0, 0, 0, 0);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); ++i) {
                    styleViews(group.getChildAt(i));
                }
            }
        }
    }

    /**
     * Only ever makes the nudge visible; hiding it is done in the delivery branch of
     * loadFilterOptions.
     */
    private void showSizeNudgeIfNeeded() {
        if (sizeCount == 0 && !RemoteConfigManager.getInstance().isSingleSize()) {
            sizeNudgeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the leading number of a label. For example, "5 kms" splits into ["5", "kms"] and gives
     * 5. Null, or a label with no space, gives the default of 10.
     */
    private int parseRadius(String value) {
        if (value == null) {
            return 10;
        }
        String[] split = value.split(" ");
        if (split.length < 2) {
            return 10;
        }
        return Integer.parseInt(split[0]);
    }

    /**
     * With a pincode set, it hides the empty state, shows the spinner, and calls the delivery or
     * the nearby-store endpoint with the parent's request. With no pincode, it removes the
     * adapter, which empties the list.
     */
    private void loadFilterOptions() {
        if (pincode != null && !pincode.isEmpty()) {
            setEmptyState(false);
            setLoading(true);

            Call<OmniFilterResponse> filterCall;

            // Delivery replies go to filterParent.filterResponse and nearby-store replies go to
            // pendingFilterResponse; copyResponseToCategory reads the same field that the matching
            // branch writes.
            if (isDeliveryFilter()) {
                sizeNudgeLayout.setVisibility(View.GONE);
                filterCall = APPNucleus.getUiAPIClient().deliveryOptionsDetails(filterParent.request);
                filterCall.enqueue(new Callback<OmniFilterResponse>() {
                    @Override
                    public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {
                        setLoading(false);
                        // The radius spinner is set up only after a successful reply. On an error
                        // status responseReceived stays false, so the next onResume tries again.
                        // The previous cached reply is still copied into the list.
                        if (response.isSuccessful()) {
                            if (filterParent == null) {return;}
                            filterParent.filterResponse = response.body();
                            responseReceived = true;

                            setupDistanceSpinner();

                        } else {
                            EventLogger.logInfo(getClass().getSimpleName(), "delivery options error" + response.message());
                            if (filterParent == null) {return;}
                        }
                        copyResponseToCategory();
                        updateList();
                    }

                    @Override
                    public void onFailure(Call<OmniFilterResponse> call, Throwable t) {
                        setLoading(false);
                        // A JSON parse error is treated as a successful reply with no data, so the
                        // user sees the "no delivery options" state and not a reload loop.
                        if (t != null && t instanceof JsonSyntaxException) {
                            if (filterParent == null) {return;}
                            filterParent.filterResponse = new OmniFilterResponse();
                            filterParent.filterResponse.status = true;
                            filterParent.filterResponse.data = new ArrayList<>();
                            responseReceived = true;

                            setupDistanceSpinner();

                        } else {
                            EventLogger.logInfo(getClass().getSimpleName(), "delivery options failed");
                            if (filterParent == null) {return;}
                        }
                        copyResponseToCategory();
                        updateList();
                    }
                });
            } else {

                // The nearby-store path skips setupDistanceSpinner because the spinner's own
                // listener is what starts a reload here.
                showSizeNudgeIfNeeded();
                filterCall = APPNucleus.getUiAPIClient().nearbyStoreDetails(filterParent.request);
                filterCall.enqueue(new Callback<OmniFilterResponse>() {
                    @Override
                    public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {

                        setLoading(false);

                        if (response.isSuccessful()) {
                            if (filterParent == null) {return;}
                            filterParent.pendingFilterResponse = response.body();
                            responseReceived = true;

                        } else {
                            EventLogger.logInfo(getClass().getSimpleName(), "nearby options error" + response.message());
                        }
                        copyResponseToCategory();
                        updateList();

                    }

                    @Override
                    public void onFailure(Call<OmniFilterResponse> call, Throwable t) {

                        setLoading(false);
                        // Like the delivery path, a JSON parse error becomes an empty successful
                        // reply, so the store empty state can appear.
                        if (t != null && t instanceof JsonSyntaxException) {
                            if (filterParent == null) {return;}
                            filterParent.pendingFilterResponse = new OmniFilterResponse();
                            filterParent.pendingFilterResponse.status = true;
                            filterParent.pendingFilterResponse.data = new ArrayList<>();
                            responseReceived = true;

                        } else {
                            EventLogger.logInfo(getClass().getSimpleName(), "nearby options failed");
                            if (filterParent == null) {return;}
                        }
                        copyResponseToCategory();
                        updateList();
                    }

                });
            }
        } else {
            // A null or empty pincode leaves nothing to query.
            setEmptyState(false);
            if (adapter != null) {
                recycler.setAdapter(null);
                adapter = null;
            }
        }
    }

    private boolean isDeliveryFilter() {
        return category.getFilterType().equals("delivery_time");
    }

    /**
     * The search box sits under a clickable mask, so a tap opens the pincode search activity and
     * the text is never edited in place.
     */
    private void onPincodeMaskClicked(View view) {
        openPincodeSearch();
    }

    /**
     * The row's tag holds the item value, which is used to find the item; getPositionForValue
     * returns -1 when it is not found, and the tap is then ignored. The new state is passed into
     * the event explicitly, and the item is flipped after the event is published.
     */
    private void onItemClicked(View view) {
        String tag = (String) view.getTag();
        int position = category.getPositionForValue(tag);
        if (position != -1) {
            FilterItem item = (FilterItem) category.getList().get(position);
            boolean selected = !item.isSelected();
            CheckBox cb = (CheckBox) view;
            cb.setChecked(selected);
            publishFilterSelection(category, item, selected);
            item.setSelected(selected);
        }
    }

    /**
     * Replaces the category list with a new list holding the cached reply's items, chosen by
     * filter type, so the category does not share the reply's list object. When there is no reply
     * or no data, the current list is kept.
     */
    private void copyResponseToCategory() {
        if (filterParent == null) { return;}
        if (isDeliveryFilter()) {
            if (filterParent.filterResponse == null || filterParent.filterResponse.data == null) {
                return;
            }
            category.setList(new ArrayList<>(filterParent.filterResponse.data));
        } else {
            if (filterParent.pendingFilterResponse == null || filterParent.pendingFilterResponse.data == null) {
                return;
            }
            category.setList(new ArrayList<>(filterParent.pendingFilterResponse.data));
        }
    }

    /**
     * The category is passed as a Parcelable in the arguments, so onCreate gets it back after the
     * fragment is recreated.
     */
    public static FilterFragment3 newInstance(FilterCategory category) {
        FilterFragment3 fragment = new FilterFragment3();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, category);
        fragment.setArguments(args);
        return fragment;
    }

    private void setEmptyState(boolean isEmpty) {

        // An empty delivery filter shows its own no-delivery container and returns before that
        // container would be hidden. An empty store filter shows the generic error layout.
        if (isEmpty) {
            if (isDeliveryFilter()) {
                noDeliveryContainer.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                return;
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            errorLayout.setVisibility(View.GONE);
        }

        noDeliveryContainer.setVisibility(View.GONE);
    }

    /**
     * Opens the search activity with the current query text; the result comes back through
     * onActivityResult with the matching requestCode.
     */
    private void openPincodeSearch() {
        Intent intent = new Intent(getActivity(), SearchSuggestionsActivity.class);
        CharSequence text = pincodeView.getQuery();
        intent.putExtra("PIN_CODE", text.toString());
        startActivityForResult(intent, requestCode);
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            recycler.setVisibility(View.GONE);
            progressFrame.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            progressFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a FILTER_SELECTION_EVENT through the app dispatcher, with the category, the item and
     * the new state packed into the bundle under "DATA".
     */
    private void publishFilterSelection(FilterCategory category, FilterItem item, boolean selected) {
        Bundle data = new Bundle();
        FilterUpdateEvent filterUpdateEvent = new FilterUpdateEvent(category, item, selected);
        data.putParcelable("DATA", filterUpdateEvent);
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", data);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }


    /**
     * Writes the pincode into the parent's shared request before any load. Delivery filters always
     * get a fresh delivery request. Store filters with no spinner selection keep any request for
     * the same pincode and otherwise default to 10 km. When a radius is selected, its label sets
     * the radius, so "25 kms" gives 25.
     */
    private void updateRequestPincode() {

        if (pincode == null) {return;}

        if (isDeliveryFilter()) {
            filterParent.request.setDeliveryOptionsRequest(new PinCodeRequest(pincode));
        } else if (distanceSpinner == null || distanceSpinner.getSelectedItemPosition() < 0) {
            if (filterParent.request.getStoreRequest() == null || !filterParent.request.getStoreRequest().getPincode().equals(pincode)) {
                filterParent.request.setStoreRequest(new PinCodeRequest(pincode, 10, "km"));
            }
        } else {
            filterParent.request.setStoreRequest(new PinCodeRequest(pincode, parseRadius(distanceOptions.get(distanceSpinner.getSelectedItemPosition())), "km"));
        }
    }

    /**
     * Delivery filters hide the radius row and use the delivery hint. Store filters rebuild the
     * spinner adapter and select the radius from the existing store request, or index 3 when there
     * is none.
     */
    private void setupDistanceSpinner() {

        if (isDeliveryFilter()) {
            storesDistanceLayout.setVisibility(View.GONE);
            pincodeView.setQueryHint(getResources().getString(R.string.pincode_hint));
        } else {
            pincodeView.setQueryHint(getResources().getString(R.string.enter_pincode_text));
            storesDistanceLayout.setVisibility(View.VISIBLE);
            DistanceAdapter distanceAdapter = new DistanceAdapter(getContext(), distanceOptions);
            distanceSpinner.setAdapter(distanceAdapter);
            // The listener is cleared while the selection is set from the request, and then
            // attached again.
            distanceSpinner.setOnItemSelectedListener(null);
            if (filterParent.request.getStoreRequest() != null) {
                int radius = filterParent.request.getStoreRequest().getRadius();
                // Rebuilds the label the same way the resource writes it, so a radius of 1 gives
                // "1 km" and a radius of 10 gives "10 kms"; indexOf then finds its position among
                // the options.
                String radiusString = radius == 1 ? radius + " km" : radius + " kms";
                distanceSpinner.setSelection(distanceOptions.indexOf(radiusString));
            } else {
                distanceSpinner.setSelection(3);
            }
            distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A new radius makes the stored reply stale, so the flag is cleared, the
                    // radius is written into the request, and the list is reloaded.
                    responseReceived = false;
                    updateRequestPincode();
                    loadFilterOptions();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        pincodeView.setQuery(pincode, false);
    }

    /**
     * With the same filter type, only the new category is swapped in and the cached reply is
     * copied into it, with no network call. With a different type, the pincode is taken from that
     * type's request, or from the recent-pin preference (default ""), and then the spinner, the
     * request and a fresh load follow in that order.
     */
    public void updateCategory(FilterCategory category) {
        if (this.category.getFilterType().equals(category.getFilterType())) {
            this.category = category;
            copyResponseToCategory();
            updateList();
        } else {
            responseReceived = false;
            this.category = category;

            if (isDeliveryFilter()) {
                if (filterParent.request.getDeliveryOptionsRequest() == null || filterParent.request.getDeliveryOptionsRequest().getPincode() == null) {
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                } else {
                    pincode = filterParent.request.getDeliveryOptionsRequest().getPincode();
                }
            } else {
                if (filterParent.request.getStoreRequest() == null || filterParent.request.getStoreRequest().getPincode() == null) {
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                } else {
                    pincode = filterParent.request.getStoreRequest().getPincode();
                }
            }

            setupDistanceSpinner();
            updateRequestPincode();
            loadFilterOptions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String newPincode = data.getStringExtra("PIN_CODE");
            if (newPincode != null && getActivity() != null) {
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", newPincode);
                responseReceived = pincode != null && pincode.equals(newPincode);
                pincode = newPincode;
                updateRequestPincode();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = (FilterCategory) getArguments().getParcelable(ARG_PARAM1);
        }
        try {
            filterParent = (FilterFragment2) getParentFragment();
        } catch (Exception e) {
            EventLogger.logInfo("FilterDefFrag", "Listener exception ");
        }
        if (isDeliveryFilter()) {
            if (filterParent.request.getDeliveryOptionsRequest() != null) {
                pincode = filterParent.request.getDeliveryOptionsRequest().getPincode();
            }
        } else if (filterParent.request.getStoreRequest() != null) {
            pincode = filterParent.request.getStoreRequest().getPincode();
        }
        distanceOptions = Arrays.asList(getResources().getStringArray(R.array.store_distance_list));
        responseReceived = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_omni, container, false);
        pincodeView = (SearchView) view.findViewById(R.id.pincode_edittext);
        recycler = (RecyclerView) view.findViewById(R.id.omni_recycler);
        storesDistanceLayout = (LinearLayout) view.findViewById(R.id.storesDistanceLayout);
        distanceSpinner = (AppCompatSpinner) view.findViewById(R.id.distanceSpinner);
        progressFrame = (FrameLayout) view.findViewById(R.id.progressFrame);
        errorLayout = (RelativeLayout) view.findViewById(R.id.omni_error);
        ((TextView) view.findViewById(R.id.emoji)).setText("\ud83d\ude1e");
        noDeliveryContainer = (LinearLayout) view.findViewById(R.id.no_delivery_option_container);
        noDeliveryImage = (ImageView) view.findViewById(R.id.no_delivery_option_image);
        sizeNudgeLayout = (ConstraintLayout) view.findViewById(R.id.size_nudge_zenroro);
        sizeCount = getArguments().getInt("SIZE_COUNT", 0);
        showSizeNudgeIfNeeded();
        view.findViewById(R.id.pincode_view_mask).setOnClickListener(FilterFragment3.this::onPincodeMaskClicked);
        styleViews(pincodeView);
        ImageRepository.loadImage(getContext(), R.drawable.no_deliver_options, noDeliveryImage, getClass().getSimpleName(), false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        filterParent = null;
    }

    @Override
    public void onEvent(Event event) {
        String type = event.getType();
        if (type.equals("CLEAR_ALL")) {
            loadFilterOptions();
            sizeCount = 0;
            showSizeNudgeIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pincodeView.setQuery(pincode, false);
        if (!responseReceived && pincode != null && !pincode.isEmpty()) {
            loadFilterOptions();
        }
    }

    @Override
    public void onStart() {
        // Falls back to the recent-pin preference only when the pincode is still unset. It then
        // prepares the spinner and the request before onResume loads, and registers for CLEAR_ALL,
        // which onStop removes again.
        super.onStart();
        if (APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null && pincode == null) {
            pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        }
        setupDistanceSpinner();
        updateRequestPincode();
        APPNucleus.getmDispatcher().addEventListener("CLEAR_ALL", this);
    }

    @Override
    public void onStop() {
        APPNucleus.getmDispatcher().removeEventListener("CLEAR_ALL", this);
        super.onStop();
    }


    /**
     * Spinner adapter for the radius labels. It reads the list given to it directly and inflates
     * its own closed and drop-down row layouts.
     */
    public class DistanceAdapter extends ArrayAdapter<String> {

        private Context context;
        private List<String> options;
        private List<String> filteredOptions = new ArrayList<>();
        /**
         * True when the options include a "Select" entry; the closed row then colours its divider
         * line grey.
         */
        private boolean hasSelectOption = false;

        public DistanceAdapter(@NonNull Context context, @NonNull List<String> objects) {
            super(context, R.layout.adapter_filter_distance_spinner_dropdown, objects);
            this.context = context;
            this.options = objects;

            if (objects.contains("Select")) {
                hasSelectOption = true;
            }
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity() != null ? getActivity() : context);
                convertView = inflater.inflate(R.layout.adapter_filter_distance_spinner_dropdown, parent, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(getItem(position));
            return convertView;
        }

        @Nullable
        @Override
        public String getItem(int position) {
            return options.get(position);
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, @Nullable View view, @NonNull ViewGroup parent) {
            return createDistanceView(i, view, parent);
        }

        /**
         * Builds the closed spinner row, shown with the selected label and a divider line.
         */
        private View createDistanceView(int position, View view, @NonNull ViewGroup parent) {
            // Always inflates a fresh row view
            LayoutInflater inflater = LayoutInflater.from(getActivity() != null ? getActivity() : context);
            view = inflater.inflate(R.layout.adapter_filter_distance_spinner, parent, false);

            TextView textView = view.findViewById(R.id.text1);
            View viewLine = view.findViewById(R.id.view_line);
            if (hasSelectOption) {
                viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.filter_grey));
            }

            textView.setText(options.get(position));

            return view;
        }
    }
}
