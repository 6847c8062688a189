/*
 * Checks that BrandActivity, given the extras a redirection would put in its Intent, fills its
 * tile list. The test builds that Intent by hand, shows it through Host, and polls until the
 * list's adapter reports at least one item.
 */
package com.zenroro.b2b.home;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.host.Host;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A brand's page, opened as the url redirection builds its Intent, loads the brand's tiles. */
public class BrandPageTest extends HomeTestBase {

    @Test
    public void aBrandPageLoadsItsTiles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams("harbour-polo",
                new ArrayList<>(Collections.singletonList("Harbour Polo Co")), 20, "BrandMasterTemplate2"));
        intent.putExtra("TITLE", "Harbour Polo Co");
        intent.putExtra("toolbarVisibility", true);
        Activity brand = Host.show(intent);
        RecyclerView list = brand.findViewById(R.id.list_view);
        // The adapter can still be null while the page loads, so the null check must come before
        // the count.
        waitUntil("the brand's tiles are shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
