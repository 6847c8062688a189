/*
 * Holds the colour and size choices of a product page as mutable fields, where null, an empty
 * label or a count below one means nothing is set. Many getters and checks are aliases that read
 * the same few fields, so a screen can use whichever name it knows while all screens share one
 * state. Writing through an alias such as setSelectedSize or setSelectedQuantity changes what
 * every other alias of that field returns. Setters store the references they are given without
 * checks, and no call order is required.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import java.util.List;

public class ProductVariantSelection {

    private List<ColorSectionVoTransform> colorSections;
    private String colorLabel;
    private String sizeLabel;
    private List<SizeVOTransform> alternateSizes;
    private List<SizeVOTransform> sizes;
    private ColorSectionVoTransform selectedColor;
    private SizeVOTransform secondarySize;
    private SizeVOTransform primarySize;
    /**
     * Read as a count: hasQuantity, hasColors and hasOtherColors all test this value, so zero and
     * negative values mean the same as unset.
     */
    private int quantity;

    public List<ColorSectionVoTransform> getColorSections() {
        return colorSections;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public List<SizeVOTransform> getAlternateSizes() {
        return alternateSizes;
    }

    public ColorSectionVoTransform getSelectedColor() {
        return selectedColor;
    }

    public SizeVOTransform getSecondarySize() {
        return secondarySize;
    }

    public SizeVOTransform getPrimarySize() {
        return primarySize;
    }

    public List<SizeVOTransform> getSizes() {
        return sizes;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean hasQuantity() {
        // Example: 0 gives false and 1 gives true, so a default-constructed selection reports no
        // quantity.
        return quantity >= 1;
    }

    public boolean hasColorLabel() {
        // An empty string counts as absent, the same as null, so isCategoryAvailable and hasGender
        // treat "" as missing.
        return colorLabel != null && !colorLabel.isEmpty();
    }

    public boolean hasSizeLabel() {
        return sizeLabel != null && !sizeLabel.isEmpty();
    }

    public boolean hasSelectedColor() {
        return selectedColor != null;
    }

    public boolean hasSecondarySize() {
        return secondarySize != null;
    }

    public boolean hasPrimarySize() {
        return primarySize != null;
    }

    public void setColorSections(List<ColorSectionVoTransform> colorSections) {
        this.colorSections = colorSections;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setSizeLabel(String sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    public void setAlternateSizes(List<SizeVOTransform> alternateSizes) {
        this.alternateSizes = alternateSizes;
    }

    public void setSelectedColor(ColorSectionVoTransform selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSecondarySize(SizeVOTransform secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setPrimarySize(SizeVOTransform primarySize) {
        this.primarySize = primarySize;
    }

    public void setSizes(List<SizeVOTransform> sizes) {
        this.sizes = sizes;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /*
     * The names the screens call these members by. The style details mapper fills the selection: the primary size
     * is the selected size, the secondary size the selected quantity among the alternate sizes (the quantities
     * 1..max), the selected colour the colour section that holds the style's colour, the quantity the number of
     * colours; the colour label holds the gender (first category) and the size label the article type (second
     * category), the two keys of a remembered size.
     */

    public SizeVOTransform getSelectedSku() {
        return primarySize;
    }

    public ProductVariantSelection getProductVariantSelection() {
        // Returns the same object, so a caller that reaches the selection through this getter sees
        // and changes this instance's fields.
        return this;
    }

    public String getTopCategory() {
        return colorLabel;
    }

    public String getSubCategory() {
        return sizeLabel;
    }

    public SizeVOTransform getSelectedSize() {
        return primarySize;
    }

    public void setSelectedSize(SizeVOTransform size) {
        // Writes primarySize, so getSelectedSku, getDefaultSku, getSelectedVariant and
        // getSelectedSize all return the new value afterwards.
        primarySize = size;
    }

    public boolean hasSelectedSize() {
        return hasPrimarySize();
    }

    public boolean isSizeSelected() {
        return hasPrimarySize();
    }

    public boolean isSkuSelected() {
        return hasPrimarySize();
    }

    public SizeVOTransform getDefaultSku() {
        // The same field as getSelectedSku; "default" and "selected" are not separate states here.
        return primarySize;
    }

    public boolean hasDefaultSku() {
        return hasPrimarySize();
    }

    public SizeVOTransform getDefaultSize() {
        // Unlike getDefaultSku, this reads secondarySize, the same field returned by
        // getSelectedQuantity.
        return secondarySize;
    }

    public boolean hasDefaultSize() {
        return hasSecondarySize();
    }

    public SizeVOTransform getSelectedVariant() {
        return primarySize;
    }

    public List<SizeVOTransform> getVariants() {
        return alternateSizes;
    }

    public List<SizeVOTransform> getSizeList() {
        return sizes;
    }

    public SizeVOTransform getSelectedQuantity() {
        return secondarySize;
    }

    public SizeVOTransform getQuantitySize() {
        return secondarySize;
    }

    public void setSelectedQuantity(SizeVOTransform quantity) {
        // Writes secondarySize, so getDefaultSize and getQuantitySize change along with
        // getSelectedQuantity.
        secondarySize = quantity;
    }

    public boolean isQuanltitySelected() {
        return hasSecondarySize();
    }

    public boolean hasSelectedQuantity() {
        return hasSecondarySize();
    }

    public List<SizeVOTransform> getQuantities() {
        return alternateSizes;
    }

    public List<SizeVOTransform> getQuantitySizes() {
        return alternateSizes;
    }

    public List<SizeVOTransform> getQuantityOptions() {
        return alternateSizes;
    }

    public List<ColorSectionVoTransform> getColors() {
        return colorSections;
    }

    public ColorSectionVoTransform getColorInfo() {
        return selectedColor;
    }

    public ColorSectionVoTransform getColorSection() {
        return selectedColor;
    }

    public ColorSectionVoTransform getColorSelection() {
        return selectedColor;
    }

    public boolean hasColors() {
        return hasQuantity();
    }

    public int getColorCount() {
        return quantity;
    }

    public boolean hasOtherColors() {
        // Needs a count of at least 2: a count of 1 means the only colour is the one shown.
        return quantity > 1;
    }

    public String getGender() {
        return colorLabel;
    }

    public String getCategory() {
        return colorLabel;
    }

    public String getCategory1() {
        return colorLabel;
    }

    public String getPrimaryCategory() {
        return colorLabel;
    }

    public String getPcmArticleType() {
        return sizeLabel;
    }

    public String getCategory2() {
        return sizeLabel;
    }

    public String getSecondaryCategory() {
        return sizeLabel;
    }

    public boolean isCategoryAvailable() {
        // True only when both labels are non-null and non-empty, because either one alone is not a
        // complete key.
        return hasColorLabel() && hasSizeLabel();
    }

    /**
     * A size picked on this product is remembered as the suggestion for its category when it had a size to pick:
     * a product of one size has it selected anyway.
     */
    public boolean isSizeSuggestionEnabled() {
        // Example: a list of two sizes gives true, while a list of one size, an empty list or null
        // gives false.
        return sizes != null && sizes.size() > 1;
    }

    public boolean hasGender() {
        return hasColorLabel();
    }

    public boolean hasPcmArticleType() {
        return hasSizeLabel();
    }
}
