/*
 * Row model for the brand lists, built from either a full brand record or a store-locator search
 * item. Each constructor fixes the view type, the brand name and a one-character section key, and
 * takes its section index from the caller. compareTo orders rows case-insensitively by brand name,
 * and the interactor's sorts use it.
 */
package com.zenroro.b2b.allbrands;

import android.view.View;

import com.zenroro.b2b.localsearch.ISearchBase;

import java.util.ArrayList;
import java.util.Locale;

	public class BrandListVOTranform implements ISearchBase {
		/**
		 * Set to TYPE_ALL_BRANDS or TYPE_SEARCH_BRANDS depending on the constructor; the adapter
		 * picks the row layout from it.
		 */
		private final int viewType;
		private String brandName;
		private String url;
		private int labelVisibity;
		/**
		 * The first letter upper-cased with Locale.US, or "#" for any non-letter.
		 */
		private String sectionKey;
		private int sectionIndex;
		private ArrayList<String> legalBrandNames;
		// Constructor 32
		public BrandListVOTranform(BrandDetails mBrand, int sectionIndex, boolean labelVisibilty) {
			this.brandName = mBrand.getBrandName();
			this.sectionIndex = sectionIndex;
			// A null or empty url falls back to the product listing url.
			this.url = (mBrand.getUrl() !=null && !mBrand.getUrl().isEmpty())
					?mBrand.getUrl()
					: mBrand.getProductListingUrl();
			String sk = mBrand.getBrandName().substring(0, 1);
			this.sectionKey = Character.isLetter(sk.charAt(0)) ? sk.toUpperCase(Locale.US) : "#";
			this.viewType = BrandListBasePresenter.TYPE_ALL_BRANDS;
			labelVisibity = labelVisibilty ? View.VISIBLE:View.GONE;
		}

		// Constructor 33
		public BrandListVOTranform(BrandSearchItem brandSearchItem, int sectionIndex, boolean labelVisibilty) {
			this.brandName = brandSearchItem.getParentBrand();
			this.legalBrandNames = brandSearchItem.getLegalBrands();
			this.sectionIndex = sectionIndex;
			String sk = brandSearchItem.getParentBrand().substring(0, 1);
			this.sectionKey = Character.isLetter(sk.charAt(0)) ? sk.toUpperCase(Locale.US) : "#";
			this.viewType = BrandListBasePresenter.TYPE_SEARCH_BRANDS;
			labelVisibity = labelVisibilty ? View.VISIBLE:View.GONE;
		}

		public int getViewType() {
			return viewType;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getSectionKey() {
			return sectionKey;
		}

		public int getSectionIndex() {
			return sectionIndex;
		}

		public void setSectionIndex(int sectionIndex) {
			this.sectionIndex = sectionIndex;
		}

		@Override
		public int compareTo(ISearchBase another) {
			// Compares getSearchableValue, which is the brand name, ignoring case, so "apple"
			// sorts between "Adidas" and "Bose".
			return this.getSearchableValue().compareToIgnoreCase(another.getSearchableValue());
		}

		public ArrayList<String> getLegalBrandNames() {
			return legalBrandNames;
		}

		@Override
		public String getSearchableValue() {
			return getBrandName();
		}
	}
