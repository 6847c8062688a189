/*
 * Checks the recent-searches store: a query added twice is kept once, with its newest request, and
 * only five queries are held.
 */
package com.zenroro.b2b.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchDbTest {

    @Test
    public void keepsEachQueryOnceAndOnlyTheLastFive() {
        RecentSearchDb db = RecentSearchDb.getInstance(RuntimeEnvironment.getApplication());
        db.add(new RecentSearchQuery("shirts", null));
        db.add(new RecentSearchQuery("shirts", "{\"q\":\"shirts\"}"));
        List<RecentSearchQuery> once = db.getAll();
        assertEquals(1, once.size());
        assertEquals("{\"q\":\"shirts\"}", once.get(0).getRequest());

        // Counting shirts, seven different queries are added in all, and the store still holds
        // only five.
        for (String query : new String[]{"jeans", "shoes", "belts", "watches", "bags", "caps"}) {
            db.add(new RecentSearchQuery(query, null));
        }
        assertEquals(5, db.getAll().size());
    }
}
