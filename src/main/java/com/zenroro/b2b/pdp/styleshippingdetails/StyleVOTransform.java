/*
 * Mutable holder for a style's colour, size and quantity choices, plus its article type and
 * gender. Setters store lists and selections exactly as given, with no check that a selection
 * belongs to its list. The has and is-selected methods report presence: selections count as
 * present when non-null, and the two strings when non-null and non-empty.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import java.util.List;

public class StyleVOTransform {

	private int totalColors;
	private List<ColorSectionVoTransform> colors;
	private List<SizeVOTransform> sizes;
	/**
	 * Quantity options reuse the size type, so each quantity entry is a SizeVOTransform.
	 */
	private List<SizeVOTransform> quantities;
	private SizeVOTransform selectedSize;
	private SizeVOTransform selectedQuantity;
	private ColorSectionVoTransform selectedColor;
	private String pcmArticleType;
	private String gender;

	public void setTotalColors(int totalColors) {
		this.totalColors = totalColors;
    }
	
	public int getTotalColors() {
		return totalColors;
	}

	public void setColors(List<ColorSectionVoTransform> colors) {
		this.colors = colors;
    }

	public void setSizes(List<SizeVOTransform> sizes) {
		this.sizes = sizes;
	}

	/**
	 * Goes by the stored count rather than the colour list, so it returns true after
	 * setTotalColors(1) even while colors is still null.
	 */
	public boolean hasColors() {
		return totalColors>=1;
	}

	public List<ColorSectionVoTransform> getColors(){
		return colors;
	}
	
	public List<SizeVOTransform> getSizes(){
		return sizes;
	}

	public boolean isSizeSelected(){
		return selectedSize!=null;
	}

	public SizeVOTransform getSelectedSize() {
		return selectedSize;
	}

	public void setSelectedSize(SizeVOTransform selectedSize) {
		this.selectedSize = selectedSize;
	}

	public boolean isColorSelected(){
		return selectedColor!=null;
	}

	public ColorSectionVoTransform getSelectedColor() {
		return selectedColor;
	}

	public void setSelectedColor(ColorSectionVoTransform selectedColor) {
		this.selectedColor = selectedColor;
	}
	
    public String getPcmArticleType() {
       return pcmArticleType;
    }
	
    public String getGender() {
       return gender;
    }
	
    public void setPcmArticleType(String pcmArticleType) {
		this.pcmArticleType = pcmArticleType;
    }
	
	public void setGender(String gender) {
		 this.gender = gender;
    }
	
    /**
     * An empty string counts as absent, the same as null.
     */
    public boolean hasPCMArticleType() {
	   return pcmArticleType !=null && !pcmArticleType.isEmpty();
    }
	
	public boolean hasGender() {
	   return gender !=null && !gender.isEmpty();
    }

	public List<SizeVOTransform> getQuantities() {
		return quantities;
	}

	public SizeVOTransform getSelectedQuantity() {
		return selectedQuantity;
	}

	/**
	 * Same null test as the size and colour checks, applied to the selected quantity.
	 */
	public boolean isQuanltitySelected(){
		return selectedQuantity!=null;
	}

	public void setQuantities(List<SizeVOTransform> quantities) {
		this.quantities = quantities;
	}

	public void setSelectedQuantity(SizeVOTransform selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}
}
