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
        return quantity >= 1;
    }

    public boolean hasColorLabel() {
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

    private String topCategory;
    private String subCategory;

    public SizeVOTransform getSelectedSku() {
        return primarySize;
    }

    public ProductVariantSelection getProductVariantSelection() {
        return this;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /* the gender and article type of the style, which the app's analytics name Category_1 and Category_2 */
    public boolean hasGender() {
        return topCategory != null && !topCategory.isEmpty();
    }

    public String getGender() {
        return topCategory;
    }

    public boolean hasPcmArticleType() {
        return subCategory != null && !subCategory.isEmpty();
    }

    public String getPcmArticleType() {
        return subCategory;
    }
}
