/*
 * Part of the shop-backend stand-in (see ShopBackend): the store locator. Stores of places.json near a pincode that
 * carry the brands asked, nearest first.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StoreApi {

    private StoreApi() {
    }

    static void register(Router r) {
        r.on("POST", "/m/mobapi/storesDetail", StoreApi::stores)
                .on("GET", "/m/mobapi/shopAStoreBrands", StoreApi::brands);
    }

    /** FulfillmentCentersRequest: brands (or a parent brand) and a pincode; 50 km around it. */
    private static JsonObject stores(Exchange x) {
        JsonObject request = x.bodyObject();
        String pincode = Json.str(request, "pinCode");
        JsonObject place = x.store.pincode(pincode);
        if (place == null) {
            throw new Failure(400, "We don't know pincode " + pincode, "PINCODE_NOT_FOUND");
        }
        List<String> brands = new ArrayList<>();
        for (String brand : Json.strings(request.get("brands"))) {
            JsonObject known = x.store.products.brandByIdOrName(brand);
            brands.add(known == null ? brand : Json.str(known, "id"));
        }
        JsonObject parent = x.store.products.brandByIdOrName(Json.str(request, "parentBrand"));
        if (parent != null) {
            brands.add(Json.str(parent, "id"));
        }
        JsonArray stores = new JsonArray();
        for (JsonObject store : x.store.storesNear(pincode, brands, 50)) {
            stores.add(x.store.storeAnswer(store));
        }
        return Json.obj("status", true, "stores", stores, "currentLocation", Json.obj("pincode", pincode,
                "city", Json.str(place, "city"), "latitude", Json.num(place, "lat"), "longitude", Json.num(place, "lon")));
    }

    /** The brands with stores (BrandSearchResponse: parent brand and its legal brands). */
    private static JsonObject brands(Exchange x) {
        JsonArray out = new JsonArray();
        for (JsonObject brand : x.store.products.brands.values()) {
            boolean inAStore = false;
            for (JsonObject store : x.store.stores()) {
                inAStore |= Json.strings(store.get("brands")).contains(Json.str(brand, "id"));
            }
            if (inAStore) {
                out.add(Json.obj("parentBrand", Json.str(brand, "parentBrand"), "legalBrands", Json.arr(Json.str(brand, "name")),
                        "brandId", Json.str(brand, "id")));
            }
        }
        return Json.ok(out);
    }
}
