/*
 * Part of the shop-backend stand-in (see ShopBackend): CMS pages and navigation. The home page and home master
 * templates come from cms.json; brand and category master templates are made from the brand, the category tree and
 * the catalogue; product lists in a template are computed from the catalogue. Pages carry both template forms the
 * app reads: the section form (basetemplate.mastertemplate mappers: section, baseStoryCarousel, baseProductCarousel,
 * baseLeftNav...) and the older key form (mastertemplate.votransform.MasterVOTransformer: heroBanner, NewArrival,
 * leftNav, topBar...); each reader skips the keys of the other.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CmsApi {

    private CmsApi() {
    }

    static void register(Router r) {
        r.on("GET", "/m/mobapi/home", x -> page(x.store, "home"))
                .on("GET", "/m/mobapi/home/master", CmsApi::homeMaster)
                .on("GET", "/m/mobapi/header/v2", x -> Json.ok(navTree(x.store)))
                .on("GET", "/m/mobapi/template/BaseTemplate/{brandId}", x -> brandPage(x, false))
                .on("POST", "/m/mobapi/brandMaster/details/{brandId}/{version}", x -> brandPage(x, true))
                .on("POST", "/m/mobapi/categoryMaster/details/{collectionId}", CmsApi::categoryPage)
                .on("GET", "/m/api/brandList", x -> Json.ok(Json.obj("brandList", brandList(x.store, null))))
                .on("GET", "/m/mobapi/brandList/{brandId}", x -> Json.ok(Json.obj("brandList", brandList(x.store, x.param("brandId")))))
                .on("POST", "/m/api/getType", CmsApi::type)
                .on("GET", "/m/mobapi/delivery_info", x -> Json.ok(Json.list(x.store.cms, "deliveryInfo")))
                .on("GET", "/m/mobapi/faq", x -> Json.ok(Json.list(x.store.content, "faqs")))
                .on("POST", "/m/mobapi/promotionsTnC", CmsApi::termsOfOffers);
    }

    private static JsonObject item(String key, Object value) {
        return Json.obj("key", key, "value", value);
    }

    private static JsonObject section(Object... children) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < children.length; i += 2) {
            list.add(item((String) children[i], children[i + 1]));
        }
        return Json.obj("width", "12", "type", "normal", "fullWidth", true, "children", list);
    }

    private static JsonObject text(String text, String color) {
        return Json.obj("text", text, "color", color, "align", "center");
    }

    private static JsonObject image(String path, int width, int height) {
        return Json.obj("path", path, "width", width, "height", height);
    }

    /** The data items of a page, with its url prefix and title in both template forms. */
    private static JsonArray frame(Store store, String title) {
        String prefix = Json.str(store.cms, "urlPrefix");
        return Json.arr(item("urlPrefix", prefix), item("url_prefix", prefix), item("pageTitle", title));
    }

    private static JsonObject page(Store store, String name) {
        JsonObject page = Json.child(Json.child(store.cms, "pages"), name);
        JsonArray data = frame(store, Json.str(page, "title"));
        data.addAll(Json.list(page, "items").deepCopy());
        return Json.ok(data);
    }

    /** A product list block of the older form: a title and the styles, newest first. */
    private static JsonObject productBlock(Store store, String id, String title, List<JsonObject> styles, int size) {
        styles.sort(Comparator.comparing((JsonObject s) -> Json.str(s, "added")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject style : styles.subList(0, Math.min(size, styles.size()))) {
            list.add(store.products.styleItem(style));
        }
        return Json.obj("id", id, "visible", !styles.isEmpty(), "title", text(title, "#222222"), "description", "", "styleList", list);
    }

    private static List<JsonObject> stylesOf(Store store, List<String> collections, boolean newArrivals, boolean onSale) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : store.products.styles.values()) {
            boolean inOne = collections.isEmpty();
            for (String collection : collections) {
                inOne |= store.products.inCollection(style, collection);
            }
            if (inOne && (!newArrivals || store.products.isNewArrival(style)) && (!onSale || store.products.onSale(style))) {
                out.add(style);
            }
        }
        return out;
    }

    private static void addProductBlocks(Store store, JsonArray data, List<String> collections, int size) {
        data.add(item("NewArrival", productBlock(store, "newArrivals", "New Arrivals", stylesOf(store, collections, true, false), size)));
        data.add(item("onSale", productBlock(store, "onSale", "On Sale", stylesOf(store, collections, false, true), size)));
    }

    private static JsonObject homeMaster(Exchange x) {
        JsonObject answer = page(x.store, "homeMaster");
        addProductBlocks(x.store, answer.getAsJsonArray("data"), new ArrayList<>(), 8);
        return answer;
    }

    private static JsonObject carousel(String identity, String title, String type, String collection, String viewAllUrl) {
        return Json.obj("width", "12", "identity", identity, "type", "productCarousel", "title", text(title, "#222222"),
                "storyType", Json.obj("type", type, type, type.equals("collection") ? collection : type, "collection", collection,
                        "pcmData", "Collection||" + collection),
                "viewAll", Json.obj("text", "View all", "url", viewAllUrl, "color", "#222222"));
    }

    private static JsonObject hero(String identity, String title, String imagePath, String link) {
        return Json.obj("width", "12", "carouselType", "single", "list", Json.arr(item("baseStory", Json.obj("type", "story", "width", "12", "identity", identity,
                "title", text(title, "#222222"), "images", Json.arr(image(imagePath, 1080, 560)),
                "storyType", Json.obj("type", "link", "url", link, "pcmData", link)))));
    }

    /** A brand's page: the base template (GET) or the brand master template for the brands and size asked (POST). */
    private static JsonObject brandPage(Exchange x, boolean master) {
        JsonObject brand = x.store.products.brandByIdOrName(x.param("brandId"));
        if (brand == null) {
            throw Failure.notFound("Brand " + x.param("brandId"));
        }
        String id = Json.str(brand, "id");
        String name = Json.str(brand, "name");
        JsonArray data = frame(x.store, name);
        data.add(item("section", section("baseStoryCarousel", hero("brand-" + id, name, Json.str(brand, "banner"), "/" + id))));
        data.add(item("section", section("baseTitle", Json.obj("width", "12", "title", text(name, "#222222"),
                "subtitle", text(Json.str(brand, "description"), "#555555")))));
        data.add(item("section", section("baseProductCarousel", carousel("brand-new-" + id, "New from " + name, "collection", id, "/" + id))));
        data.add(item("topBar", Json.obj("images", Json.arr(image(Json.str(brand, "logo"), 1080, 240)),
                "favouriteButton", Json.obj("foregroundColor", "#e53935", "backgroundColor", "#ffffff"),
                "officialOnlineStore", Json.obj("onlineStoreName", name + " official store",
                        "colors", Json.obj("foregroundColor", "#ffffff", "backgroundColor", "#222222")))));
        data.add(item("heroBanner", Json.obj("images", Json.arr(image(Json.str(brand, "banner"), 1080, 560)),
                "title", text(name, "#ffffff"), "subtitle", text(Json.str(brand, "description"), "#ffffff"),
                "storyType", Json.obj("type", "link", "url", "/" + id))));
        List<String> brands = new ArrayList<>();
        int size = 8;
        if (master) {
            JsonObject request = x.bodyObject();
            brands.addAll(Json.strings(request.get("brands")));
            size = Json.integer(request, "size", 4);
        }
        if (brands.isEmpty()) {
            brands.add(id);
        }
        addProductBlocks(x.store, data, brands, size);
        return Json.ok(data);
    }

    /** A category's master template: hero, the navigation of its sub-categories, its new arrivals. */
    private static JsonObject categoryPage(Exchange x) {
        String id = x.param("collectionId");
        JsonObject category = x.store.products.categories.get(id);
        JsonObject pageData = Json.child(Json.child(x.store.cms, "categoryPages"), id);
        if (category == null || pageData.size() == 0) {
            throw Failure.notFound("Category page " + id);
        }
        String title = Json.str(pageData, "title");
        JsonArray data = frame(x.store, title);
        data.add(item("section", section("baseStoryCarousel", hero("category-" + id, title, Json.str(pageData, "hero"), "/" + id))));
        JsonObject nav = new JsonObject();
        List<String> roots = Json.strings(category.get("children"));
        for (String child : roots) {
            JsonObject sub = x.store.products.categories.get(child);
            nav.add(child, Json.obj("title", Json.str(sub, "name"), "label", Json.str(sub, "name"), "type", "link",
                    "url", "/" + child, "image", image("categories/" + child + ".jpg", 240, 240), "imageUrl", "categories/" + child + ".jpg"));
        }
        JsonObject navTree = Json.obj("width", "12", "title", Json.obj("text", title, "color", "#222222"), "rootKeys", roots, "navTree", nav);
        data.add(item("section", section("baseLeftNav", navTree)));
        data.add(item("section", section("baseProductCarousel", carousel("category-new-" + id, "New in " + title, "collection", id, "/" + id))));
        data.add(item("heroBanner", Json.obj("images", Json.arr(image(Json.str(pageData, "hero"), 1080, 560)),
                "title", text(title, "#222222"), "storyType", Json.obj("type", "link", "url", "/" + id))));
        data.add(item("leftNav", Json.obj("title", title, "rootKeys", roots, "navTree", nav)));
        List<String> collections = new ArrayList<>();
        collections.add(id);
        addProductBlocks(x.store, data, collections, 8);
        return Json.ok(data);
    }

    /** The navigation menu ("delight" menu): the category tree and the menu's own nodes of cms.json. */
    static JsonObject navTree(Store store) {
        JsonObject menu = Json.child(store.cms, "menu");
        JsonObject nodes = new JsonObject();
        for (JsonObject category : store.products.categories.values()) {
            String id = Json.str(category, "id");
            List<String> children = Json.strings(category.get("children"));
            JsonObject node = Json.obj("label", Json.str(category, "name"), "url", "/" + id, "imageUrl",
                    Json.str(store.cms, "urlPrefix") + "categories/" + id + ".jpg", "alwaysVisible", false, "nodeType", "link");
            if (!children.isEmpty()) {
                node.add("children", Json.of(children));
            }
            if (category.has("color")) {
                node.addProperty("level0HexCode", Json.str(category, "color"));
            }
            nodes.add(id, node);
        }
        for (JsonObject brand : store.products.brands.values()) {
            nodes.add(Json.str(brand, "id"), Json.obj("label", Json.str(brand, "name"), "url", "/" + Json.str(brand, "id"),
                    "imageUrl", Json.str(store.cms, "urlPrefix") + Json.str(brand, "logo"), "nodeType", "link"));
        }
        for (java.util.Map.Entry<String, JsonElement> extra : Json.child(menu, "extra").entrySet()) {
            nodes.add(extra.getKey(), extra.getValue().deepCopy());
        }
        List<String> roots = Json.strings(menu.get("rootKeys"));
        for (String root : roots) {
            JsonObject node = nodes.getAsJsonObject(root);
            List<String> children = Json.strings(node.get("children"));
            children.addAll(Json.strings(menu.get("appendToRoots")));
            node.add("children", Json.of(children));
        }
        return Json.obj("rootKeys", roots, "navtree", nodes);
    }

    private static JsonArray brandList(Store store, String only) {
        JsonArray list = new JsonArray();
        for (JsonObject brand : store.products.brands.values()) {
            String id = Json.str(brand, "id");
            if (only == null || only.equals(id)) {
                list.add(Json.obj("brandId", id, "brandName", Json.str(brand, "name"), "url", "/" + id,
                        "productListingUrl", "/" + id + "?p=1", "logo", Json.str(store.cms, "urlPrefix") + Json.str(brand, "logo"),
                        "parentBrand", Json.str(brand, "parentBrand"), "documentType", Json.str(brand, "template")));
            }
        }
        return list;
    }

    /**
     * What a link of the app points at (account.UrlManager reads "type" as Kind||id||name[||legal brand names],
     * "result" as "a template page exists" and "documentType" as the template).
     */
    private static JsonObject type(Exchange x) {
        String typeId = Json.str(x.bodyObject(), "typeId", "");
        // a full url, or the host and path that UrlManager sends for a web link
        String path = typeId.replaceAll("^[a-z]+://", "").replaceAll("^[^/]*\\.[^/]*(?=/|$)", "").split("\\?")[0];
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        Catalogue catalogue = x.store.products;
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i];
            if (catalogue.styles.containsKey(part)) {
                JsonObject style = catalogue.styles.get(part);
                return typeAnswer("Style||" + part + "||" + Json.str(style, "name"), true, "Style");
            }
        }
        String key = parts[0];
        JsonObject brand = catalogue.brandByIdOrName(key);
        if (brand != null) {
            return typeAnswer("Brand||" + Json.str(brand, "id") + "||" + Json.str(brand, "name") + "||" + Json.str(brand, "name"),
                    true, Json.str(brand, "template"));
        }
        if (catalogue.isKnownCollection(key)) {
            boolean page = Json.child(x.store.cms, "categoryPages").has(key);
            return typeAnswer("Collection||" + key + "||" + catalogue.collectionName(key), page,
                    page ? "collectionMasterTemplate" : "ProductListing");
        }
        throw Failure.notFound("Page " + typeId);
    }

    private static JsonObject typeAnswer(String type, boolean result, String documentType) {
        return Json.obj("status", true, "type", type, "result", result, "isResult", result, "documentType", documentType);
    }

    private static JsonObject termsOfOffers(Exchange x) {
        List<String> tncs = new ArrayList<>();
        for (String id : Json.strings(x.bodyObject().get("promotions"))) {
            JsonObject promotion = x.store.promotion(id);
            if (promotion != null) {
                tncs.addAll(Json.strings(promotion.get("tnc")));
            }
        }
        return Json.ok(Json.obj("tncs", tncs));
    }
}
