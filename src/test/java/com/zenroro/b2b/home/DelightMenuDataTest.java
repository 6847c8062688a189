/*
 * Tests how the menu data is fetched and then turned into items. fetchMenu listens for
 * DELIGHT_DATA_EVENT, calls AppUtils.fetchNavTree, and waits for the event's RESULT flag, which it
 * keeps in fetched. DelightMenuInteractor then builds the flat list of items, and the first test
 * picks out its section groups. The second test makes the header call fail and expects a false
 * flag and no saved DELIGHT_PREFERENCE.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.delightmenu.DelightMenuInteractor;
import com.zenroro.b2b.delightmenu.DelightMenuItem;
import com.zenroro.b2b.delightmenu.DelightMenuSectionItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import shop.backend.ShopBackend;

/** The delight menu's data as the splash fetches it and the menu builds it: the rules the menu screen rests on. */
public class DelightMenuDataTest extends HomeTestBase {

    /**
     * Null means no answer yet; the event sets it to true or false, which is why the wait tests it
     * against null.
     */
    private Boolean fetched;

    /** The splash's fetch of the menu, answered by DELIGHT_DATA_EVENT. */
    private void fetchMenu() {
        // Cleared first, so an answer left over from an earlier fetch cannot end the wait at once.
        fetched = null;
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(Event event) {
                fetched = ((CoreEvent) event).getmExtra().getBoolean("RESULT", false);
            }
        };
        // The listener is added before the fetch so a fast answer is not missed, and it is removed
        // afterwards so it stops writing fetched.
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_DATA_EVENT", listener);
        AppUtils.fetchNavTree();
        waitUntil("the menu is fetched", () -> fetched != null);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_DATA_EVENT", listener);
    }

    @Test
    public void theFetchedMenuHasOneGroupPerRootCategoryWithItsChildren() {
        fetchMenu();
        List<DelightMenuItem> items = new ArrayList<>();
        // Construction alone starts the build, and the items come to onNext on the io scheduler.
        // onError is empty, so a failed build shows up only as the wait timing out.
        new DelightMenuInteractor(null, Schedulers.io(), new Subscriber<List<DelightMenuItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<DelightMenuItem> result) {
                items.addAll(result);
            }
        });
        waitUntil("the menu is built", () -> !items.isEmpty());

        List<DelightMenuSectionItem> groups = new ArrayList<>();
        for (DelightMenuItem item : items) {
            if (item instanceof DelightMenuSectionItem) {
                groups.add((DelightMenuSectionItem) item);
            }
        }
        assertEquals(4, groups.size());
        assertEquals("Men", groups.get(0).getTitle());
        assertEquals("Shirts", groups.get(0).getChildren().get(0).getTitle().getText());
        assertEquals("New Arrivals", groups.get(0).getChildren().get(3).getTitle().getText());
        assertEquals("/men-shirts", groups.get(0).getChildren().get(0).getType().getUrl());
        // The flat list holds the 4 group headers plus 5 other items, 9 in all.
        assertEquals(4 + 5, items.size());
    }

    @Test
    public void aFailedMenuFetchIsReportedAndKeepsNothing() {
        ShopBackend.fail("/m/mobapi/header/v2", 500);
        fetchMenu();
        assertFalse(fetched);
        assertEquals(null, APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null));
    }
}
