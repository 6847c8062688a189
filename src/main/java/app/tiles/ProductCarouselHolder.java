/*
 * Concrete product carousel row. The constructor builds the header tile and binds a
 * HorizontalProductList to the inherited presenter, so loaded products have a view to show in.
 * update runs the base update, which may issue a product load, and then binds the tile.
 */
package app.tiles;

import android.view.View;

import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

public class ProductCarouselHolder extends BaseProductCarouselHolder {

    ProductCarouselTile carouselTile;

    public ProductCarouselHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        carouselTile = new ProductCarouselTile(itemView);
        getPresenter().bindView(new HorizontalProductList(itemView));
    }

    @Override
    public void update(ProductCarouselTransform productCarouselTransform) {
        super.update(productCarouselTransform);
        carouselTile.bindTransform(productCarouselTransform);
    }
}
