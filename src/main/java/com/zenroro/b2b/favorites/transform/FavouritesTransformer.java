/*
 * Converts a favourites response into brand, story and product view objects, keeping only entries
 * the favourites repository still marks as favourite. transform first pushes the response into the
 * repository cache and then rebuilds each of the three lists. Each builder reuses view objects by
 * removing them from the front of the previous list. It creates new ones only when that list runs
 * out, so existing objects are refilled in order.
 */
package com.zenroro.b2b.favorites.transform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.Image;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.StyleVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;

import java.util.ArrayList;
import java.util.List;

public class FavouritesTransformer extends AbstractTransformer<FavouritesVOTransform, AccFavourites, Void> {
    final ProductTransformer productTransformer = new ProductTransformer();

    @Override
    public void transform(FavouritesVOTransform dataToUpdate, AccFavourites favouritesResult, Void refreshRequest) {
        // The cache is updated here, and transformBrands syncs it, before any isFavourite check in
        // the three builders runs.
        APPNucleus.getFavouritesRepo().updateFavouritesCache(favouritesResult);
        dataToUpdate.setFavouriteBrands(transformBrands(dataToUpdate.getFavouriteBrands(), favouritesResult.getData().brands));
        dataToUpdate.setFavouriteStories(transformStories(dataToUpdate.getFavouriteStories(), favouritesResult.getData().blogs));
        dataToUpdate.setFavouriteProducts(transformProducts(dataToUpdate.getFavouriteProducts(), favouritesResult.getData().products));
    }

    final ArrayList<BrandVOTransform> transformBrands(ArrayList<BrandVOTransform> brandContainer, List<Brand> brands) {
        APPNucleus.getFavouritesRepo().syncCache();
        ArrayList<BrandVOTransform> favBrands = new ArrayList<>();
        for (Brand favBrand : brands) {
            if (APPNucleus.getFavouritesRepo().isFavourite(favBrand.getBrandId())) {
                // Example: with three old brand objects and two favourite brands, the first two
                // old objects are refilled and the third is dropped, since the returned list
                // replaces the old one.
                BrandVOTransform brandVO = brandContainer != null && !brandContainer.isEmpty() ? brandContainer.remove(0) : new BrandVOTransform();
                brandVO.setId(favBrand.getBrandId());
                brandVO.setBrandImage(getImage(favBrand.getImage()));
                brandVO.setUrl(favBrand.getUrl());
                favBrands.add(brandVO);
            }
        }
        return favBrands;
    }

    final ArrayList<StoryVOTransform> transformStories(ArrayList<StoryVOTransform> storyContainer, List<Blog> blogs) {
        ArrayList<StoryVOTransform> storyVOS = new ArrayList<>();
        for (Blog favStory : blogs) {
            if (APPNucleus.getFavouritesRepo().isFavourite(favStory.getUrl())) {
                StoryVOTransform storyVO = storyContainer != null && !storyContainer.isEmpty() ? storyContainer.remove(0) : new StoryVOTransform();
                storyVO.setId(favStory.getUrl());
                storyVO.setStoryTitle(favStory.getName());
                storyVO.setStoryDescription(favStory.getDescription());
                storyVO.setStoryImage(getImage(favStory.getImage()));
                storyVOS.add(storyVO);
            }
        }
        return storyVOS;
    }

    final ArrayList<ProductVOTransform> transformProducts(ArrayList<ProductVOTransform> productVOS,
                                                          List<MobFavourites.ProductFavourite> products) {
        ArrayList<ProductVOTransform> favProducts = new ArrayList<>();
        for (MobFavourites.ProductFavourite favProduct : products) {
            if (APPNucleus.getFavouritesRepo().isFavourite(favProduct.getId())) {
                ProductVOTransform product = productVOS != null && !productVOS.isEmpty() ? productVOS.remove(0) : new ProductVOTransform();
                // Each product is filled by ProductTransformer first; its style and size data are
                // then rebuilt on the reused or new style object.
                productTransformer.transform(product, favProduct);
                StyleVOTransform styleVOTransform = product.getStyleInfo() != null ? product.getStyleInfo() : new StyleVOTransform();
                parseSKUS(styleVOTransform, favProduct.getSkus(), favProduct.getSkuId());
                product.setStyleInfo(styleVOTransform);
                product.setSizeMappingEnabled(favProduct.sizeMappingEnabled);
                product.setTenantSizeLabel(favProduct.tenantSizeLabel);
                favProducts.add(product);
                // Setting the stock flag after the add still affects the listed object, because
                // the list holds the same reference.
                product.setInStock(favProduct.isInStock());
            }
        }
        return favProducts;
    }

    private void parseSKUS(StyleVOTransform styleVOTransform, List<Sku> skus, String skuId) {
        // Cleared first so the selected size stays null whenever no SKU in the list matches skuId.
        styleVOTransform.setSelectedSize(null);
        List<SizeVOTransform> sizeVOS = new ArrayList<>();
        List<SizeVOTransform> sizeVOTransforms = styleVOTransform.getSizes();
        for (Sku sku : skus) {
            // Size objects are reused from the front of the old size list, and only new ones
            // receive the sku through the constructor, so setSku is what refreshes reused ones.
            SizeVOTransform sizeVOTransform = sizeVOTransforms != null && !sizeVOTransforms.isEmpty() ? sizeVOTransforms.remove(0) : new SizeVOTransform(sku);
            sizeVOTransform.setSku(sku);

            // Example: with SKUs A, B and C and skuId B, only B is marked selected and becomes the
            // style's selected size.
            if (sku.getSkuId().equals(skuId)) {
                sizeVOTransform.setSelected(true);
                styleVOTransform.setSelectedSize(sizeVOTransform);
            } else {
                sizeVOTransform.setSelected(false);
            }
            sizeVOS.add(sizeVOTransform);
        }
        styleVOTransform.setSizes(sizeVOS);
    }

    private final String getImage(Image image) {
        // Falls back to a fixed string when the image, its value, or the value's text is null or
        // empty.
        return image != null && image.getImage() != null && !image.getImage().isEmpty() ? image.getImage() : "d";
    }
}
