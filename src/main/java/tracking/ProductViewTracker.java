package tracking;

import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.utils.AnalyticsUtils;

/**
 * The product event helper of a product list shown for another product (similar products, a scanned product): it
 * handles the tiles' clicks while its screen is resumed, and logs that the list was shown for its product (by
 * style id, or by the sku the screen names).
 */
public class ProductViewTracker extends ProductEventHelper {

    private String skuId;

    public ProductViewTracker(AtomicFragment fragment) {
        super(fragment, "similar");
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void trackView(String styleId) {
        AnalyticsUtils.logGAEvent("similar", "view", skuId != null ? skuId : styleId, null);
    }

    public void resume() {
        addEventListeners();
    }

    public void pause() {
        removeEventListeners();
    }

    public void release() {
        removeEventListeners();
        destroy();
    }
}
