/*
 * Part of the shop-backend stand-in (see ShopBackend): the product page and what it loads beside the style: size
 * charts, delivery and store availability for a pincode, similar styles, recently viewed styles and reviews.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ProductApi {

    private ProductApi() {
    }

    static void register(Router r) {
        r.on("POST", "/m/mobapi/product/display/details", ProductApi::details)
                .on("GET", "/m/api/sizeCharts/{sizeChartId}", ProductApi::sizeChart)
                .on("POST", "/m/mobapi/product/display/shippingAndStoreDetails", ProductApi::shippingAndStores)
                .on("POST", "/m/mobapi/shipping/stores", ProductApi::pickUpStores)
                .on("POST", "/m/mobapi/product/display/similarProducts", ProductApi::similar)
                .on("POST", "/m/mobapi/product/display/recentlyViewedStyles", ProductApi::recentlyViewed)
                .on("POST", "/m/mobapi/product/display/recentlyViewedGuestStyles", ProductApi::guestRecentlyViewed)
                .on("POST", "/m/api/product/addProduct", ProductApi::addRecentlyViewed)
                .on("POST", "/m/mobapi/reviews/allreviews", ProductApi::allReviews)
                .on("POST", "/m/mobapi/reviews/fetchwithid", ProductApi::reviewById)
                .on("POST", "/m/mobapi/reviews/customerphotos", ProductApi::customerPhotos)
                .on("POST", "/m/mobapi/reviews", ProductApi::addReview)
                .on("PUT", "/m/mobapi/reviews", ProductApi::updateReview)
                .on("POST", "/m/mobapi/reviews/images/{itemId}", ProductApi::uploadImage)
                .on("DELETE", "/m/mobapi/reviews/images/{itemId}", ProductApi::deleteImage);
    }

    /** The style of a request naming a styleId or a skuId. */
    static JsonObject styleOf(Store store, JsonObject request) {
        String styleId = Json.str(request, "styleId");
        return styleId != null ? store.products.style(styleId) : store.products.styleOfSku(Json.str(request, "skuId"));
    }

    /** Product details: the style (model.style.StyleResponse) or, with header apitype "lite", the style in brief. */
    private static JsonObject details(Exchange x) {
        JsonObject style = styleOf(x.store, x.bodyObject());
        if ("lite".equals(x.header("apitype"))) {
            JsonObject lite = x.store.products.styleItem(style);
            Store.User user = x.userOrNull();
            if (user != null) {
                for (JsonObject favourite : user.favourites.values()) {
                    if (Json.str(style, "styleId").equals(Json.str(favourite, "styleId"))) {
                        lite.addProperty("favouriteId", Json.str(favourite, "id"));
                    }
                }
            }
            return Json.ok(lite);
        }
        JsonObject mainStyle = x.store.products.styleDetails(style);
        String skuId = Json.str(x.bodyObject(), "skuId");
        if (skuId != null) {
            for (JsonElement sku : mainStyle.getAsJsonArray("skus")) {
                sku.getAsJsonObject().addProperty("isDefault", skuId.equals(Json.str(sku.getAsJsonObject(), "skuId")));
            }
        }
        return Json.ok(Json.obj("mainStyle", mainStyle));
    }

    /** A size chart (model.velbevo): one row of {attribute, value} cells per size, in cm and in inches. */
    private static JsonObject sizeChart(Exchange x) {
        String id = x.param("sizeChartId");
        JsonObject chart = Json.child(Json.child(x.store.catalogue, "sizeCharts"), id);
        if (chart.size() == 0) {
            throw Failure.notFound("Size chart " + id);
        }
        List<String> columns = Json.strings(chart.get("columns"));
        JsonArray cm = new JsonArray();
        JsonArray inch = new JsonArray();
        for (String size : Json.child(chart, "rows").keySet()) {
            JsonArray values = Json.child(chart, "rows").getAsJsonArray(size);
            JsonArray cmRow = Json.arr(Json.obj("attribute", columns.get(0), "value", size));
            JsonArray inchRow = Json.arr(Json.obj("attribute", columns.get(0), "value", size));
            for (int i = 0; i < values.size(); i++) {
                cmRow.add(Json.obj("attribute", columns.get(i + 1), "value", String.valueOf(values.get(i).getAsInt())));
                inchRow.add(Json.obj("attribute", columns.get(i + 1), "value", String.valueOf(Json.round(values.get(i).getAsDouble() / 2.54))));
            }
            cm.add(cmRow);
            inch.add(inchRow);
        }
        String image = Json.str(x.store.cms, "urlPrefix") + Json.str(chart, "image");
        return Json.ok(Json.obj("data", Json.obj("sizeChartId", id, "status", "ACTIVE", "masterImage", image, "primaryImage", image,
                "measurements", Json.obj("cm", cm, "inch", inch), "cmColSpan", columns.size(), "inchColSpan", columns.size())));
    }

    /** The units asked for each SKU of a ShippingAndStoreDetailsRequest. */
    private static List<String[]> skus(JsonObject request) {
        List<String[]> out = new ArrayList<>();
        for (JsonObject sku : Json.objects(Json.list(request, "skus"))) {
            int qty = Math.max(1, Math.max(Json.integer(sku, "qty", 0), Json.integer(sku, "quantity", 0)));
            out.add(new String[]{Json.str(sku, "skuId"), String.valueOf(qty)});
        }
        return out;
    }

    /** The delivery modes of a pincode for goods in stock, in the shape of ShippingAndStoreDetails.DeliveryMode. */
    static JsonObject deliveryModes(Store store, String pincode, boolean inStock) {
        JsonObject place = store.pincode(pincode);
        JsonObject modes = new JsonObject();
        String[][] kinds = {{"standard", "Delivery in 3-5 days"}, {"ndd", "Delivery tomorrow"}, {"sdd", "Delivery today"}};
        for (String[] kind : kinds) {
            modes.add(kind[0], Json.obj("available", inStock && place != null && Json.bool(place, kind[0]), "header", kind[1], "type", kind[0]));
        }
        return modes;
    }

    private static JsonObject shippingAndStores(Exchange x) {
        JsonObject request = x.bodyObject();
        String pincode = Json.str(request, "pincode");
        boolean inStock = true;
        List<String> brands = new ArrayList<>();
        for (String[] sku : skus(request)) {
            inStock &= x.store.products.stock(sku[0]) >= Integer.parseInt(sku[1]);
            brands.add(Json.str(x.store.products.styleOfSku(sku[0]), "brand"));
        }
        JsonObject modes = deliveryModes(x.store, pincode, inStock);
        JsonArray methods = new JsonArray();
        for (String mode : modes.keySet()) {
            if (modes.getAsJsonObject(mode).get("available").getAsBoolean()) {
                methods.add(mode);
            }
        }
        JsonArray stores = new JsonArray();
        if (inStock) {
            for (JsonObject store : x.store.storesNear(pincode, brands, 25)) {
                stores.add(x.store.storeAnswer(store));
            }
        }
        if (stores.size() > 0) {
            methods.add("STOREPICK");
        }
        return Json.ok(Json.obj("pinCode", pincode, "storesDetails", stores, "availableShippingMethods", methods,
                "deliveryDetails", modes, "availableStoresCount", stores.size(),
                "storePickUpIncentive", Json.integer(x.store.shipping(), "storePickIncentive", 0)));
    }

    /** The stores near the pincode where each SKU can be picked up (StorePickupResponse: skuId -> stores). */
    private static JsonObject pickUpStores(Exchange x) {
        JsonObject request = x.bodyObject();
        JsonObject bySku = new JsonObject();
        for (String[] sku : skus(request)) {
            JsonArray stores = new JsonArray();
            if (x.store.products.stock(sku[0]) >= Integer.parseInt(sku[1])) {
                List<String> brand = new ArrayList<>();
                brand.add(Json.str(x.store.products.styleOfSku(sku[0]), "brand"));
                for (JsonObject store : x.store.storesNear(Json.str(request, "pincode"), brand, 25)) {
                    stores.add(x.store.storeAnswer(store));
                }
            }
            bySku.add(sku[0], stores);
        }
        return Json.ok(bySku);
    }

    /** Styles like the asked one: the same category, in stock, the nearest price first. */
    private static JsonObject similar(Exchange x) {
        JsonObject request = x.bodyObject();
        JsonObject like = styleOf(x.store, request);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : x.store.products.styles.values()) {
            if (style != like && Json.str(style, "category").equals(Json.str(like, "category"))
                    && !Json.str(style, "colorGroup").equals(Json.str(like, "colorGroup")) && x.store.products.inStock(style)) {
                out.add(style);
            }
        }
        double price = x.store.products.price(like);
        out.sort((a, b) -> Double.compare(Math.abs(x.store.products.price(a) - price), Math.abs(x.store.products.price(b) - price)));
        int size = Json.integer(request, "pageSize", 10);
        int page = Math.max(1, Json.integer(request, "pageNumber", 1));
        int from = Math.min(out.size(), (page - 1) * Math.max(1, size));
        return Json.ok(ListingApi.items(x.store, out.subList(from, out.size()), Math.max(1, size)));
    }

    private static JsonObject recentlyViewed(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        int size = Math.max(1, Json.integer(request, "size", 30));
        int page = Math.max(1, Json.integer(request, "page", 1));
        List<JsonObject> styles = new ArrayList<>();
        for (String styleId : user.recentlyViewed) {
            styles.add(x.store.products.style(styleId));
        }
        int from = Math.min(styles.size(), (page - 1) * size);
        return Json.ok(ListingApi.items(x.store, styles.subList(from, styles.size()), size));
    }

    private static JsonObject guestRecentlyViewed(Exchange x) {
        List<JsonObject> styles = new ArrayList<>();
        for (String styleId : Json.strings(x.bodyObject().get("styleIds"))) {
            if (x.store.products.styles.containsKey(styleId)) {
                styles.add(x.store.products.style(styleId));
            }
        }
        return Json.ok(ListingApi.items(x.store, styles, styles.size()));
    }

    /** Records styles the signed-in user viewed: the latest first, each once, 30 at most. */
    private static JsonObject addRecentlyViewed(Exchange x) {
        Store.User user = x.user();
        for (JsonObject product : Json.objects(Json.list(x.bodyObject(), "products"))) {
            String styleId = x.store.products.style(Json.str(product, "styleId")).get("styleId").getAsString();
            user.recentlyViewed.remove(styleId);
            user.recentlyViewed.addFirst(styleId);
        }
        while (user.recentlyViewed.size() > 30) {
            user.recentlyViewed.removeLast();
        }
        return Json.ok(Json.of(new ArrayList<>(user.recentlyViewed)));
    }

    private static JsonObject findReview(Store store, String reviewId) {
        for (List<JsonObject> list : store.products.reviews.values()) {
            for (JsonObject review : list) {
                if (Json.str(review, "reviewId", "").equals(reviewId)) {
                    return review;
                }
            }
        }
        throw Failure.notFound("Review " + reviewId);
    }

    private static JsonObject reviewById(Exchange x) {
        JsonObject request = x.bodyObject();
        String id = Json.str(request, "reviewId", Json.str(request, "id"));
        JsonObject review = findReview(x.store, id);
        return Json.ok(Json.obj("reviews", Json.arr(review), "totalReviews", 1, "ratingsCount", 1, "reviewImageCount", 0,
                "averageRating", Json.num(review, "rating")));
    }

    /** A review photo of an ordered item (multipart): kept by its path, which the review then names. */
    private static JsonObject uploadImage(Exchange x) {
        Store.User user = x.user();
        String itemId = x.param("itemId");
        OrderApi.item(user, itemId);
        if (x.request.getBodySize() > 10L * 1024 * 1024) {
            throw Failure.badRequest("A photo can be 10 MB at most");
        }
        String path = "https://img.shop.example/reviews/" + itemId + "-" + x.store.nextId("IMG") + ".jpg";
        user.reviewImages.computeIfAbsent(itemId, k -> new ArrayList<>()).add(path);
        return Json.ok(path);
    }

    private static JsonObject deleteImage(Exchange x) {
        Store.User user = x.user();
        String path = Json.str(x.bodyObject(), "imagePath");
        List<String> images = user.reviewImages.getOrDefault(x.param("itemId"), new ArrayList<>());
        if (!images.remove(path)) {
            throw Failure.notFound("Photo " + path);
        }
        return Json.obj("status", true, "data", "Photo removed");
    }

    private static JsonArray images(List<String> paths) {
        JsonArray out = new JsonArray();
        for (String path : paths) {
            out.add(Json.obj("imageId", path, "large", path, "medium", path, "thumbnail", path));
        }
        return out;
    }

    /** The reviews of a style that carry photos (AllReviewImagesResponseData). */
    /** A page of a style's published reviews (pageNumber from 1, pageSize), with the counts of them all. */
    private static JsonObject allReviews(Exchange x) {
        JsonObject request = x.bodyObject();
        JsonObject summary = x.store.products.reviewSummary(Json.str(request, "styleId"));
        summary.add("reviews", page(summary.getAsJsonArray("reviews"), request));
        return Json.ok(summary);
    }

    /** The items of the page a request names (pageNumber from 1, pageSize; all of them when it names none). */
    private static JsonArray page(JsonArray all, JsonObject request) {
        int size = Json.integer(request, "pageSize", all.size());
        int from = (Json.integer(request, "pageNumber", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject customerPhotos(Exchange x) {
        JsonArray withPhotos = new JsonArray();
        for (JsonElement review : x.store.products.reviewSummary(Json.str(x.bodyObject(), "styleId")).getAsJsonArray("reviews")) {
            JsonObject r = review.getAsJsonObject();
            if (Json.list(r, "images").size() > 0) {
                withPhotos.add(Json.obj("reviewId", Json.str(r, "reviewId"), "images", r.get("images"), "status", Json.str(r, "status"),
                        "productName", Json.str(r, "productName"), "userSubmissionDate", Json.str(r, "userSubmissionDate")));
            }
        }
        return Json.ok(Json.obj("reviews", page(withPhotos, x.bodyObject()), "totalReviews", withPhotos.size()));
    }

    private static void checkReview(int rating, String text) {
        if (rating < 1 || rating > 5) {
            throw Failure.badRequest("Rating must be from 1 to 5");
        }
        if (text != null && !text.isEmpty() && text.length() < 20) {
            throw Failure.badRequest("A review needs at least 20 characters");
        }
    }

    /** A review of a style the user ordered (published at once: the stand-in does no moderation). */
    private static JsonObject addReview(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject style = x.store.products.style(Json.str(request, "styleId"));
        int rating = Json.integer(request, "rating", 0);
        checkReview(rating, Json.str(request, "text"));
        boolean ordered = false;
        for (JsonObject order : user.orders) {
            for (JsonObject item : Json.objects(Json.list(order, "items"))) {
                ordered |= Json.str(item, "styleId").equals(Json.str(style, "styleId"));
            }
        }
        if (!ordered) {
            throw Failure.badRequest("Only a style you ordered can be reviewed");
        }
        String id = x.store.nextId("RV");
        JsonObject review = Json.obj("reviewId", id, "styleId", Json.str(style, "styleId"), "itemId", Json.str(request, "itemId"),
                "text", Json.str(request, "text", ""), "rating", rating, "status", "PUBLISHED", "productName", Json.str(style, "name"),
                "userSubmissionDate", LocalDate.now().toString(), "moderatedDate", LocalDate.now().toString(),
                "userInfo", Json.obj("name", user.name(), "email", user.email), "images", images(Json.strings(request.get("images"))));
        x.store.products.reviews.computeIfAbsent(Json.str(style, "styleId"), k -> new ArrayList<>()).add(review);
        return Json.obj("status", true, "data", id);
    }

    private static JsonObject updateReview(Exchange x) {
        Store.User user = x.user();
        JsonObject request = x.bodyObject();
        JsonObject review = findReview(x.store, Json.str(request, "reviewId"));
        if (!user.email.equals(Json.str(Json.child(review, "userInfo"), "email"))) {
            throw new Failure(403, "Not your review", null);
        }
        int rating = Json.integer(request, "rating", 0);
        checkReview(rating, Json.str(request, "text"));
        review.addProperty("rating", rating);
        review.addProperty("text", Json.str(request, "text", ""));
        if (request.has("images")) {
            review.add("images", images(Json.strings(request.get("images"))));
        }
        return Json.obj("status", true, "data", Json.str(review, "reviewId"));
    }
}
