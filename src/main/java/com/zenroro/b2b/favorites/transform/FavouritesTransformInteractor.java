/*
 * Turns an AccFavourites response into the FavouritesVOTransform shown on screen, reusing view
 * objects already held in the result. transform first updates the favourites repository cache with
 * the raw response, then rebuilds brands, stories and products in that order. Each builder keeps
 * only items the repository reports as favourites and takes old objects from the front of the
 * previous list before allocating new ones. Products also get their size list rebuilt from their
 * skus, with the chosen sku marked as the primary size.
 */
package com.zenroro.b2b.favorites.transform;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.Image;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.ProductVariantSelection;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.PlpProductMapper;

import com.zenroro.b2b.core.APPNucleus;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforms the inner data of the favourites response
 */
public class FavouritesTransformInteractor extends AbstractTransformer<FavouritesVOTransform, AccFavourites, Void> {

    /**
     * One mapper serves every call; it copies each product favourite's fields onto its view
     * object.
     */
    final PlpProductMapper productMapper = new PlpProductMapper();

    @Override
    public void transform(FavouritesVOTransform result, AccFavourites target, Void bag) {
        // The cache is updated before any isFavourite check in the builders runs.
        APPNucleus.getFavouritesRepo().updateFavouritesCache(target);

        // Each builder removes the objects it reuses from the current list and returns a new list,
        // which replaces the old one on the result.
        result.setFavouriteBrands(buildBrands(result.getFavouriteBrands(),target.getData().brands));
        result.setFavouriteStories(buildStories(result.getFavouriteStories(),target.getData().blogs));
        result.setFavouriteProducts(buildProducts(result.getFavouriteProducts(), target.getData().products));
    }

    /**
     * Keeps brands that pass isFavourite, in response order. Example: three brands with the second
     * not a favourite and two old objects give old[0] for brand one and old[1] for brand three, in
     * a list of two.
     */
    final ArrayList<BrandVOTransform> buildBrands(ArrayList<BrandVOTransform> results, List<Brand> brands) {
        APPNucleus.getFavouritesRepo().syncCache();
        ArrayList<BrandVOTransform> resultBrands = new ArrayList<>();
        for (Brand brand : brands) {
            if (APPNucleus.getFavouritesRepo().isFavourite(brand.getBrandId())) {
                BrandVOTransform transform;
                // Taking from index 0 reuses old objects in their previous order; a null or empty
                // list falls back to new objects.
                if (results != null && !results.isEmpty()) {
                    transform = results.remove(0);
                } else {
                    transform = new BrandVOTransform();
                }
                transform.setId(brand.getBrandId());
                // imageUrlOf gives a fixed fallback string, so the image field is never set to
                // null here.
                transform.setBrandImage(imageUrlOf(brand.getImage()));
                transform.setUrl(brand.getUrl());
                resultBrands.add(transform);
            }
        }
        return resultBrands;
    }

    /**
     * Stories are matched and identified by the blog URL, which serves as both the favourite key
     * and the story id.
     */
    final ArrayList<StoryVOTransform> buildStories(ArrayList<StoryVOTransform> results, List<Blog> blogs) {
        ArrayList<StoryVOTransform> resultBlogs = new ArrayList<>();
        for (Blog blog : blogs) {
            if (APPNucleus.getFavouritesRepo().isFavourite(blog.getUrl())) {
                StoryVOTransform transform;
                if (results != null && !results.isEmpty()) {
                    transform = results.remove(0);
                } else {
                    transform = new StoryVOTransform();
                }
                transform.setId(blog.getUrl());
                transform.setStoryTitle(blog.getName());
                transform.setStoryDescription(blog.getDescription());
                transform.setStoryImage(imageUrlOf(blog.getImage()));
                resultBlogs.add(transform);
            }
        }
        return resultBlogs;
    }

    /**
     * Same filter-and-reuse pattern as the brands, plus mapping through productMapper and a
     * rebuilt size selection.
     */
    final ArrayList<ProductVOTransform> buildProducts(ArrayList<ProductVOTransform> results,
                                                      List<MobFavourites.ProductFavourite> products) {
        ArrayList<ProductVOTransform> resultProducts = new ArrayList<>();

        for (MobFavourites.ProductFavourite product : products) {
            if (APPNucleus.getFavouritesRepo().isFavourite(product.getId())) {

                ProductVOTransform transform;
                if (results != null && !results.isEmpty()) {
                    transform = results.remove(0);
                } else {
                    transform = new ProductVOTransform();
                }
                productMapper.mapProduct(transform,product);

                ProductVariantSelection selection;
                // Keeping the existing selection also keeps its old size objects for
                // applySizeSelection to recycle.
                if (transform.getStyleInfo() != null) {
                    selection = transform.getStyleInfo();
                } else {
                    selection = new ProductVariantSelection();
                }

                applySizeSelection(selection, product.getSkus(), product.getSkuId());

                transform.setStyleInfo(selection);
                transform.setSizeMappingEnabled(product.sizeMappingEnabled);
                transform.setTenantSizeLabel(product.tenantSizeLabel);
                resultProducts.add(transform);
                // The stock flag is set after the object joins the list; the list holds this same
                // object, so it still gets the value.
                transform.setInStock(product.isInStock());
            }
        }
        return resultProducts;
    }

    /**
     * Rebuilds the size list from the skus, reusing old size objects, and marks the selected sku as primary size.
     */
    private void applySizeSelection(
            ProductVariantSelection selection, List<Sku> skus, String selectedSkuId) {
        // Clearing first means that if no sku id matches selectedSkuId, the selection ends with no
        // primary size.
        selection.setPrimarySize(null);
        List<SizeVOTransform> sizes = new ArrayList<>();
        // The old size list is drained from the front while the new list is built.
        List<SizeVOTransform> oldSizes = selection.getSizes();
        for (Sku sku : skus) {
            SizeVOTransform size;
            if (oldSizes != null && !oldSizes.isEmpty()) {
                size = oldSizes.remove(0);
            } else {
                size = new SizeVOTransform(sku);
            }
            size.setSku(sku);
            // Example: skus A, B and C with selectedSkuId "B" mark only B as selected and make it
            // primary. If two skus share the id, the later one ends as primary.
            if (sku.getSkuId().equals(selectedSkuId)) {
                size.setSelected(true);
                selection.setPrimarySize(size);
            } else {
                size.setSelected(false);
            }
            sizes.add(size);
        }
        selection.setSizes(sizes);
    }

    private final String imageUrlOf(Image image) {
        // Returns the fixed fallback "d" when the image, its URL or the URL text is missing or
        // empty.
        return image == null || image.getImage() == null || image.getImage().isEmpty() ? "d" : image.getImage();
    }
}
