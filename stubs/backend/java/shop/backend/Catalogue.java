/*
 * Part of the shop-backend stand-in (see ShopBackend): the catalogue of catalogue.json (brands, categories,
 * collections, styles with colours, sizes/SKUs, stock, prices, images, size charts, reviews) and the shapes in which
 * the answers carry a style: the listing item (model.listing.styles.StyleItem) and the product page's style
 * (model.style.StyleDetails).
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {

    private final Store store;
    final Map<String, JsonObject> styles = new LinkedHashMap<>();
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> collections = new LinkedHashMap<>();
    /** skuId -> style. */
    private final Map<String, JsonObject> skuStyles = new HashMap<>();
    /** skuId -> units in stock (changes as orders are placed, cancelled and returned). */
    private final Map<String, Integer> stock = new HashMap<>();
    /** styleId -> its reviews: those of the data file, then those users write. */
    final Map<String, List<JsonObject>> reviews = new HashMap<>();
    private final LocalDate today;
    private final int newArrivalDays;

    Catalogue(Store store) {
        this.store = store;
        JsonObject data = store.catalogue;
        today = LocalDate.parse(Json.str(data, "today"));
        newArrivalDays = Json.integer(data, "newArrivalDays", 30);
        for (JsonObject brand : Json.objects(Json.list(data, "brands"))) {
            brands.put(Json.str(brand, "id"), brand);
        }
        for (JsonObject category : Json.objects(Json.list(data, "categories"))) {
            categories.put(Json.str(category, "id"), category);
        }
        for (JsonObject collection : Json.objects(Json.list(data, "collections"))) {
            collections.put(Json.str(collection, "id"), collection);
        }
        for (JsonObject style : Json.objects(Json.list(data, "products"))) {
            String styleId = Json.str(style, "styleId");
            styles.put(styleId, style);
            List<JsonObject> given = new ArrayList<>();
            for (JsonObject review : Json.objects(Json.list(style, "reviews"))) {
                given.add(Json.obj("reviewId", Json.str(review, "reviewId"), "styleId", styleId, "text", Json.str(review, "text"),
                        "rating", Json.num(review, "rating"), "status", "PUBLISHED", "productName", Json.str(style, "name"),
                        "userSubmissionDate", Json.str(review, "date"), "moderatedDate", Json.str(review, "date"),
                        "userInfo", Json.obj("name", Json.str(review, "name")), "images", new JsonArray()));
            }
            reviews.put(styleId, given);
            for (Map.Entry<String, JsonElement> sku : Json.child(style, "skus").entrySet()) {
                String skuId = skuId(styleId, sku.getKey());
                skuStyles.put(skuId, style);
                stock.put(skuId, sku.getValue().getAsInt());
            }
        }
    }

    static String skuId(String styleId, String size) {
        return styleId + "-" + size;
    }

    // ---- look-ups

    JsonObject style(String styleId) {
        JsonObject style = styleId == null ? null : styles.get(styleId.trim());
        if (style == null) {
            throw Failure.notFound("Style " + styleId);
        }
        return style;
    }

    JsonObject styleOfSku(String skuId) {
        JsonObject style = skuId == null ? null : skuStyles.get(skuId.trim());
        if (style == null) {
            throw Failure.notFound("SKU " + skuId);
        }
        return style;
    }

    boolean isSku(String skuId) {
        return skuId != null && skuStyles.containsKey(skuId);
    }

    String size(String skuId) {
        String styleId = Json.str(styleOfSku(skuId), "styleId");
        return skuId.substring(styleId.length() + 1);
    }

    List<String> skuIds(JsonObject style) {
        List<String> ids = new ArrayList<>();
        for (String size : Json.child(style, "skus").keySet()) {
            ids.add(skuId(Json.str(style, "styleId"), size));
        }
        return ids;
    }

    int stock(String skuId) {
        Integer n = stock.get(skuId);
        return n == null ? 0 : n;
    }

    void addStock(String skuId, int units) {
        stock.put(skuId, Math.max(0, stock(skuId) + units));
    }

    boolean inStock(JsonObject style) {
        for (String skuId : skuIds(style)) {
            if (stock(skuId) > 0) {
                return true;
            }
        }
        return false;
    }

    String brandName(String brandId) {
        JsonObject brand = brands.get(brandId);
        return brand == null ? brandId : Json.str(brand, "name");
    }

    JsonObject brandByIdOrName(String key) {
        if (key == null) {
            return null;
        }
        for (JsonObject brand : brands.values()) {
            if (key.equalsIgnoreCase(Json.str(brand, "id")) || key.equalsIgnoreCase(Json.str(brand, "name"))) {
                return brand;
            }
        }
        return null;
    }

    double price(JsonObject style) {
        return Json.num(style, "price");
    }

    double mrp(JsonObject style) {
        return Json.num(style, "mrp");
    }

    double discount(JsonObject style) {
        double mrp = mrp(style);
        return mrp <= 0 ? 0 : Math.round((mrp - price(style)) * 100 / mrp);
    }

    boolean isNewArrival(JsonObject style) {
        return !LocalDate.parse(Json.str(style, "added")).isBefore(today.minusDays(newArrivalDays));
    }

    boolean onSale(JsonObject style) {
        return price(style) < mrp(style);
    }

    String image(JsonObject style, int n) {
        return Json.str(store.catalogue, "imageBase") + Json.str(style, "styleId").toLowerCase(Locale.ROOT) + "-" + n + ".jpg";
    }

    String url(JsonObject style) {
        String slug = (brandName(Json.str(style, "brand")) + " " + Json.str(style, "name") + " " + Json.str(style, "color"))
                .toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        return "/" + slug + "/p/" + Json.str(style, "styleId");
    }

    /** The styles of the same design in other colours (the style itself included). */
    List<JsonObject> colours(JsonObject style) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : styles.values()) {
            if (Json.str(other, "colorGroup", "").equals(Json.str(style, "colorGroup"))) {
                out.add(other);
            }
        }
        return out;
    }

    /** The category and every category below it. */
    List<String> categoryTree(String categoryId) {
        List<String> out = new ArrayList<>();
        JsonObject category = categories.get(categoryId);
        if (category != null) {
            out.add(categoryId);
            for (String child : Json.strings(category.get("children"))) {
                out.addAll(categoryTree(child));
            }
        }
        return out;
    }

    String gender(JsonObject style) {
        return Json.str(categories.get(Json.str(style, "category")), "gender", "Unisex");
    }

    String articleType(JsonObject style) {
        return Json.str(categories.get(Json.str(style, "category")), "articleType", "");
    }

    /** Whether a style belongs to a collection id: a category, a brand, a curated collection, new arrivals or sale. */
    boolean inCollection(JsonObject style, String collectionId) {
        String id = collectionId == null ? "" : collectionId.trim().replaceAll("^/+|/+$", "");
        if (id.isEmpty() || id.equalsIgnoreCase("all")) {
            return true;
        }
        if (id.equalsIgnoreCase("newArrivals") || id.equalsIgnoreCase("new-arrivals")) {
            return isNewArrival(style);
        }
        if (id.equalsIgnoreCase("onSale") || id.equalsIgnoreCase("on-sale")) {
            return onSale(style);
        }
        if (categories.containsKey(id)) {
            return categoryTree(id).contains(Json.str(style, "category"));
        }
        JsonObject brand = brandByIdOrName(id);
        if (brand != null) {
            return Json.str(brand, "id").equals(Json.str(style, "brand"));
        }
        JsonObject collection = collections.get(id);
        return collection != null && Json.strings(collection.get("styles")).contains(Json.str(style, "styleId"));
    }

    boolean isKnownCollection(String id) {
        String key = id == null ? "" : id.trim().replaceAll("^/+|/+$", "");
        return categories.containsKey(key) || brandByIdOrName(key) != null || collections.containsKey(key)
                || key.matches("(?i)newArrivals|new-arrivals|onSale|on-sale|all");
    }

    String collectionName(String id) {
        String key = id.replaceAll("^/+|/+$", "");
        if (categories.containsKey(key)) {
            String gender = Json.str(categories.get(key), "gender");
            return (gender == null ? "" : gender + " ") + Json.str(categories.get(key), "name");
        }
        JsonObject brand = brandByIdOrName(key);
        if (brand != null) {
            return Json.str(brand, "name");
        }
        if (collections.containsKey(key)) {
            return Json.str(collections.get(key), "name");
        }
        return key.toLowerCase(Locale.ROOT).startsWith("new") ? "New Arrivals" : key.toLowerCase(Locale.ROOT).contains("sale") ? "On Sale" : "All";
    }

    /** Whether every word of the text names the style (its name, brand, colour, category, gender or occasion). */
    boolean matches(JsonObject style, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String haystack = (Json.str(style, "name") + " " + brandName(Json.str(style, "brand")) + " " + Json.str(style, "color")
                + " " + articleType(style) + " " + gender(style) + " " + Json.str(style, "occasion", "") + " "
                + Json.str(style, "styleId")).toLowerCase(Locale.ROOT).replace("-", "");
        for (String word : text.toLowerCase(Locale.ROOT).replace("-", "").split("\\s+")) {
            String stem = word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word;
            if (!word.isEmpty() && !haystack.contains(stem)) {
                return false;
            }
        }
        return true;
    }

    // ---- answer shapes

    private static JsonObject range(double min, double max) {
        return Json.obj("min", min, "max", max);
    }

    /** A style as a listing item (model.listing.styles.StyleItem, read through ProductBase). */
    JsonObject styleItem(JsonObject style) {
        double price = price(style);
        double mrp = mrp(style);
        JsonObject images = new JsonObject();
        JsonArray all = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            images.addProperty(String.valueOf(i - 1), image(style, i));
            all.add(image(style, i));
        }
        List<String> others = new ArrayList<>();
        for (JsonObject colour : colours(style)) {
            if (colour != style) {
                others.add(Json.str(colour, "styleId"));
            }
        }
        JsonArray tags = new JsonArray();
        JsonObject tag = Json.child(style, "tag");
        if (tag.has("text")) {
            tags.add(Json.obj("tagText", Json.str(tag, "text"), "tagTextColor", Json.str(tag, "color"), "tagUrl", url(style)));
        }
        return Json.obj("id", Json.str(style, "styleId"), "name", Json.str(style, "name"),
                "brand", brandName(Json.str(style, "brand")), "brandId", Json.str(style, "brand"),
                "sellingPrice", price, "actualPrice", mrp, "discountInPercentage", discount(style),
                "imagePath", image(style, 1), "altImagePath", image(style, 2), "images", images, "allImages", all,
                "url", url(style), "moreColors", others.size(), "secondaryStyleIds", others, "topPick", tag.has("text"),
                "sellingPriceRange", range(price, price), "mrpRange", range(mrp, mrp),
                "discountRange", range(discount(style), discount(style)), "productTags", tags,
                "promotions", promotionDetails(style), "inStock", inStock(style), "color", Json.str(style, "color"),
                "gender", gender(style), "sellOn", "ONLINE");
    }

    /** The offers a style takes part in, as model.shipping.Product.PromoDetails. */
    JsonArray promotionDetails(JsonObject style) {
        JsonArray out = new JsonArray();
        for (JsonObject promotion : store.promotions()) {
            List<String> brandsOfOffer = Json.strings(promotion.get("brands"));
            if (!brandsOfOffer.isEmpty() && brandsOfOffer.contains(Json.str(style, "brand"))) {
                out.add(Json.obj("id", Json.str(promotion, "id"), "name", Json.str(promotion, "name"),
                        "displayName", Json.str(promotion, "displayName"), "headerDisplayName", Json.str(promotion, "displayName"),
                        "type", Json.str(promotion, "type"), "tnc", String.join("\n", Json.strings(promotion.get("tnc"))),
                        "displayDiscount", true, "showEligibleProducts", true));
            }
        }
        return out;
    }

    /** A SKU as model.style.Sku. */
    JsonObject sku(String skuId) {
        JsonObject style = styleOfSku(skuId);
        int units = stock(skuId);
        return Json.obj("skuId", skuId, "size", size(skuId), "tenantSize", size(skuId), "isDefault", false,
                "sellableQuantity", units, "maxQuantityDisplayed", Math.min(units, 5), "inStock", units > 0,
                "price", price(style), "mrp", mrp(style), "discountInPercentage", discount(style));
    }

    /** The published reviews of a style with their counts and average (model.review.response.ReviewResponseData). */
    JsonObject reviewSummary(String styleId) {
        JsonArray list = new JsonArray();
        double total = 0;
        int images = 0;
        for (JsonObject review : reviews.getOrDefault(styleId, new ArrayList<>())) {
            if ("PUBLISHED".equals(Json.str(review, "status"))) {
                list.add(review);
                total += Json.num(review, "rating");
                images += Json.list(review, "images").size();
            }
        }
        return Json.obj("reviews", list, "totalReviews", list.size(), "ratingsCount", list.size(), "reviewImageCount", images,
                "averageRating", list.size() == 0 ? 0 : Json.round(total / list.size()));
    }

    /** A style as the product page reads it (model.style.StyleDetails). */
    JsonObject styleDetails(JsonObject style) {
        JsonObject details = styleItem(style);
        String styleId = Json.str(style, "styleId");
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            String path = image(style, i);
            images.add(Json.obj("imageId", styleId + "-" + i, "large", path, "medium", path.replace(".jpg", "-m.jpg"),
                    "thumbnail", path.replace(".jpg", "-t.jpg"), "path", path));
        }
        details.add("images", images);
        JsonArray skus = new JsonArray();
        boolean first = true;
        for (String skuId : skuIds(style)) {
            JsonObject sku = sku(skuId);
            if (first && stock(skuId) > 0) {
                sku.addProperty("isDefault", true);
                first = false;
            }
            skus.add(sku);
        }
        details.add("skus", skus);
        JsonArray colourList = new JsonArray();
        for (JsonObject colour : colours(style)) {
            colourList.add(Json.obj("styleId", Json.str(colour, "styleId"), "colorName", Json.str(colour, "color"),
                    "hexCode", Json.str(colour, "hex"), "primaryColor", Json.str(colour, "hex"), "swatchType", "COLOR",
                    "swatchImage", image(colour, 1), "isSelected", colour == style));
        }
        details.add("colors", Json.obj("Colors", colourList));
        details.add("quantity", Json.obj("default", 1, "maximum", 5));
        details.add("specs", Json.obj("list", Json.list(style, "specs")));
        details.add("compositionAndCare", Json.obj("list", Json.list(style, "care")));
        JsonObject brand = brands.get(Json.str(style, "brand"));
        String prefix = Json.str(store.cms, "urlPrefix");
        details.add("brandDetails", Json.obj("brandBannerImage", prefix + Json.str(brand, "banner"), "url", "/" + Json.str(brand, "id"),
                "images", Json.obj("logo", prefix + Json.str(brand, "logo"))));
        details.addProperty("gender", gender(style));
        details.addProperty("pcmArticleType", articleType(style));
        details.addProperty("sizeChartId", Json.str(style, "sizeChart"));
        details.addProperty("status", "PUBLISHED");
        details.addProperty("story", Json.str(style, "story"));
        details.addProperty("backgroundStoryImage", image(style, 3));
        boolean returnable = !style.has("returnable") || Json.bool(style, "returnable");
        details.addProperty("returnable", returnable);
        details.addProperty("returnText", returnable ? "Easy 15 day returns" : "This item can't be returned");
        details.add("productInfo", Json.arr(
                Json.obj("title", "Product details", "details", Json.arr(Json.obj("subTitle", "Specifications", "list", Json.list(style, "specs")))),
                Json.obj("title", "Composition and care", "details", Json.arr(Json.obj("subTitle", "Care", "list", Json.list(style, "care"))))));
        JsonObject summary = reviewSummary(styleId);
        for (String key : summary.keySet()) {
            details.add(key, summary.get(key));
        }
        details.add("reviewImages", new JsonArray());
        details.add("reviewConfig", Json.obj("minTextChars", 20, "maxTextChars", 10000, "maxImages", 5,
                "maxImageSizeInMb", 10, "publishedReviewsDisplayThreshold", 20, "isEnabled", true));
        details.addProperty("sizeMappingEnabled", false);
        details.addProperty("tenantSizeLabel", "Size");
        return details;
    }
}
