package tracking;

import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.pdp.similar.SimilarProductsEventHelper;

/**
 * The similar products' event helper (SimilarProductsEventHelper) under the name and members its screens call
 * (the product page's similar products, the scanned product): it listens while its screen is resumed and opens the
 * similar products of the style (trackView) or sku (setSkuId) the screen shows in a listing.
 */
public class ProductViewTracker extends SimilarProductsEventHelper {

    public ProductViewTracker(AtomicFragment fragment) {
        super(fragment);
    }

    public void trackView(String styleId) {
        setStyleId(styleId);
    }

    public void setSkuId(String skuId) {
        setSkuID(skuId);
    }

    /**
     * Listeners are added on resume and taken off on pause, so only a resumed screen gets events.
     */
    public void resume() {
        addEventListeners();
    }

    public void pause() {
        removeEventListeners();
    }

    public void release() {
        // Listeners come off before destroy, so release also works without a pause first.
        removeEventListeners();
        destroy();
    }
}
