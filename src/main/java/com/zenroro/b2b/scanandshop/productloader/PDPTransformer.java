/*
 * Builds the overview model for a product from its style details: each product info section
 * becomes a titled, colored entry holding those detail lines that have text, and all entries share
 * one backdrop image. Sections left with no lines are dropped.
 */
package com.zenroro.b2b.scanandshop.productloader;

import android.graphics.Color;
import android.view.View;

import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.AbstractPDPTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public final class PDPTransformer extends AbstractPDPTransformer {

    @Override
    protected OverViewVOTransform getOverViewTransform(StyleDetails styleDetails, ProductVOTransform productVO) {

        OverViewVOTransform overviewVO = new OverViewVOTransform();
        List<ProductInfoVOTransform> productInfoVOTransformList = new ArrayList<>();
        // Uses the large size of the first product image when images exist, and the style's
        // background story image otherwise.
        String backdropPath = productVO.hasImages() ? ((Image) productVO.getImages().get(0)).getLarge() : styleDetails.getBackgroundStoryImage();

        for (StyleDetails.ProductInfoAbstract productInfo : styleDetails.productInfo) {

            List<ProductInfoVOTransform.ProductSubInfoVOTransform> productSubInfoVOTransformList = new ArrayList<>();
            for (StyleDetails.ProductSubInfoAbstract productSubInfo : productInfo.details) {

                String description = getProductDescription(productSubInfo.list);

                // Lines whose description is null or empty are skipped, so three details with two
                // blank ones give one entry; the subtitle row shows only when the detail has a
                // title.
                if (description != null && !description.isEmpty()) {
                    ProductInfoVOTransform.ProductSubInfoVOTransform productSubInfoVOTransform = new ProductInfoVOTransform.ProductSubInfoVOTransform(
                            productSubInfo.hasTitle() ? View.VISIBLE : View.GONE,
                            description,
                            productSubInfo.subTitle);
                    productSubInfoVOTransformList.add(productSubInfoVOTransform);
                }
            }

            if (!productSubInfoVOTransformList.isEmpty()) {

                // Titles missing from the color map fall back to the fixed hex value;
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                String color = Constants.PRODUCT_INFO_COLORS.get(productInfo.title);

                if (color == null) {
                    color = "#c0c816";
                }

                ProductInfoVOTransform productInfoVOTransform = new ProductInfoVOTransform();
                productInfoVOTransform.init(productInfo.title, productSubInfoVOTransformList, Color.parseColor(color), backdropPath);
                productInfoVOTransformList.add(productInfoVOTransform);
            }
        }

        overviewVO.setProductInfos(productInfoVOTransformList);
        return overviewVO;
    }
}
