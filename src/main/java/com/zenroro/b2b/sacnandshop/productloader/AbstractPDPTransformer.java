/*
 * Converts a StyleDetails response into a ProductVOTransform for the product detail screen,
 * reusing view objects from an earlier transform when one is passed in. getProductTransform stores
 * the call's ProductArguments in a field and then runs transform, which fills the product fields
 * and calls getStyleDetails. That method rebuilds the color sections through setColors, picks a
 * size from the SKUs and builds a quantity list through setQuantities. Subclasses supply the
 * overview section, and the price text is set only once a size is selected.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import app.history.SizeSuggestionStore;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.style.Color;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.StyleVOTransform;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPDPTransformer extends ProductTransformer {
    /**
     * Set by getProductTransform before transform runs, because the overridden transform signature
     * has no parameter for the arguments; a direct call to transform uses whatever was stored
     * last.
     */
    private ProductArguments arguments;

    /**
     * Reuses the given style view object when present; color and size selection are cleared first
     * so that only this pass's choices remain.
     */
    private StyleVOTransform getStyleDetails(StyleDetails styleDetails, StyleVOTransform transform, ProductArguments arguments) {
        StyleVOTransform newTransform = transform != null ? transform : new StyleVOTransform();
        newTransform.setPcmArticleType(styleDetails.getPcmArticleType());
        newTransform.setGender(styleDetails.getGender());

        if (newTransform.isColorSelected()) {
            newTransform.getSelectedColor().setSelectedColor(null);
            newTransform.setSelectedColor(null);
        }

        newTransform.setSelectedColor(null);
        newTransform.setSelectedSize(null);

        // Colors are handled before sizes; setColors sets the selected color section again only if
        // some color matches.
        setColors(styleDetails, newTransform, arguments.getStyleID());

        List<SizeVOTransform> sizes = null;
        // Picks at most one size: the first in-stock SKU whose id equals the requested SKU id, or,
        // when no SKU was requested, the first in-stock SKU whose size is in the size suggestion
        // store for this gender and article type.
        if (styleDetails.getSkus() != null && !styleDetails.getSkus().isEmpty()) {
            sizes = new ArrayList<>(styleDetails.getSkus().size());
            boolean isSelected = false;
            for (Sku sku : styleDetails.getSkus()) {
                // Passes the original transform, so SizeVOTransform objects from its old size list
                // are taken from the front in order and re-pointed at each new SKU; that list is
                // replaced by the new one at the end.
                SizeVOTransform sizeVO = getSkuCached(transform, sku);
                sizeVO.setSelected(false);
                if (!isSelected && sku.inStock) {
                    if (arguments.hasSKU()) {
                        if (sku.getSkuId().equals(arguments.getSkuID())) {
                            sizeVO.setSelected(true);
                            isSelected = true;
                            newTransform.setSelectedSize(sizeVO);
                        }
                    } else {
                        boolean shouldShow = SizeSuggestionStore.getInstance().hasSize(styleDetails.getGender(), styleDetails.getPcmArticleType(),
                                styleDetails.isSizeMappingEnabled() ? sku.getTenantSize() : sku.getSize());
                        if (shouldShow) {
                            isSelected = true;
                            sizeVO.setSelected(true);
                            newTransform.setSelectedSize(sizeVO);
                        }
                    }
                }
                sizes.add(sizeVO);
            }
            // Fallback: a style with exactly one SKU selects it when it is available, even if
            // nothing matched above.
            if (!newTransform.isSizeSelected() && sizes.size() == 1) {
                SizeVOTransform size = sizes.get(0);
                if (size.isAvailable()) {
                    size.setSelected(true);
                    newTransform.setSelectedSize(size);
                }
            }
            if (newTransform.isSizeSelected()) {
                setQuantities(newTransform);
            }
        } else {
            newTransform.setSelectedSize(null);
            newTransform.setSelectedQuantity(null);
            newTransform.setQuantities(null);
        }
        newTransform.setSizes(sizes);
        return newTransform;
    }

    /**
     * Builds one section per key of the colors map. A non-empty key other than the text "null"
     * becomes the title; an unnamed section is titled "Colors" only if no color came before it,
     * otherwise its title is hidden. Example: key "Red" with two colors, then "null" with one
     * color, gives a hidden title on the second section and a total of 3.
     */
    private void setColors(StyleDetails styleDetails, StyleVOTransform styleVO, String styleId) {
        int totalColors = 0;
        if (styleDetails.colors != null && !styleDetails.colors.isEmpty()) {
            List<ColorSectionVoTransform> colorSections = new ArrayList<>(styleDetails.colors.size());
            int colorCount = 0;
            for (String key : styleDetails.colors.keySet()) {
                ColorSectionVoTransform transform = new ColorSectionVoTransform();
                List<Color> colors = styleDetails.colors.get(key);
                if (!key.equals("null") && !key.isEmpty()) {
                    transform.setTitle(key);
                    transform.titleVisibility = View.VISIBLE;
                } else {
                    if (colorCount == 0) {
                        transform.setTitle("Colors");
                        transform.titleVisibility = View.VISIBLE;
                    } else {
                        transform.titleVisibility = View.GONE;
                    }
                }
                for (Color color : colors) {
                    if (color != null) {
                        ColorVOTransform colorVO = new ColorVOTransform(color);
                        transform.getColors().add(colorVO);
                        // status 3 marks the selected color, 4 any other
                        if (color.isSelected || color.styleId.equals(styleId)) {
                            colorVO.setStatus(3);
                            transform.setSelectedColor(colorVO);
                            styleVO.setSelectedColor(transform);
                        } else {
                            colorVO.setStatus(4);
                        }
                    }
                }
                colorCount = colorCount + transform.getColors().size();
                colorSections.add(transform);
            }


            // With no selected color, the sections are dropped and the total stays 0.
            if (styleVO.getSelectedColor() != null) {
                styleVO.setColors(colorSections);
                totalColors = colorCount;
            } else {
                styleVO.setColors(null);
            }
        }
        styleVO.setTotalColors(totalColors);
    }

    /**
     * Builds one entry per unit up to the selected SKU's maximum displayed quantity, labels each
     * through its size field, and selects the first. Example: a maximum of 3 gives "1", "2", "3"
     * with "1" selected; a maximum of 0 gives an empty list and leaves the selected quantity
     * unchanged. A selected size is required.
     */
    public static void setQuantities(StyleVOTransform transform) {
        int max = transform.getSelectedSize().getSku().getMaxQuantityDisplayed();
        List<SizeVOTransform> qtys = new ArrayList<>(max);
        for (int i = 0; i < max; i++) {
            SizeVOTransform vo = new SizeVOTransform(new Sku());
            if (i == 0) {
                vo.setSelected(true);
                transform.setSelectedQuantity(vo);
            }
            vo.getSku().size = (i + 1) + "";
            qtys.add(vo);
        }
        transform.setQuantities(qtys);

    }

    /**
     * Returns the first remaining cached size object with the SKU swapped in, or a new one when
     * the cache is absent or used up.
     */
    private SizeVOTransform getSkuCached(StyleVOTransform transform, Sku sku) {
        SizeVOTransform newTransform = null;
        if (transform != null && transform.getSizes() != null && !transform.getSizes().isEmpty()) {
            newTransform = transform.getSizes().remove(0);
            newTransform.setSku(sku);
        }
        if (newTransform == null) {
            newTransform = new SizeVOTransform(sku);
        }
        return newTransform;
    }

    /**
     * Reuses the given product object or makes a new one. The price text is refreshed from the
     * selected SKU's discount, MRP and price only when style info exists and a size is selected.
     */
    public ProductVOTransform getProductTransform(StyleDetails styleDetails, ProductVOTransform transform, ProductArguments arguments) {
        ProductVOTransform newTransform = transform != null ? transform : new ProductVOTransform();
        this.arguments = arguments;
        transform(newTransform, styleDetails);
        if (newTransform.hasStyleInfo() && newTransform.getStyleInfo().isSizeSelected()) {
            Sku sku = newTransform.getStyleInfo().getSelectedSize().getSku();
            setPriceSpannable(sku.discountInPercentage,
                    sku.mrp, sku.price, newTransform.getPriceSpannable());
        }
        return newTransform;
    }

    /**
     * Runs the base product mapping first and then adds detail fields; base must be a StyleDetails
     * or the cast throws ClassCastException. The overview is built after style info is set on the
     * transform, and the favourite flag is looked up by the transform's style id.
     */
    @Override
    public ProductVOTransform transform(ProductVOTransform transform, ProductBase base) {
        super.transform(transform, base);
        transform.setProductName(base.getName());
        StyleDetails styleDetails = (StyleDetails) base;
        transform.setSizeChartId(styleDetails.sizeChartId);
        transform.setSizeRecommendation(styleDetails.getSizeRecommendation());
        transform.setSizeMappingEnabled(styleDetails.isSizeMappingEnabled());
        transform.setTenantSizeLabel(styleDetails.getTenantSizeLabel());
        transform.setPrimaryImage(AppUtils.resolveImageUrl(styleDetails.getBackgroundStoryImage(), null));
        transform.setImages(styleDetails.getImages());
        transform.setStyleInfo(getStyleDetails(styleDetails, transform.getStyleInfo(), arguments));
        transform.setOverViewVOTransform(getOverViewTransform(styleDetails, transform));
        transform.setFavorite(APPNucleus.getFavouritesRepo().isFavourite(transform.getStyleId()));
        transform.setInStock(styleDetails.inStock);
        return transform;
    }


    protected abstract OverViewVOTransform getOverViewTransform(StyleDetails styleDetails, ProductVOTransform transform);

    /**
     * Joins a list of lines with a blank line between entries, so ["a", "b"] gives "a\n\nb" and an
     * empty list gives ""; any other value is cast to String, so null returns null.
     */
    protected String getProductDescription(Object productDesc) {
        if (productDesc instanceof ArrayList) {
            StringBuilder sb = new StringBuilder();
            ArrayList<String> products = (ArrayList<String>) productDesc;
            int index = 0;
            for (String product : products) {
                sb.append(product);
                if (index != products.size() - 1)
                    sb.append("\n\n");
                index++;
            }
            return sb.toString();
        }
        return (String) productDesc;
    }

    /**
     * Sets the label after the base class runs: "OFFER", or "MORE OFFER" for partners, with "S"
     * added when there is more than one offer.
     */
    @Override
    protected void setOfferTitle(List<OfferVOTransform> offers, boolean isForPartner, ProductVOTransform productVO) {
        super.setOfferTitle(offers, isForPartner, productVO);
        String suffix = offers.size() > 1 ? "S" : "";
        productVO.setOfferText(!isForPartner ? "OFFER" + suffix : "MORE OFFER" + suffix);
    }
}
