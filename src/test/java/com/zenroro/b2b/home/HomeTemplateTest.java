/*
 * Runs BaseBrandInteractor for the home page and records its result or its error in fields that
 * the tests then check. The first test expects a page titled Home with five filled sections and a
 * footer, saved in preferences. It then loads again while the home call fails and expects the same
 * six tiles. The second test expects a failure with nothing saved to reach onError, with an
 * InteractionException as its cause.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.basetemplate.mastertemplate.BaseBrandInteractor;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import org.junit.Test;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import shop.backend.ShopBackend;

/** The home page's template as the home screen's interactor loads it: the rules the home screen rests on. */
public class HomeTemplateTest extends HomeTestBase {

    /**
     * Both fields are cleared before each load, and the wait ends when either one is set.
     */
    private MasterVOTransform page;
    private Throwable error;

    private void loadHome() {
        page = null;
        error = null;
        new BaseBrandInteractor(new BrandParams(true), Schedulers.io(), new Subscriber<MasterVOTransform>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error = e;
            }

            @Override
            public void onNext(MasterVOTransform result) {
                page = result;
            }
        });
        waitUntil("the home page loads or fails", () -> page != null || error != null);
    }

    @Test
    public void theHomePageIsItsSectionsThenTheFooterAndIsKeptForTheNextStart() {
        loadHome();
        // Rethrowing the loader's error as the cause gives a clearer failure than a
        // NullPointerException on page.
        if (error != null) throw new AssertionError(error);
        List<BaseMasterItemTransform> tiles = page.getList();
        assertEquals("Home", page.getTitle());
        assertEquals(6, tiles.size());
        for (BaseMasterItemTransform section : tiles.subList(0, 5)) {
            assertTrue(section instanceof SectionTransform);
            assertTrue(((SectionTransform) section).getMasterVOTransform().getList().size() > 0);
        }
        assertTrue(tiles.get(5) instanceof FooterTransform);
        assertNotNull(APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null));

        // The home call now fails, yet the test expects the second load to still give six tiles,
        // those kept by the first load.
        ShopBackend.fail("/m/mobapi/home", 500);
        loadHome();
        assertEquals(6, page.getList().size());
    }

    @Test
    public void aFailedHomeCallWithNothingKeptFails() {
        ShopBackend.fail("/m/mobapi/home", 500);
        loadHome();
        assertTrue(error.getCause() instanceof InteractionException);
    }
}
