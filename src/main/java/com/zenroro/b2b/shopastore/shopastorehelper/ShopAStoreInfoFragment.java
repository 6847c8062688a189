/*
 * Shows a swipeable pager of pages that all use the same info layout, with an indicator, opened at
 * the view state's selected index. When a shop click event is dispatched, it asks the hosting
 * activity to show its selection screen. The listener is added on bind and removed on unbind, so
 * events are handled only while the view is bound.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MviewStateFragment;
import com.zenroro.b2b.sacnandshop.IndexedViewState;

public class ShopAStoreInfoFragment extends MviewStateFragment<IndexedViewState, ShopAStoreInfoFragmentView>
{
    /**
     * Created on the first bind and reused by every later bind.
     */
    HelperPagerAdapter adapter;

    @Override
    public Class<ShopAStoreInfoFragmentView> getViewClass() {
        return ShopAStoreInfoFragmentView.class;
    }

    @Override
    protected void onUnbindView() {
        // Removes the listener added in onBindView so shop click events stop reaching this
        // fragment once unbound.
        APPNucleus.getmDispatcher().removeEventListener("SHOP_CLICK_EVENT",this);
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("SHOP_CLICK_EVENT",this);
        if (adapter == null) {
            adapter = new HelperPagerAdapter(getActivity().getLayoutInflater());
        }
        view.pager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, then the stored page is selected;
        // for example, selectedIndex 2 opens the third page.
        view.indicator.setViewPager(view.pager);
        view.pager.setCurrentItem(view.getViewState().selectedIndex);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // The cast below requires the host activity to be a ShopAStoreHelperActivity.
        if(event.getType().equals("SHOP_CLICK_EVENT"))
            ((ShopAStoreHelperActivity)getActivity()).showSelectionFragment();
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    private final class HelperPagerAdapter extends ViewPagerAdapterBase<Void>
    {
        public HelperPagerAdapter(LayoutInflater layoutInflater) {
            super(layoutInflater);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Inflated with attachToRoot false, then added to the container by hand; the page view
            // itself is returned as the item key.
            View view = inflater.inflate(R.layout.shop_a_store_info_pager_layout,container,false);
            container.addView(view);
            return view;
        }

    }
}
