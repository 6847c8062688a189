/*
 * Dialog that pages through product info entries taken from the ARGUMENTS parcelable list. It
 * opens at POSITION and logs a pdp_info screen view named after the title of the entry shown.
 * Items are loaded only when the adapter is first created, so a later bind reuses the same
 * entries.
 */
package com.zenroro.b2b.pdp.productdetails;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class ProductInfoDialog extends MVDialogFragment<ProductInfoDialogView> {

    ProductInfoPagerAdapter adapter;
    @Override
    public Class<ProductInfoDialogView> getViewClass() {
        return ProductInfoDialogView.class;
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    protected void onBindView() {
        if(adapter==null){
            adapter=new ProductInfoPagerAdapter(getActivity().getLayoutInflater(),getPicassoTag());
            adapter.setItems(getArguments().<ProductInfoVOTransform>getParcelableArrayList("ARGUMENTS"));
        }
        getview().viewPager.setAdapter(adapter);
        getview().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs every page the user moves to after the dialog opens.
                logScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
     int position  =getArguments().getInt("POSITION");
        getview().viewPager.setCurrentItem(position);
        // ViewPager fires onPageSelected only when the item changes, so setting page 0 while
        // already on 0 fires nothing and is logged by hand. Any other start position is logged
        // through the listener.
        if(position==0) {
            logScreenView(position);
        }
    }

    private void logScreenView(int position) {
        // position must index an existing entry; that entry's title becomes the screen view
        // detail.
        NowAnalytics.getInstance().logScreenView("pdp_info",adapter.getItem(position).getTitle());
    }
}
