package com.zenroro.b2b.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;
import com.zenroro.b2b.checkout.mybag.business.BagInteractorParams;
import com.zenroro.b2b.checkout.mybag.business.MyBagInteractor;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.history.BagStorage;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The bag's rules as the bag interactor applies them against the backend: a guest's bag is priced from the items
 * kept on the phone, an empty one is the "empty bag" case, sold-out and short items are marked.
 */
@RunWith(RobolectricTestRunner.class)
public class BagRulesTest extends CheckoutTestBase {

    private static TestSubscriber<MyBagVOTransform> loadBag() {
        BagInteractorParams params = new BagInteractorParams();
        params.setType(2);
        params.setRequestBody(new BagRequestBodyAbstract<>());
        // run returns the TestSubscriber whose events the tests read.
        return run(new MyBagInteractor(params, Schedulers.io(), null), params);
    }

    @Test
    public void guestBagIsPricedFromTheItemsOnThePhoneAndMarksWhatCantBeBought() {
        BagStorage storage = BagStorage.getInstance(APPNucleus.getAppContext());
        storage.addToBag("AR1001-M", 1, 5);
        storage.addToBag("AR1001-XL", 1, 5);
        // Three of AR1004-S are asked for while only 2 are expected to be available, so the row
        // should show the spill-over text.
        storage.addToBag("AR1004-S", 3, 5);

        MyBagVOTransform bag = loadBag().getOnNextEvents().get(0);

        assertEquals(3, bag.getItems().size());
        // AR1001-XL is expected to be sold out, with its out-of-stock label visible.
        BagItemAbstract soldOut = item(bag, "AR1001-XL");
        assertTrue(soldOut.isSoldOut());
        assertEquals(View.VISIBLE, soldOut.outOfStockVisibility);
        BagItemAbstract short_ = item(bag, "AR1004-S");
        assertEquals(View.VISIBLE, short_.quantitySpillOverVisibility);
        assertEquals("Only 2 available", short_.getQuantitySpillOverText());
        // The total is only checked to be positive, since the prices come from the backend.
        assertTrue(bag.getOverView().total > 0);
    }

    // the phone's bag lists items by the second they were added in, so items added in one second come in any order
    private static BagItemAbstract item(MyBagVOTransform bag, String skuId) {
        // Entries that aren't BagItemAbstract are skipped.
        for (Object item : bag.getItems()) {
            if (item instanceof BagItemAbstract && skuId.equals(((BagItemAbstract) item).getSkuId())) {
                return (BagItemAbstract) item;
            }
        }
        // A missing sku fails the test, naming the sku.
        throw new AssertionError("no bag item " + skuId);
    }

    @Test
    public void anEmptyGuestBagIsTheEmptyBagCase() {
        // Nothing was added, so the bag load errors rather than emitting an empty bag.
        Throwable error = loadBag().getOnErrorEvents().get(0);

        // The emitted error wraps an InteractionException of type 2, the empty-bag case.
        assertEquals(2, ((InteractionException) error.getCause()).getType());
    }

    @Test
    public void aFailedBagCallIsAnError() throws Exception {
        signIn();
        addToBag("AR1001-M");
        // The signed-in bag call fails with a 500, which must surface as exactly one error event.
        shop.backend.ShopBackend.fail("/m/mobapi/myBag", 500);

        assertEquals(1, loadBag().getOnErrorEvents().size());
    }
}
