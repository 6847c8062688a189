/*
 * Part of the shop-backend stand-in (see ShopBackend): product listing and search. The listing
 * (model.listing.styles.Listing) selects the styles of the request's collections or search text, counts the filter
 * values over them, applies the selected filters, sorts and pages; carousels, "no results" suggestions and the search
 * suggestions are computed from the same catalogue.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import okhttp3.HttpUrl;

final class ListingApi {

    static final String[] SORTS = {"relevance", "newest", "price_low_to_high", "price_high_to_low", "discount"};
    private static final double[][] PRICE_BANDS = {{0, 999}, {1000, 1999}, {2000, 2999}, {3000, 100000}};

    private ListingApi() {
    }

    static void register(Router r) {
        r.on("POST", "/m/mobapi/product/listing/stylesAndFilters", ListingApi::stylesAndFilters)
                .on("POST", "/m/mobapi/product/listing/v2/styleList", ListingApi::carousel)
                .on("GET", "/m/mobapi/globalSearch", x -> Json.ok(facets(x.store, new ArrayList<>(x.store.products.styles.values()), new JsonObject())))
                .on("POST", "/m/mobapi/search/noResults", ListingApi::noResults)
                .on("POST", "/m/mobapi/product/listing/nearByStores", ListingApi::nearByStores)
                .on("POST", "/m/mobapi/product/listing/deliveryOptions", ListingApi::deliveryOptions)
                .on("POST", "/m/mobapi/autosuggest/suggestion", ListingApi::suggestions)
                .on("GET", "/m/mobapi/autosuggest/popularSearch", ListingApi::popularSearches);
    }

    // ---- selection

    /** The styles the request is about, before its filters: collections, search text, brand journey, similar styles. */
    static List<JsonObject> base(Store store, JsonObject request) {
        Catalogue catalogue = store.products;
        List<String> collections = Json.strings(request.get("collections"));
        String text = Json.str(request, "freeText", Json.str(request, "queryApplied"));
        String parentBrand = Json.str(Json.child(request, "brandDetails"), "parentBrand");
        JsonObject similar = Json.child(request, "similarProductsRequest");
        JsonObject like = null;
        if (Json.str(similar, "styleId") != null) {
            like = catalogue.style(Json.str(similar, "styleId"));
        } else if (Json.str(similar, "skuId") != null) {
            like = catalogue.styleOfSku(Json.str(similar, "skuId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : catalogue.styles.values()) {
            boolean inCollections = collections.isEmpty();
            for (String collection : collections) {
                inCollections |= catalogue.inCollection(style, collection);
            }
            boolean ok = inCollections && catalogue.matches(style, text)
                    && (parentBrand == null || catalogue.inCollection(style, parentBrand))
                    && (like == null || (style != like && Json.str(style, "category").equals(Json.str(like, "category"))));
            if (ok) {
                out.add(style);
            }
        }
        return out;
    }

    private static String norm(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        return k.equals("colour") ? "color" : k;
    }

    /** The selected values of the request, by lower-case filter key ("brand", "color", "size", "price", ...). */
    private static Map<String, List<JsonElement>> selected(JsonObject request) {
        Map<String, List<JsonElement>> out = new LinkedHashMap<>();
        JsonObject filters = Json.child(request, "filters");
        for (Map.Entry<String, JsonElement> e : Json.child(filters, "filterBy").entrySet()) {
            List<JsonElement> values = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(values::add);
            } else {
                values.add(e.getValue());
            }
            out.computeIfAbsent(norm(e.getKey()), k -> new ArrayList<>()).addAll(values);
        }
        if (request.has("customRangeSelected") && request.get("customRangeSelected").isJsonObject()) {
            out.computeIfAbsent("price", k -> new ArrayList<>()).add(request.get("customRangeSelected"));
        }
        for (JsonElement type : Json.list(filters, "articleType")) {
            out.computeIfAbsent("articletype", k -> new ArrayList<>()).add(type);
        }
        return out;
    }

    private static String valueOf(JsonElement e) {
        if (e.isJsonObject()) {
            return Json.str(e.getAsJsonObject(), "value", Json.str(e.getAsJsonObject(), "displayName"));
        }
        return e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean inPrice(double price, JsonElement range) {
        double min;
        double max;
        if (range.isJsonObject()) {
            min = Json.num(range.getAsJsonObject(), "min");
            max = range.getAsJsonObject().has("max") ? Json.num(range.getAsJsonObject(), "max") : Double.MAX_VALUE;
        } else {
            String[] bounds = range.getAsString().split("[-_]");
            min = Double.parseDouble(bounds[0].trim());
            max = bounds.length > 1 ? Double.parseDouble(bounds[1].trim()) : Double.MAX_VALUE;
        }
        return price >= min && price <= max;
    }

    /** The value(s) a style has for a filter key. */
    private static List<String> values(Store store, JsonObject style, String key, JsonObject request) {
        Catalogue catalogue = store.products;
        List<String> out = new ArrayList<>();
        switch (key) {
            case "brand":
                out.add(Json.str(style, "brand"));
                out.add(catalogue.brandName(Json.str(style, "brand")));
                break;
            case "color":
                out.add(Json.str(style, "color"));
                break;
            case "size":
                for (String skuId : catalogue.skuIds(style)) {
                    if (catalogue.stock(skuId) > 0) {
                        out.add(catalogue.size(skuId));
                    }
                }
                break;
            case "occasion":
                out.add(Json.str(style, "occasion", ""));
                break;
            case "gender":
                out.add(catalogue.gender(style));
                break;
            case "articletype":
                out.add(Json.str(style, "category"));
                out.add(catalogue.articleType(style));
                break;
            case "delivery_time":
                JsonObject place = store.pincode(Json.str(Json.child(request, "deliveryOptionsRequest"), "pincode"));
                for (String mode : new String[]{"sdd", "ndd", "standard"}) {
                    if (place != null && Json.bool(place, mode) && catalogue.inStock(style)) {
                        out.add(mode);
                    }
                }
                break;
            case "nearby_stores":
                for (JsonObject shop : store.stores()) {
                    if (Json.strings(shop.get("brands")).contains(Json.str(style, "brand")) && catalogue.inStock(style)) {
                        out.add(Json.str(shop, "fcId"));
                    }
                }
                break;
            case "promotion":
                for (JsonElement promotion : catalogue.promotionDetails(style)) {
                    out.add(Json.str(promotion.getAsJsonObject(), "id"));
                }
                break;
            default:
                break;
        }
        return out;
    }

    private static boolean passes(Store store, JsonObject style, String key, List<JsonElement> wanted, JsonObject request) {
        if (wanted.isEmpty()) {
            return true;
        }
        if (key.equals("price")) {
            for (JsonElement range : wanted) {
                if (inPrice(store.products.price(style), range)) {
                    return true;
                }
            }
            return false;
        }
        List<String> have = values(store, style, key, request);
        for (JsonElement w : wanted) {
            for (String h : have) {
                if (h.equalsIgnoreCase(valueOf(w))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The styles of the base that pass every selected filter but {@code except} (for counting that filter). */
    private static List<JsonObject> filtered(Store store, List<JsonObject> base, JsonObject request, String except) {
        Map<String, List<JsonElement>> selected = selected(request);
        JsonObject filters = Json.child(request, "filters");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : base) {
            boolean ok = (!Json.bool(filters, "newArrivals") || "newArrivals".equals(except) || store.products.isNewArrival(style))
                    && (!Json.bool(filters, "onSale") || "onSale".equals(except) || store.products.onSale(style));
            for (Map.Entry<String, List<JsonElement>> e : selected.entrySet()) {
                ok &= e.getKey().equals(except) || passes(store, style, e.getKey(), e.getValue(), request);
            }
            if (ok) {
                out.add(style);
            }
        }
        return out;
    }

    private static JsonObject category(String type, String name, int order, JsonArray list) {
        String display = type.equals("Color") ? "color" : type.equals("Price") ? "minMaxRange" : type.equals("delivery_time") || type.equals("nearby_stores") ? "custom" : "default";
        return Json.obj("filterType", type, "displayName", name, "displayType", display,
                "displayOrder", order, "list", list);
    }

    /** The filter categories over the styles, with counts and the request's selections. */
    private static JsonArray facets(Store store, List<JsonObject> base, JsonObject request) {
        Map<String, List<JsonElement>> selected = selected(request);
        JsonArray out = new JsonArray();
        String[][] kinds = {{"brand", "Brand"}, {"color", "Color"}, {"size", "Size"}, {"occasion", "Occasion"}};
        int order = 1;
        for (String[] kind : kinds) {
            List<JsonObject> pool = filtered(store, base, request, kind[0]);
            Map<String, JsonObject> items = new LinkedHashMap<>();
            for (JsonObject style : pool) {
                List<String> vs = values(store, style, kind[0], request);
                String value = vs.isEmpty() ? null : vs.get(0);
                if (kind[0].equals("size")) {
                    for (String size : vs) {
                        count(items, size, size, null, selected.get("size"));
                    }
                } else if (value != null && !value.isEmpty()) {
                    String display = kind[0].equals("brand") ? store.products.brandName(value) : value;
                    count(items, value, display, kind[0].equals("color") ? Json.str(style, "hex") : null, selected.get(kind[0]));
                }
            }
            out.add(category(kind[1], kind[1], order++, new JsonArray()));
            items.values().forEach(out.get(out.size() - 1).getAsJsonObject().getAsJsonArray("list")::add);
        }
        JsonArray prices = new JsonArray();
        List<JsonObject> pool = filtered(store, base, request, "price");
        for (double[] band : PRICE_BANDS) {
            int n = 0;
            for (JsonObject style : pool) {
                n += store.products.price(style) >= band[0] && store.products.price(style) <= band[1] ? 1 : 0;
            }
            if (n > 0) {
                boolean isSelected = false;
                for (JsonElement range : selected.getOrDefault("price", new ArrayList<>())) {
                    isSelected |= inPrice(band[0], range) && inPrice(band[1], range);
                }
                String label = band[1] >= 100000 ? "Rs. " + (int) band[0] + " and above" : "Rs. " + (int) band[0] + " - Rs. " + (int) band[1];
                prices.add(Json.obj("value", (int) band[0] + "-" + (int) band[1], "displayName", label, "min", (int) band[0], "max", (int) band[1],
                        "count", n, "isSelected", isSelected));
            }
        }
        out.add(category("Price", "Price", order++, prices));
        // the delivery and store options of a pincode, asked for by the app once the customer gives one
        out.add(category("delivery_time", "Delivery Time", order++, new JsonArray()));
        out.add(category("nearby_stores", "Nearby Stores", order, new JsonArray()));
        return out;
    }

    private static void count(Map<String, JsonObject> items, String value, String display, String colorCode, List<JsonElement> selected) {
        JsonObject item = items.get(value);
        if (item == null) {
            boolean isSelected = false;
            for (JsonElement s : selected == null ? new ArrayList<JsonElement>() : selected) {
                isSelected |= value.equalsIgnoreCase(valueOf(s)) || display.equalsIgnoreCase(valueOf(s));
            }
            item = Json.obj("value", value, "displayName", display, "count", 0, "isSelected", isSelected);
            if (colorCode != null) {
                item.addProperty("colorCode", colorCode);
            }
            items.put(value, item);
        }
        item.addProperty("count", item.get("count").getAsInt() + 1);
    }

    static void sort(Store store, List<JsonObject> styles, String sortBy) {
        Catalogue c = store.products;
        Function<JsonObject, String> added = s -> Json.str(s, "added");
        switch (sortBy == null ? "relevance" : sortBy) {
            case "newest":
                styles.sort(Comparator.comparing(added).reversed());
                break;
            case "price_low_to_high":
                styles.sort(Comparator.comparingDouble(c::price));
                break;
            case "price_high_to_low":
                styles.sort(Comparator.comparingDouble(c::price).reversed());
                break;
            case "discount":
                styles.sort(Comparator.comparingDouble(c::discount).reversed());
                break;
            default:
                styles.sort(Comparator.comparing((JsonObject s) -> !c.inStock(s)).thenComparing(s -> !s.has("tag")));
                break;
        }
    }

    /** A deep link (header "deeplinkurl") as a request: its path names the collection, "q" the search text. */
    private static void decodeDeepLink(Exchange x, JsonObject request) {
        String link = x.header("deeplinkurl");
        if (link == null || link.isEmpty() || request.has("collections") && Json.list(request, "collections").size() > 0) {
            return;
        }
        HttpUrl url = HttpUrl.parse(link.startsWith("http") ? link : "https://www.shop.example/" + link.replaceAll("^/+", ""));
        if (url == null) {
            return;
        }
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        if (!segments.isEmpty() && x.store.products.isKnownCollection(segments.get(0))) {
            request.add("collections", Json.arr(segments.get(0)));
        }
        if (url.queryParameter("q") != null) {
            request.addProperty("freeText", url.queryParameter("q"));
        }
        if (url.queryParameter("sort") != null) {
            request.addProperty("sortBy", url.queryParameter("sort"));
        }
    }

    private static JsonObject stylesAndFilters(Exchange x) {
        JsonObject request = x.bodyObject().deepCopy();
        decodeDeepLink(x, request);
        Store store = x.store;
        List<JsonObject> base = base(store, request);
        List<JsonObject> result = filtered(store, base, request, null);
        String sortBy = Json.str(request, "sortBy", "relevance");
        sort(store, result, sortBy);
        int pageSize = Json.integer(request, "pageSize", 0) > 0 ? Json.integer(request, "pageSize", 0) : 20;
        int pageNumber = Math.max(1, Json.integer(request, "pageNumber", 1));
        int from = Math.min(result.size(), (pageNumber - 1) * pageSize);
        List<JsonObject> page = result.subList(from, Math.min(result.size(), from + pageSize));
        JsonArray items = new JsonArray();
        page.forEach(s -> items.add(store.products.styleItem(s)));
        JsonObject listing = Json.obj("styles", Json.obj("styleList", items), "pageNumber", pageNumber,
                "numberOfElements", page.size(), "pageSize", pageSize, "totalElements", result.size(),
                "totalPages", Math.max(1, (result.size() + pageSize - 1) / pageSize), "decodedRequest", request);
        if (!request.has("isFiltersRequired") || Json.bool(request, "isFiltersRequired")) {
            JsonObject filters = Json.child(request, "filters");
            int newCount = 0;
            int saleCount = 0;
            for (JsonObject style : filtered(store, base, request, "newArrivals")) {
                newCount += store.products.isNewArrival(style) ? 1 : 0;
            }
            for (JsonObject style : filtered(store, base, request, "onSale")) {
                saleCount += store.products.onSale(style) ? 1 : 0;
            }
            Map<String, JsonObject> types = new LinkedHashMap<>();
            List<JsonElement> chosen = selected(request).get("articletype");
            for (JsonObject style : filtered(store, base, request, "articletype")) {
                String category = Json.str(style, "category");
                count(types, category, store.products.collectionName(category), null, chosen);
            }
            JsonArray typeList = new JsonArray();
            types.values().forEach(typeList::add);
            listing.add("filters", Json.obj("filterBy", facets(store, base, request),
                    "articleType", Json.obj("filterType", "articleType", "displayName", "Category", "displayType", "default",
                            "displayOrder", 0, "list", typeList),
                    "newArrivals", Json.obj("count", newCount, "isSelected", Json.bool(filters, "newArrivals")),
                    "onSale", Json.obj("count", saleCount, "isSelected", Json.bool(filters, "onSale"))));
            JsonArray sorts = new JsonArray();
            for (String code : SORTS) {
                sorts.add(Json.obj("code", code, "selected", code.equals(sortBy)));
            }
            listing.add("sorts", sorts);
        }
        return Json.ok(listing);
    }

    /** A product carousel of a CMS page (ProductCarouselComponentRequest): new arrivals, sale or a collection. */
    private static JsonObject carousel(Exchange x) {
        JsonObject request = x.bodyObject();
        String type = Json.str(request, "type", "newArrivals");
        List<String> collections = new ArrayList<>();
        if (Json.str(request, "collectionId") != null) {
            collections.add(Json.str(request, "collectionId"));
        }
        collections.addAll(Json.strings(request.get("brands")));
        int size = Json.integer(request, "size", 10);
        List<JsonObject> styles = new ArrayList<>();
        for (JsonObject style : x.store.products.styles.values()) {
            boolean inOne = collections.isEmpty();
            for (String collection : collections) {
                inOne |= x.store.products.inCollection(style, collection);
            }
            boolean kind = type.equalsIgnoreCase("newArrivals") ? x.store.products.isNewArrival(style)
                    : !type.equalsIgnoreCase("onSale") || x.store.products.onSale(style);
            if (inOne && kind && x.store.products.inStock(style)) {
                styles.add(style);
            }
        }
        sort(x.store, styles, type.equalsIgnoreCase("onSale") ? "discount" : "newest");
        return Json.ok(items(x.store, styles, size));
    }

    static JsonArray items(Store store, List<JsonObject> styles, int size) {
        JsonArray out = new JsonArray();
        for (JsonObject style : styles.subList(0, Math.min(size, styles.size()))) {
            out.add(store.products.styleItem(style));
        }
        return out;
    }

    private static JsonObject noResults(Exchange x) {
        int size = Json.integer(x.bodyObject(), "size", 6);
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> sale = new ArrayList<>();
        for (JsonObject style : x.store.products.styles.values()) {
            if (x.store.products.inStock(style) && x.store.products.isNewArrival(style)) {
                fresh.add(style);
            }
            if (x.store.products.inStock(style) && x.store.products.onSale(style)) {
                sale.add(style);
            }
        }
        sort(x.store, fresh, "newest");
        sort(x.store, sale, "discount");
        return Json.ok(Json.obj("newArrivals", items(x.store, fresh, size), "onSale", items(x.store, sale, size)));
    }

    /** The stores near the request's pincode that carry its styles, as filter items with the styles counted. */
    private static JsonObject nearByStores(Exchange x) {
        JsonObject request = x.bodyObject();
        JsonObject near = Json.child(request, "storeRequest");
        int radius = Json.integer(near, "radius", 10);
        List<JsonObject> styles = base(x.store, request);
        JsonArray out = new JsonArray();
        for (JsonObject store : x.store.storesNear(Json.str(near, "pincode"), null, radius)) {
            int n = 0;
            for (JsonObject style : styles) {
                n += Json.strings(store.get("brands")).contains(Json.str(style, "brand")) && x.store.products.inStock(style) ? 1 : 0;
            }
            if (n > 0) {
                out.add(Json.obj("value", Json.str(store, "fcId"), "displayName", Json.str(store, "fcName"), "count", n,
                        "isSelected", false, "distance", Json.num(store, "distance")));
            }
        }
        return Json.ok(out);
    }

    /** The delivery modes of the request's pincode, each with the number of its styles in stock. */
    private static JsonObject deliveryOptions(Exchange x) {
        JsonObject request = x.bodyObject();
        JsonObject place = x.store.pincode(Json.str(Json.child(request, "deliveryOptionsRequest"), "pincode"));
        int n = 0;
        for (JsonObject style : base(x.store, request)) {
            n += x.store.products.inStock(style) ? 1 : 0;
        }
        JsonArray out = new JsonArray();
        String[][] modes = {{"sdd", "Same day delivery"}, {"ndd", "Next day delivery"}, {"standard", "Standard delivery"}};
        for (String[] mode : modes) {
            if (place != null && Json.bool(place, mode[0])) {
                out.add(Json.obj("value", mode[0], "displayName", mode[1], "count", n, "isSelected", false));
            }
        }
        return Json.ok(out);
    }

    /** Search suggestions for a term: the brands and categories it names, and the styles that match it. */
    private static JsonObject suggestions(Exchange x) {
        String term = Json.str(x.bodyObject(), "suggestionTerm", "").trim().toLowerCase(Locale.ROOT);
        Catalogue catalogue = x.store.products;
        JsonArray listings = new JsonArray();
        if (!term.isEmpty()) {
            for (JsonObject brand : catalogue.brands.values()) {
                if (Json.str(brand, "name").toLowerCase(Locale.ROOT).contains(term)) {
                    listings.add(Json.obj("type", "Brand", "id", Json.str(brand, "id"), "value", Json.str(brand, "name"), "url", "/" + Json.str(brand, "id")));
                }
            }
            for (JsonObject category : catalogue.categories.values()) {
                String name = catalogue.collectionName(Json.str(category, "id"));
                if (name.toLowerCase(Locale.ROOT).contains(term)) {
                    listings.add(Json.obj("type", "Category", "id", Json.str(category, "id"), "value", name, "url", "/" + Json.str(category, "id")));
                }
            }
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject style : catalogue.styles.values()) {
            if (!term.isEmpty() && catalogue.matches(style, term)) {
                products.add(style);
            }
        }
        sort(x.store, products, "relevance");
        return Json.ok(Json.obj("listingSuggestions", listings, "relevantProducts", items(x.store, products, 4)));
    }

    /** Popular searches: the categories, most styles first. */
    private static JsonObject popularSearches(Exchange x) {
        Catalogue catalogue = x.store.products;
        List<JsonObject> leaves = new ArrayList<>();
        for (JsonObject category : catalogue.categories.values()) {
            if (!category.has("children")) {
                leaves.add(category);
            }
        }
        Function<JsonObject, Integer> size = c -> {
            int n = 0;
            for (JsonObject style : catalogue.styles.values()) {
                n += catalogue.inCollection(style, Json.str(c, "id")) ? 1 : 0;
            }
            return n;
        };
        leaves.sort(Comparator.comparing(size).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject category : leaves) {
            list.add(Json.obj("category", "Category", "displayText", catalogue.collectionName(Json.str(category, "id")),
                    "url", "/" + Json.str(category, "id")));
        }
        return Json.ok(Json.obj("headerName", "Popular searches", "popularSearchList", list));
    }
}
