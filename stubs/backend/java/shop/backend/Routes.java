/*
 * Part of the shop-backend stand-in (see ShopBackend): the domains whose handlers answer, one line each. A domain
 * registers its endpoints (method and path, "{name}" for a path parameter) in its own file.
 */
package shop.backend;

final class Routes {

    private Routes() {
    }

    static Router all(Router router) {
        CmsApi.register(router);
        ListingApi.register(router);
        ProductApi.register(router);
        AccountApi.register(router);
        BagApi.register(router);
        PaymentApi.register(router);
        OrderApi.register(router);
        StoreApi.register(router);
        return router;
    }
}
