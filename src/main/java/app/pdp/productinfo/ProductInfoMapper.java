/*
 * Builds the product information section of a product page from style details and merged product
 * data. Each product info group becomes a titled block of text entries with a header color and an
 * image, and the blocks are collected into one overview object. createOverview overrides the
 * inherited mapping step and uses the inherited joinText to turn each entry's list into a single
 * string. Groups that end up with no non-empty text are left out entirely.
 */
package app.pdp.productinfo;

import android.graphics.Color;
import android.view.View;

import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductDetailsMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.core.Constants;

public final class ProductInfoMapper extends ProductDetailsMapper {
    @Override
    protected OverViewVOTransform createOverview(StyleDetails styleDetails, ProductVOTransform mergedProductVoData) {
        OverViewVOTransform pdpProductInfo = new OverViewVOTransform();

        List<ProductInfoVOTransform> productInfos = new ArrayList<>();

        // Every block shares one image: the large version of the merged product's first image when
        // it has images, otherwise the style's background story image.
        String articleImageUrl = mergedProductVoData.hasImages()? ((Image) mergedProductVoData.getImages().get(0)).getLarge(): styleDetails.getBackgroundStoryImage();
        for (StyleDetails.ProductInfoAbstract productInfo : styleDetails.productInfo) {
            List<ProductInfoVOTransform.ProductSubInfoVOTransform> productSubInfos = new ArrayList<>();

            for (StyleDetails.ProductSubInfoAbstract productSubInfo : productInfo.details) {
                String value = joinText(productSubInfo.list);
                // Entries whose joined text is null or empty are dropped. The sub-title is shown
                // only when the entry reports a title, passed as View.VISIBLE or View.GONE.
                if (value != null && !value.isEmpty()) {
                    productSubInfos.add(new ProductInfoVOTransform.ProductSubInfoVOTransform(productSubInfo.hasTitle() ? View.VISIBLE : View.GONE, value, productSubInfo.subTitle));
                }
            }

            // A group whose entries all join to empty or null text yields no block at all. For
            // example, two details that both join to "" produce nothing for that title.
            if (!productSubInfos.isEmpty()) {
                // The header color is looked up by group title, and a title missing from
                // PRODUCT_INFO_COLORS falls back to #c0c816. Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                String colorStr = Constants.PRODUCT_INFO_COLORS.get(productInfo.title);
                int headerColor = Color.parseColor(colorStr == null ? "#c0c816" : colorStr);

                ProductInfoVOTransform productInfoVO = new ProductInfoVOTransform();
                productInfoVO.init(productInfo.title, productSubInfos, headerColor, articleImageUrl);

                productInfos.add(productInfoVO);
            }
        }

        pdpProductInfo.setProductInfos(productInfos);

        return pdpProductInfo;
    }
}
