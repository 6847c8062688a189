/*
 * Turns a new-arrivals response into display sections. The response data is read as two style
 * lists, new arrivals and on sale. Each non-empty list is converted with the inherited
 * transformList and wrapped in a NoResultVOTransform that carries its header and content type,
 * with new arrivals placed first. The per-item transform also replaces the primary image with one
 * picked from the item's image map.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewArrivalTransformer extends ProductTransformer {


	public static final String THUMBNAIL = "thumbnail";
	public static final String MEDIUM = "medium";
	public static final String LARGE = "large";
	public static final int NEW_ARRIVALS = 1;
	public static final int ON_SALE =2;

	@Override
	public ProductVOTransform transform(ProductVOTransform productVoTransform,
			ProductBase base) {
		super.transform(productVoTransform, base);

		// Every base passed in must be a StyleItem, or this cast throws.
		HashMap<String,String> badgeImages = ((StyleItem)base).getImagesMap();

		if(badgeImages!=null &&! badgeImages.isEmpty()) {
			String image = getAppropriateImage(badgeImages);
			productVoTransform.setPrimaryImage(image);
		}
			
		return productVoTransform;
	}

	/**
	 * Preference order is medium, then large, then thumbnail. A map holding only "large" and
	 * "thumbnail" yields the large image. A non-empty map with none of the three keys yields null.
	 */
	public String getAppropriateImage(HashMap<String,String> badgeImages) {
		String image;
		if(badgeImages.containsKey(MEDIUM)) {
			image = badgeImages.get(MEDIUM);
		} else if(badgeImages.containsKey(LARGE)) {
			image = badgeImages.get(LARGE);
		} else {
			image = badgeImages.get(THUMBNAIL);
		}
		return image;

	}


	public List<NoResultVOTransform> transformResult(NewArrivalResponse response){

		List<StyleItem> newArrivals =((NewArrivalResponse.NewArrivalSale)response.getData()).getNewArrivals();

		List<StyleItem> onSale =((NewArrivalResponse.NewArrivalSale)response.getData()).getOnSale();

		// Stays empty when both lists are null or empty; the interactor then reports a failure.
		List<NoResultVOTransform> noResultVOTransforms = new ArrayList<>(0);


		checkAndAddItems(noResultVOTransforms,newArrivals,"NEW ARRIVALS", NEW_ARRIVALS);

		checkAndAddItems(noResultVOTransforms,onSale,"ON SALE", ON_SALE);

		return noResultVOTransforms;
	}

	private void checkAndAddItems(List<NoResultVOTransform> noResultVOTransforms, List<StyleItem> newArrivals, String s, int type) {
		// A null or empty list adds no section, so a header never appears without products under
		// it.
		if(newArrivals!=null && !newArrivals.isEmpty()){
			List<ProductVOTransform> phase1productVoTransforms = new ArrayList<ProductVOTransform>(newArrivals.size());

			transformList(newArrivals,phase1productVoTransforms);

				// Every section built here gets the ITEM view type.
				noResultVOTransforms.add(new NoResultVOTransform(NoResultVOTransform.ITEM,type,s, phase1productVoTransforms));
		}
	}

	/**
	 * One display section: its header text, a content type of NEW_ARRIVALS or ON_SALE, a view
	 * type, and the transformed products.
	 */
	public static final class NoResultVOTransform {
		public static final int NO_RESULT = 1;
		public static final int ITEM = 2;

		private List<ProductVOTransform> transforms;
		private String header;
		private int contentType;

		public List<ProductVOTransform> getTransforms() {
			return transforms;
		}

		public int getContentType() {
			return contentType;
		}

		public String getHeader() {
			return header;
		}

		public int getViewType() {
			return viewType;
		}

		private int viewType;
		public NoResultVOTransform(int itemType, int contentType, String s,List<ProductVOTransform> transforms) {
			this.contentType = contentType;
			this.header = s;
			this.transforms = transforms;
			viewType = itemType;
		}
	}

}
