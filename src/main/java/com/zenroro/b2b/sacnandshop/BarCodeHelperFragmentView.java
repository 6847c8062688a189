/*
 * A bottom sheet whose layout holds one image view, which ButterKnife fills into imageView through
 * the matching view binding.
 */
package com.zenroro.b2b.sacnandshop;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BottomSheetView;

public class BarCodeHelperFragmentView extends BottomSheetView {

    @BindView(R.id.helper_image)
    AppCompatImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_helper_fragment_view;
    }
}
