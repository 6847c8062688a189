/*
 * Shows stores both as map markers and as a list inside a bottom sheet, and keeps the two in step.
 * createView prepares the list, the sheet and their listeners. setStores draws markers and fits
 * the camera, or, if the map is not ready yet, parks the list in pendingStores until onMapReady
 * replays it. A marker tap is mapped back to a list position through storeMarkers, which scrolls
 * the list and adjusts the sheet. showStoreCount sizes the sheet and the map area from the store
 * count, and toolbar clicks are turned into CoreEvents for the app dispatcher.
 */
package com.zenroro.b2b.shopastore;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * The view also acts as the map's ready callback and marker-click listener, so onMapReady and
 * onMarkerClick below are called by the map itself.
 */
public class ShopAStoreView extends ProgressView<RecyclerView>
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {


    @BindView(R.id.brand_search_input)
    public AppCompatTextView brandSearchInput;

    @BindView(R.id.store_count)
    public AppCompatTextView storeCount;

    @BindView(R.id.tool_bar_back_button)
    public ImageView backButton;

    @BindView(R.id.store_list)
    public RecyclerView recyclerView;

    @BindView(R.id.linear_layout_bottom_sheet)
    public RelativeLayout cardView;

    @BindView(R.id.search_input)
    public TextView searchInput;
    /**
     * Stays null until onMapReady; isMapReady tests exactly this.
     */
    public GoogleMap map;
    /**
     * Taken from cardView in createView; every sheet state and peek change goes through it.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Built by setStores to cover every marker; onMapReady re-fits the camera to it and
     * onDestroyView clears it.
     */
    public LatLngBounds storeBounds;
    @BindView(R.id.shop_a_store_chip_container)
    protected LinearLayout chipContainer;
    @BindView(R.id.content_main)
    protected RelativeLayout mapContainer;

    /**
     * Element i is the marker for store i of the last non-empty list given to setStores, which is
     * how a tapped marker maps back to a list row.
     */
    private Marker[] storeMarkers;
    // stores received before the map was ready, shown once it is
    private List<StoreVOTransform> pendingStores;
    /**
     * Used as a rising z-index: setStores resets it to 0 and each focus increments it, so the most
     * recently focused marker draws above all others.
     */
    private int selectedMarkerIndex = 0;


    /**
     * Linear search by equals; returns -1 for a marker not in the array. storeMarkers must already
     * be built by setStores.
     */
    private int findMarkerIndex(Marker marker) {
        int i = 0;
        for (int length = storeMarkers.length; i < length; i++) {
            if (marker.equals(storeMarkers[i])) {
                return i;
            }
        }
        return -1;
    }

    private boolean isMapReady() {
        return map != null;
    }

    /**
     * Collapses the sheet, then animates the camera so storeBounds fits with padding_32 around it.
     * newLatLngBounds without a size can throw before the map has been laid out; such exceptions
     * are dropped and the camera stays where it is.
     */
    private void fitCameraToBounds(int storeSize) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(storeBounds, (int) view.getResources().getDimension(R.dimen.padding_32));
        try {
            map.animateCamera(update);
        } catch (Exception ignore) {
        }
    }


    /**
     * Puts the row at the top of the list (offset 0); relies on the LinearLayoutManager set in
     * createView.
     */
    private void scrollListTo(int indexToScroll) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(indexToScroll, 0);
    }

    /**
     * Lays the two search chips side by side only when both widths plus four horizontal margins
     * fit in the view width minus two back-button widths. Example: chips 200 and 250 plus 4×16
     * margins give 514, view 720 minus 2×56 gives 608, and 514 < 608, so the row goes horizontal.
     * Each branch also checks the current orientation, so the orientation is set only when it
     * actually changes.
     */
    private void updateChipOrientation() {

        if (chipContainer.getOrientation() == LinearLayout.VERTICAL &&
        searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() +
                (getContentView().getContext().getResources().getDimension(R.dimen.activity_horizontal_margin) * 4) < view.getMeasuredWidth() - (backButton.getMeasuredWidth() * 2)){
            chipContainer.setOrientation(LinearLayout.HORIZONTAL);
        } else if (chipContainer.getOrientation() == LinearLayout.HORIZONTAL &&
                searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() +
                        (getContentView().getContext().getResources().getDimension(R.dimen.activity_horizontal_margin) * 4) >= view.getMeasuredWidth() - (backButton.getMeasuredWidth() * 2)){
            chipContainer.setOrientation(LinearLayout.VERTICAL);
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        bottomSheet = BottomSheetBehavior.from(cardView);
        // Re-checks chip orientation only when the container's left edge moves; other layout
        // changes are ignored.
        chipContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(oldLeft != left)
                    updateChipOrientation();
            }
        });
        // Once a list scroll settles or goes idle the sheet expands; the dragging state leaves the
        // sheet alone.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            }
        });
    }

    public void setStores(List<StoreVOTransform> storeVOList) {
        if (isMapReady()) {
            // An empty list clears the markers and shrinks the peek to the header alone;
            // storeMarkers and storeBounds keep their previous values.
            if (storeVOList.size() < 1) {
                map.clear();
                applySheetPeek(storeVOList.size());
                return;
            }
            int i = 0;
            // New markers start at z-index 0, so the first focusStoreMarker call raises its marker
            // to 1.
            selectedMarkerIndex = 0;
            storeMarkers = new Marker[storeVOList.size()];
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Old markers are removed first; each location then widens the bounds builder, so
            // storeBounds encloses every store.
            map.clear();
            for (StoreVOTransform storeVO : storeVOList) {
                MarkerOptions o = new MarkerOptions().position(storeVO.getLocation()).icon(storeVO.balloonColor)
                        .zIndex(selectedMarkerIndex).snippet(storeVO.getInfo());
                // Array position i matches list position i, which findMarkerIndex depends on.
                storeMarkers[i++] = map.addMarker(o);
                builder.include(storeVO.getLocation());
            }
            storeBounds = builder.build();
            fitCameraToBounds(storeVOList.size());
        } else {
            // Only the most recent list is kept if this is called several times before the map is
            // ready.
            pendingStores = storeVOList;
        }
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    /*
    * This method will compute the height of sheet that will be shown in peek state in case of multiple stores
    * if only one store is found, that store's details will be fully visible
    * */
    int computePeekHeight(int storeCount) {
        // With no stores only the header is shown.
        if (storeCount == 0) {
            return (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
        }
        // Peek is header + measured height of the first list child + 40 px, e.g. 56 + 120 + 40 =
        // 216. If the layout manager or its first child is missing, the NullPointerException is
        // caught and the fallback below is used.
        try {
            int header = (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
            return header + recyclerView.getLayoutManager().getChildAt(0).getMeasuredHeight() + 40;
        } catch (NullPointerException ignore) {
        }
        // Fallback uses the minimum tile height from resources in place of a measured row.
        int header = (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_header_height);
        return header + 40 + (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_tile_min_height);
    }


    @Override
    protected int getLayout() {
        return R.layout.shop_a_store_layout;
    }

    /**
     * Jumps the camera (no animation) to zoom 15 on the location and raises the marker above every
     * earlier focused one. index must lie within storeMarkers.
     */
    public void focusStoreMarker(int index, LatLng location) {
        int nextZ_index = ++selectedMarkerIndex;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        storeMarkers[index].setZIndex(nextZ_index);
    }

    void applySheetPeek(int storeCount) {
        int peek = computePeekHeight(storeCount);
        bottomSheet.setPeekHeight(peek);
    }

    /**
     * Count 1 uses the singular string; otherwise the number is prefixed to the plural string,
     * e.g. 5 gives "5" + stores_found.
     */
    public void showStoreCount(int count) {
        storeCount.setText(count == 1 ? (getView().getContext().getString(R.string.one_store_found))
                : count + getView().getContext().getString(R.string.stores_found));
        applySheetPeek(count);
        updateCardHeight(count);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mapContainer.getLayoutParams();
        // The map area takes the screen height minus the peek, so it fills the space above the
        // collapsed sheet.
        layoutParams.height = APPNucleus.getScreenHeight() - computePeekHeight(count);
        mapContainer.setLayoutParams(layoutParams);
        mapContainer.invalidate();
    }

    /**
     * Card height is the header alone for 0 stores, half the screen for more than one, and for
     * exactly one it is header + first row height + 40, or 40 + the map bottom margin if no row
     * has been laid out yet.
     */
    void updateCardHeight(int storeCount) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cardView.getLayoutParams();
        int height;
        if (storeCount == 0)
            height = (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
        else if (storeCount == 1) {
            if (recyclerView.getChildAt(0) == null) {
                height = 40 + (int) view.getContext().getResources().getDimension(R.dimen.shop_a_store_map_margin_bottom);
            } else {
                height = (int) (40 + view.getResources().getDimension(R.dimen.shop_a_store_header_height) +
                        recyclerView.getChildAt(0).getMeasuredHeight());
            }
        } else
            height = APPNucleus.getScreenHeight() / 2;
        params.height = height;
        cardView.setLayoutParams(params);
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        // Closing is not handled here; the event is sent through the app dispatcher for a listener
        // to act on.
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as not consumed.
        return false;
    }

    @OnClick(R.id.store_count)
    void onCountClick() {
        // Expanded becomes collapsed; any other state, including collapsed or dragging, becomes
        // expanded.
        bottomSheet.setState(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ?
                BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // Marker array, sheet callback and scroll listeners are released before the base teardown;
        // the bounds are cleared after it.
        storeMarkers = null;
        bottomSheet.setBottomSheetCallback(null);
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
        storeBounds = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // If either location permission is held, the my-location layer is switched off; a
        // SecurityException is only printed.
        if (androidx.core.content.ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                map.setMyLocationEnabled(false);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        map.setOnMarkerClickListener(this);
        // Top and bottom map padding of padding_32 keeps markers away from the screen edges.
        map.setPadding(0, (int) view.getResources().getDimension(R.dimen.padding_32), 0,
                (int) view.getResources().getDimension(R.dimen.padding_32));
        // Bounds from an earlier setStores are re-applied to the new map.
        if (storeBounds != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(storeBounds,
                    (int) view.getResources().getDimension(R.dimen.padding_32));
            map.animateCamera(update);
        }
        if (pendingStores != null) {
            // Replays the list that arrived before the map was ready; it now takes the drawing
            // branch of setStores.
            setStores(pendingStores);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers not created by setStores give -1 and fall through to the default map behaviour.
        int i = findMarkerIndex(marker);

        if (i >= 0) {


            focusStoreMarker(i, marker.getPosition());
            scrollListTo(i);
            // Tapping any store but the last recomputes the peek and collapses the sheet; the last
            // store expands it. Example: 4 items, tap index 3, 3 + 1 == 4, so the sheet expands.
            if (recyclerView.getAdapter().getItemCount() != i + 1) {
                applySheetPeek(recyclerView.getAdapter().getItemCount());
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            // Returning true consumes the tap, so the map does not move or open an info window on
            // its own.
            return true;
        }
        return false; // default behaviour - move map and show info window
    }

    @OnClick(R.id.brand_search_input)
    void onSBrandearchClick() {
        // Brand search is handled elsewhere; this only sends the event.
        CoreEvent event = new CoreEvent("BRAND_SEARCH_CLICK_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
    @OnClick(R.id.search_input)
    void onSearchClick() {
        // Store search is likewise handed off through the dispatcher.
        CoreEvent event = new CoreEvent("SEARCH_CLICK_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

}
