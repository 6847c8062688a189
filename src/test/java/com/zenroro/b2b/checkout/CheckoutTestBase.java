package com.zenroro.b2b.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenroro.b2b.checkout.mybag.business.MyBagInteractor;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import account.AuthManager;
import app.history.BagStorage;
import rx.observers.TestSubscriber;
import shop.backend.ShopBackend;

/**
 * Shared set-up of the checkout tests: a fresh shop backend, no session and an empty guest bag; the seed customer
 * signs in as the app's sign-in does, and fills the bag as the product page does.
 */
public abstract class CheckoutTestBase {

    protected static final String EMAIL = "asha@shop.example.com";

    /**
     * Every test starts against a reset backend with both session managers signed out and an empty
     * local bag. The stored recent coupon and any bag interactor left by an earlier test are also
     * overwritten.
     */
    @Before
    public void freshShop() {
        ShopBackend.reset();
        AuthManager.getInstance().logout();
        AuthenticationManager.getInstance().logout();
        BagStorage.getInstance(APPNucleus.getAppContext()).resetTable();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_COUPON", "");
        MyBagInteractor.setInteractor(null);
    }

    @After
    public void signOut() {
        AuthManager.getInstance().logout();
        AuthenticationManager.getInstance().logout();
    }

    /**
     * The token the sign-in call returns becomes the app's session, so later API calls carry it.
     */
    protected static void signIn() throws IOException {
        AuthenticationManager.getInstance().setKeycloack(
                APPNucleus.getKeycloackAPIClient().keycloakAuth(EMAIL, "Secret#123").execute().body());
    }

    /** Puts the SKUs (style-size) in the signed-in customer's bag, one each. */
    protected static void addToBag(String... skuIds) throws IOException {
        // Each SKU is sent once with quantity 1. An empty argument list still sends a request,
        // with no products in it.
        MyBagUpdateRequest request = new MyBagUpdateRequest();
        for (String skuId : skuIds) {
            request.products.add(new UpdateProduct(skuId, 1, skuId));
        }
        APPNucleus.getUiAPIClient().updateUserbag(request, false, "", false, false, false).execute();
    }

    /** Runs a processor with its parameters and hands back what its subscriber got, once the main looper ran. */
    protected static <R, P> TestSubscriber<R> run(AbstractProcessor<R, P> processor, P param) {
        TestSubscriber<R> subscriber = new TestSubscriber<>();
        processor.subscribe(subscriber, param);
        // Waits for an error or a completion. Events from onNext alone do not end the wait.
        waitFor(() -> !subscriber.getOnErrorEvents().isEmpty() || subscriber.getCompletions() > 0);
        return subscriber;
    }

    /** Runs the main looper until the condition holds (the app's calls run on Rx's io threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // On timeout it returns without failing; the caller's assertions report the failure.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The main looper is idled before each check, so results posted back from background
            // threads have reached the views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
