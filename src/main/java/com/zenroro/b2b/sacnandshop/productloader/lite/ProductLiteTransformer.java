/*
 * Fills a product value object from a lite product response. The shared mapper copies the common
 * product fields first, and then the sell-on value is copied from the same response data.
 */
package com.zenroro.b2b.sacnandshop.productloader.lite;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.plp.business.PlpProductMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class ProductLiteTransformer extends AbstractTransformer<ProductVOTransform, ProductLiteResponse, ProductArguments> {
    private PlpProductMapper productMapper = new PlpProductMapper();

    @Override
    public void transform(ProductVOTransform product, ProductLiteResponse response, ProductArguments args) {
        // Casting to the raw base type lets the mapper accept the lite product whatever type its
        // image map has.
        productMapper.mapProduct(product, (ProductBase) response.getData());
        product.setSellOn(response.getData().getSellOn());
    }
}
