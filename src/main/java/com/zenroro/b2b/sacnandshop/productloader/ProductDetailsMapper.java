/*
 * Turns a StyleDetails response into a ProductVOTransform for the product page. mapStyleDetails
 * stores the arguments in a field and then calls mapProduct, which copies the plain fields and
 * calls buildStyleInfo. buildStyleInfo rebuilds the color sections and size choices inside the
 * existing ProductVariantSelection when there is one. Once a primary size is chosen,
 * buildDefaultSizes builds the quantity list, and mapStyleDetails builds the price text from that
 * size's sku. Subclasses supply the overview section through createOverview.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ProductVariantSelection;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.plp.business.PlpProductMapper;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import app.history.SizeSuggestionStore;
import app.core.AppUtils;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;

public abstract class ProductDetailsMapper extends PlpProductMapper {
    /**
     * Must be set by mapStyleDetails before mapProduct runs, because buildStyleInfo reads the
     * style and sku IDs from it.
     */
    private ProductArguments productArguments;

    private SizeVOTransform createSizeTransform(ProductVariantSelection styleInfoExisting, Sku sku) {
        SizeVOTransform sizeVOTransform = null;
        if (styleInfoExisting != null && styleInfoExisting.getSizes() != null && !styleInfoExisting.getSizes().isEmpty()) {
            // Old size objects are taken from the front of the previous list, one per sku, and
            // rebound to the new sku. When that list runs out, new ones are created instead, and
            // the emptied list is replaced at the end of buildStyleInfo.
            sizeVOTransform = styleInfoExisting.getSizes().remove(0);
            sizeVOTransform.setSku(sku);
        } else {
            sizeVOTransform = new SizeVOTransform(sku);
        }
        return sizeVOTransform;
    }

    private ProductVariantSelection buildStyleInfo(StyleDetails styleDetails, ProductVariantSelection styleInfoExisting, ProductArguments arguments) {

        // The existing selection object is reused, so views holding it see the new state.
        ProductVariantSelection styleInfo = styleInfoExisting != null ? styleInfoExisting : new ProductVariantSelection();
        styleInfo.setSizeLabel(styleDetails.getPcmArticleType());
        styleInfo.setColorLabel(styleDetails.getGender());


        if (styleInfo.hasSelectedColor()) {
            // Clears the old section's own selected color before dropping the section, so the old
            // selection does not stay marked.
            styleInfo.getSelectedColor().setSelectedColor(null);
            styleInfo.setSelectedColor(null);
        }
        styleInfo.setSelectedColor(null);
        styleInfo.setPrimarySize(null);

        // Color sections are built first, so the selected color is in place before the sizes are
        // chosen.
        buildColorSections(styleDetails, styleInfo, arguments.getStyleID());

        List<SizeVOTransform> sizes = null;
        if (styleDetails.getSkus() != null && !styleDetails.getSkus().isEmpty()) {
            sizes = new ArrayList<>(styleDetails.getSkus().size());
            int index = 0;
            for (final Sku sku : styleDetails.getSkus()) {
                SizeVOTransform s = createSizeTransform(styleInfoExisting, sku);
                s.setSelected(false);
                // Only the first in-stock sku that matches becomes primary. With a SKU argument it
                // must have that sku ID; otherwise the size suggestion store must know its size
                // for this gender and article type, using the tenant size when size mapping is on.
                // index turns 1 after the first match, so for skus S out of stock and M and L in
                // stock, all matching, only M is selected.
                if (index == 0 && sku.inStock && (arguments.hasSKU() ? sku.getSkuId().equals(arguments.getSkuID()) : SizeSuggestionStore.getInstance().hasSize(styleDetails.getGender(), styleDetails.getPcmArticleType(), styleDetails.isSizeMappingEnabled() ? sku.getTenantSize() : sku.getSize()))) {
                    s.setSelected(true);
                    styleInfo.setPrimarySize(s);
                    index = 1;
                }
                sizes.add(s);
            }

            // A product with exactly one size and no match still gets that size preselected when
            // it is available.
            if (!styleInfo.hasPrimarySize() && sizes.size() == 1) {
                SizeVOTransform s = sizes.get(0);
                if (s.isAvailable()) {
                    s.setSelected(true);
                    styleInfo.setPrimarySize(s);
                }
            }

            if (styleInfo.hasPrimarySize()) {
                buildDefaultSizes(styleInfo);
            }

        } else {
            // With no skus every size choice is cleared, and sizes stays null.
            styleInfo.setPrimarySize(null);
            styleInfo.setSecondarySize(null);
            styleInfo.setAlternateSizes(null);
        }
        styleInfo.setSizes(sizes);
        return styleInfo;
    }

    private void buildColorSections(StyleDetails styleDetails, ProductVariantSelection styleInfo, String styleId) {

        int quantity = 0;
        if (styleDetails.colors != null && !styleDetails.colors.isEmpty()) {
            final List<ColorSectionVoTransform> sections = new ArrayList<>(styleDetails.colors.size());
            int index = 0;
            // Sections follow the map's own key order, and each key becomes a section title.
            for (final String color : styleDetails.colors.keySet()) {

                ColorSectionVoTransform section = new ColorSectionVoTransform();

                List<Color> colors = styleDetails.colors.get(color);

                // An untitled section only shows a title when no colors were listed before it
                if (color.equals("null") || color.isEmpty()) {
                    if (index != 0)
                        section.titleVisibility = View.GONE;
                    else {
                        section.setTitle("Colors");
                        section.titleVisibility = View.VISIBLE;
                    }
                } else {
                    section.setTitle(color);
                    section.titleVisibility = View.VISIBLE;
                }

                for (Color colorObj : colors) {
                    if (colorObj != null) {
                        ColorVOTransform colorVOTransform = new ColorVOTransform(colorObj);
                        section.getColors().add(colorVOTransform);
                        // A color counts as selected when it is flagged or its styleId equals the
                        // requested one; status 3 marks it selected and 4 unselected. If several
                        // match, the last one seen ends up as the selected color.
                        if (colorObj.isSelected || colorObj.styleId.equals(styleId)) {
                            colorVOTransform.setStatus(3);
                            section.setSelectedColor(colorVOTransform);
                            styleInfo.setSelectedColor(section);
                        } else {
                            colorVOTransform.setStatus(4);
                        }
                    }
                }
                // index counts the non-null colors added so far, which the untitled-section rule
                // and the total quantity depend on.
                index = index + section.getColors().size();
                sections.add(section);
            }
            // Sections are kept only when some color matched; quantity then becomes the total
            // color count, for example 3 + 2 = 5 for two sections. Otherwise the sections are null
            // and quantity stays 0.
            if (styleInfo.getSelectedColor() != null) {
                styleInfo.setColorSections(sections);
                quantity = index;
            } else {
                styleInfo.setColorSections(null);
            }
        }
        styleInfo.setQuantity(quantity);
    }

    // Builds the quantity choices 1..max, with the first one selected
    public static void buildDefaultSizes(ProductVariantSelection styleInfo) {
        // Requires a primary size with a sku. For example, a max of 3 gives placeholder sizes "1",
        // "2" and "3" with "1" as the secondary size, while a max of 0 gives an empty list and
        // leaves the secondary size unchanged.
        int max = styleInfo.getPrimarySize().getSku().getMaxQuantityDisplayed();
        List<SizeVOTransform> temp = new ArrayList<>(max);
        for (int i = 0; i < max; i++) {
            SizeVOTransform size1 = new SizeVOTransform(new Sku());
            if (i == 0) {
                size1.setSelected(true);
                styleInfo.setSecondarySize(size1);
            }
            size1.getSku().size = (i + 1) + "";
            temp.add(size1);
        }
        styleInfo.setAlternateSizes(temp);
    }

    @Override
    protected void setOfferText(List<OfferVOTransform> offers, boolean showMoreOffers, ProductVOTransform product) {
        super.setOfferText(offers, showMoreOffers, product);
        // The plural suffix is used for more than one offer, so 3 offers with showMoreOffers false
        // give "OFFERS".
        String str = offers.size() > 1 ? "S" : "";

        product.setOfferText(!showMoreOffers ? "OFFER" + str : "MORE OFFER" + str);
    }

    @Override
    public ProductVOTransform mapProduct(ProductVOTransform productVOTransform, ProductBase item) {
        super.mapProduct(productVOTransform, item);
        productVOTransform.setProductName(item.getName());
        // item must be a StyleDetails; any other ProductBase fails on this cast.
        final StyleDetails details = (StyleDetails) item;
        productVOTransform.setSizeChartId(details.sizeChartId);
        productVOTransform.setSizeRecommendation(details.getSizeRecommendation());
        productVOTransform.setSizeMappingEnabled(details.isSizeMappingEnabled());
        productVOTransform.setTenantSizeLabel(details.getTenantSizeLabel());
        productVOTransform.setPrimaryImage(AppUtils.resolveImageUrl(details.getBackgroundStoryImage(),null));
        productVOTransform.setImages(details.getImages());

        // The current style info is passed in so buildStyleInfo can reuse its objects.
        productVOTransform.setStyleInfo(buildStyleInfo(details, productVOTransform.getStyleInfo(), productArguments));
        productVOTransform.setOverViewVOTransform(createOverview(details, productVOTransform));
        productVOTransform.setFavorite(APPNucleus.getFavouritesRepo().isFavourite(productVOTransform.getStyleId()));
        productVOTransform.setInStock(details.inStock);
        productVOTransform.setPDPBrandDetails(details.getPdpBrandDetails());

        // Review fields are copied only when a review config is present; otherwise a reused
        // product keeps its earlier review values.
        if (details.getReviewConfig() != null) {
            productVOTransform.setReviewConfig(details.getReviewConfig());
            productVOTransform.setReviews(details.getReviews());
            productVOTransform.setReviewImages(details.getReviewImages());
            productVOTransform.setTotalReviews(details.getTotalReviews());
            productVOTransform.setRatingsCount(details.getRatingsCount());
            productVOTransform.setReviewImageCount(details.getReviewImageCount());
            productVOTransform.setAverageRating(details.getAverageRating());
        }
        return productVOTransform;
    }

    protected abstract OverViewVOTransform createOverview(StyleDetails productDetails, ProductVOTransform product);

    /**
     * An ArrayList is joined with a blank line between items, so ["A","B"] gives "A\n\nB". Any
     * other object is cast to String, so null returns null and anything that is neither a String
     * nor an ArrayList throws ClassCastException.
     */
    protected String joinText(Object object) {

        if (object instanceof ArrayList) {
            ArrayList<String> sentences = (ArrayList<String>) object;
            StringBuilder description = new StringBuilder();
            int i = 0;
            for (String s : sentences) {
                description.append(s);
                if (i != sentences.size() - 1) {
                    description.append("\n\n");
                }
                i++;
            }
            return description.toString();
        }
        return (String) object;
    }

    public ProductVOTransform mapStyleDetails(StyleDetails styleDetails, ProductVOTransform product, ProductArguments arguments) {
        productArguments = arguments;
        if (product == null) {
            product = new ProductVOTransform();
        }
        mapProduct(product, styleDetails);

        // The price text is built only when a primary size was chosen, using that sku's discount,
        // mrp and price, and is written into the product's existing spannable.
        if (product.hasStyleInfo() && product.getStyleInfo().hasPrimarySize()) {
            final Sku sku = product.getStyleInfo().getPrimarySize().getSku();
            buildPriceText(sku.discountInPercentage, sku.mrp, sku.price, product.getPriceSpannable());
        }
        return product;
    }
}
