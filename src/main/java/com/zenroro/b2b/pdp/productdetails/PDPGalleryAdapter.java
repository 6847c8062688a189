/*
 * Pager adapter that inflates one image page per item and loads the item's large image URL through
 * ImageRepository with a placeholder color. It also attaches a click handler to each page. A
 * callback shared by all pages sets isLoaded on any successful load and dispatches
 * IMAGE_LOADED_EVENT, and from then on the first page no longer gets a white placeholder.
 * Subclasses can change the URL by overriding getImageUrl and supply a listener through
 * setImageClickListener. When that returns null, clicks dispatch IMAGE_CLICK_EVENT.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.plp.ProductView;
import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

public class PDPGalleryAdapter extends ViewPagerAdapterBase<Image> {

    public static final String IMAGE_CLICK_EVENT = "IMAGE_CLICK_EVENT";
    protected final String picassoTag;

    public PDPGalleryAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag = picassoTag;
    }

    /**
     * Shared by every page and never reset, so once any image loads it only changes the
     * placeholder chosen for pages instantiated afterwards.
     */
    private boolean isLoaded;
    ImageRepository.Callback callback=new ImageRepository.Callback() {
        @Override
        public void onSuccess() {
            isLoaded=true;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("IMAGE_LOADED_EVENT",null));
        }

        @Override
        public void onError() {

        }
    };

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.adapter_pdp_image_pager, container, false);
        final AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.style_pager_image);
        // When the resolved URL is null no load is started, and the page keeps an empty image
        // view.
        String url=AppUtils.resolveImageUrl(getImageUrl(getItem(position)),null);
        if (url != null) {
            ImageRepository.loadImage(inflater.getContext(), url,
                   getPlaceHolderColor(position), imageView, picassoTag,callback);
        }
        // setImageClickListener is called twice, so an override should return the same listener on
        // both calls for the installed listener to be the one that was checked.
        if(setImageClickListener()==null) {
            imageView.setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(IMAGE_CLICK_EVENT, null)));
        }else{
            imageView.setOnClickListener(setImageClickListener());
        }
        // ViewPager expects instantiateItem to add the page itself, and the returned view serves
        // as the page key.
        container.addView(view);
        return view;
    }

    protected int getPlaceHolderColor(int position) {
        // Example: position 0 before any load gets R.color.white. Position 0 after a load, or
        // position 3 at any time, gets ProductView.getColor(position).
        return position == 0&&!isLoaded ? R.color.white : ProductView.getColor(position);
    }

    protected String getImageUrl(Image image) {
        return image.getLarge();
    }

    protected View.OnClickListener setImageClickListener(){
        return null;
    }
}
