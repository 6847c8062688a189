/*
 * Dialog that pages through product-info entries taken from the "ARGUMENTS" parcelable list,
 * opening at "POSITION". Each page the user lands on is logged as a screen view under that entry's
 * title, through a page-change listener. The first page is logged by hand, because selecting the
 * page that is already current does not fire the listener.
 */
package com.zenroro.b2b.pdp.productdetails;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.lib.analytics.NowAnalytics;

import java.util.ArrayList;

import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class ProductInfoDialogFragment extends MVDialogFragment<ProductInfoDialogView> {

    /**
     * Logs a screen view named by the title of the entry at pageIndex; it needs infoAdapter to
     * have been built in onBindView.
     */
    private void logPageView(int pageIndex) {
        NowAnalytics.getInstance().logScreenView("", infoAdapter.getItem(pageIndex).getTitle());

    }

    ProductInfoDialogAdapter infoAdapter;

    @Override
    public Class<ProductInfoDialogView> getViewClass() {
        return ProductInfoDialogView.class;
    }

    @Override
    protected void onBindView() {
        // The items are loaded from the arguments only when the adapter is first created, and are
        // kept across rebinds.
        if (infoAdapter == null) {
            infoAdapter = new ProductInfoDialogAdapter(getActivity().getLayoutInflater(), getPicassoTag());
            final ArrayList<ProductInfoVOTransform> arg = getArguments().getParcelableArrayList("ARGUMENTS");
            infoAdapter.setItems(arg);
        }
        getview().viewPager.setAdapter(infoAdapter);
        int pageIndex = getArguments().getInt("POSITION");
        getview().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

                logPageView(i);
            }
        });
        getview().viewPager.setCurrentItem(pageIndex);
        // A ViewPager starts on page 0, so setCurrentItem(0) fires no onPageSelected, and that
        // first page has to be logged here.
        if (pageIndex == 0) {
            logPageView(pageIndex);
        }
    }

    @Override
    protected void onUnbindView() {

    }
}
