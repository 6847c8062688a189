/*
 * Checks the favourites screen and a brand page against the test backend after signing in.
 * Products are added through the API, and the screen is opened with the Navigator's favourites
 * intent. Removal goes through the row's popup menu and is confirmed both on screen and on the
 * server. The brand test adds and removes the brand from its page and confirms each change through
 * serverBrands, which reads the server's favourites directly.
 */
package com.zenroro.b2b.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.request.AddToWishlistRequest;
import com.zenroro.b2b.pdp.ProductScreenTest;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.view.View;

import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;

import java.util.ArrayList;
import java.util.Collections;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import app.navigation.Navigator;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest extends ProductScreenTest {

    @Test
    public void favouritesAreListedByTabAndOneIsRemoved() throws Exception {
        signIn();
        APPNucleus.getBackgroundAPIClient().addProductToFavourites(AuthenticationManager.getInstance().getAccessToken(),
                Arrays.asList(new AddToWishlistRequest("AR1001", null), new AddToWishlistRequest("AR1003", null))).execute();
        // A plain activity, never set up, only serves as the context the Navigator needs to build
        // the intent.
        Activity home = Robolectric.buildActivity(Activity.class).get();
        FavoritesActivity activity = start(FavoritesActivity.class, Navigator.getInstance().createFavoritesIntent(home, 0));

        // The products tab is ready once both added products are laid out as rows.
        waitUntil("the products tab lists both", () -> products(activity) != null && products(activity).getChildCount() == 2);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.favourites_tabs)).getTabCount());
        // Row 1 must show the name the backend holds for its product.
        assertEquals("CHECKED FORMAL SHIRT", ((TextView) products(activity).getChildAt(1).findViewById(R.id.product_name)).getText().toString());

        click(products(activity).getChildAt(0).findViewById(R.id.remove_item));
        // Robolectric records the last popup shown; its click listener is called directly with the
        // remove item, as a tap on that item would call it.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_remove));
        waitUntil("one is left", () -> products(activity).getAdapter().getItemCount() == 1);
        // The server list must hold exactly the other product afterwards.
        waitUntil("the server drops it", () -> serverFavourites().equals(Arrays.asList("AR1003")));
    }

    @Test
    public void aBrandIsAddedAndRemovedFromItsPage() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams("harbour-polo", new ArrayList<>(Collections.singletonList("Harbour Polo Co")), 20, "BrandMasterTemplate2"));
        intent.putExtra("TITLE", "Harbour Polo Co");
        BrandActivity brand = start(BrandActivity.class, intent);
        RecyclerView tiles = brand.findViewById(R.id.list_view);
        // A one-element array lets the lambda below store the view it finds, since captured locals
        // must be effectively final.
        View[] favourite = new View[1];
        waitUntil("the brand's top bar", () -> {
            // Layout runs on every check, so the brand's top bar row is created once its data is
            // in.
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1000, 4000);
            favourite[0] = tiles.findViewById(R.id.favorite);
            return favourite[0] != null;
        });
        click(favourite[0]);
        waitUntil("the server holds the brand", () -> serverBrands() == 1);
        // the app keeps the favourite's id (which a removal names) once the server's answer is in
        long answered = System.currentTimeMillis() + 500;
        waitUntil("the answer is in", () -> System.currentTimeMillis() > answered);
        // the next session reads it back from the server
        APPNucleus.getFavouritesRepo().onLogout();
        APPNucleus.getFavouritesRepo().syncCache();
        waitUntil("the brand is a favourite again", () -> APPNucleus.getFavouritesRepo().isFavourite("harbour-polo"));
        // The second tap on the same view removes the brand.
        click(favourite[0]);
        waitUntil("the server drops it", () -> serverBrands() == 0);
    }

    private static int serverBrands() {
        try {
            // Runs the request synchronously; an IOException is rethrown unchecked so callers
            // inside wait conditions need no catch.
            return APPNucleus.getBackgroundAPIClient().getNewFavourites().execute().body().getData().brands.size();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static RecyclerView products(FavoritesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.favourites_list);
        if (list != null) {
            // Measure specs of 0 are UNSPECIFIED, and the layout gives the list 1000 by 4000 px,
            // so its rows exist before callers count or read them; a missing list is returned as
            // null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
        }
        return list;
    }
}
