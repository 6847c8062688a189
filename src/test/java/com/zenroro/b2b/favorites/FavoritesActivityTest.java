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
        Activity home = Robolectric.buildActivity(Activity.class).get();
        FavoritesActivity activity = start(FavoritesActivity.class, Navigator.getInstance().createFavoritesIntent(home, 0));

        waitUntil("the products tab lists both", () -> products(activity) != null && products(activity).getChildCount() == 2);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.favourites_tabs)).getTabCount());
        assertEquals("CHECKED FORMAL SHIRT", ((TextView) products(activity).getChildAt(1).findViewById(R.id.product_name)).getText().toString());

        click(products(activity).getChildAt(0).findViewById(R.id.remove_item));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_remove));
        waitUntil("one is left", () -> products(activity).getAdapter().getItemCount() == 1);
        waitUntil("the server drops it", () -> serverFavourites().equals(Arrays.asList("AR1003")));
    }

    private static RecyclerView products(FavoritesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.favourites_list);
        if (list != null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
        }
        return list;
    }
}
