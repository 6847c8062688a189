/*
 * Brand page top bar. bindTopBar takes one TopBarVOTransform and uses it to load the banner image,
 * style the official store label and show whether the brand is a favourite.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.TopBarVOTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.utils.ImageRepository;

public class BrandTopBarView extends BaseView {


    public BrandTopBarView(View view) {
        super(view);
    }

    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    @BindView(R.id.favorite)
    public
    AppCompatImageView favorite;

    @BindView(R.id.official_store_text)
    CustomTextView officialStore;

    /**
     * Expects getImage() to be non-null, since its path and height are read without a check. The
     * image view height is then set from the image and applied with requestLayout.
     */
    public void bindTopBar(TopBarVOTransform topBarVOTransform) {


            ImageRepository.loadBrandTopBarImage(getView().getContext(),topBarVOTransform.getPosition(), topBarVOTransform.getImage().getPath(), imageView);

            imageView.getLayoutParams().height = topBarVOTransform.getImage().getHeight();
            imageView.requestLayout();





            officialStore.setText(topBarVOTransform.getOfficialStoreText());
            // Colors arrive as strings, with black text and an #eeeeee background as the fallbacks
            // handed to parseColorOrDefault.
            officialStore.setTextColor(StoryView.parseColorOrDefault(topBarVOTransform.getOfficialStoreTextColor(), "#000000"));
            officialStore.setBackgroundColor(StoryView.parseColorOrDefault(topBarVOTransform.getOfficilaStoreBackground(), "#eeeeee"));
            officialStore.setVisibility(topBarVOTransform.getOfficicalStoreVisibility());

            // Selected state comes from the favourites repository, keyed by brand id. The next
            // line casts the favourite drawable to StateListDrawable, so the layout must supply
            // one or a ClassCastException follows. It then tints it with a MULTIPLY filter in the
            // unselected color, default black.
            favorite.setSelected(APPNucleus.getFavouritesRepo().isFavourite(topBarVOTransform.getBrandId()));
            ((StateListDrawable)favorite.getDrawable()).setColorFilter(StoryView.parseColorOrDefault(topBarVOTransform.getFavColorUnselected(), "#000000"), PorterDuff.Mode.MULTIPLY);

    }


    @Override
    protected int getLayout() {
        return 0;
    }
}
