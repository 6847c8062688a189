/*
 * Exercises the product listing screen: paging as the list scrolls, the favourite toggle for a
 * guest and for a signed-in customer, opening a product page, and the retry after a failed load.
 * Each test opens PLPActivity through Navigator's intent and calls settle so loading has finished
 * before it reads the RecyclerView. ShopBackend.fail and reset switch the listing endpoint between
 * failing and answering. Both auth managers are logged out after each test, so sign-in state never
 * carries into the next one.
 */
package com.zenroro.b2b.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.HashMap;

import account.AuthManager;
import app.navigation.Navigator;
import shop.backend.ShopBackend;

public class PLPActivityTest extends ListingTestBase {

    /** The listing as the home page's links open it (Navigator.startProductListing). */
    private PLPActivity open(StylesListRequest request) {
        Bundle bundle = new Bundle();
        // The request rides in a ProductListingArgument under "PRODUCT_LISTING_ARGS", the extra
        // Navigator's intent expects.
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument("All", null, request));
        Intent intent = Navigator.createProductListingIntent(bundle, app);
        PLPActivity activity = Robolectric.buildActivity(PLPActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @After
    public void signOut() {
        // Both managers hold sign-in state, and the favourite test signs in through one of them,
        // so each is cleared.
        AuthManager.getInstance().logout();
        AuthenticationManager.getInstance().logout();
    }

    @Test
    public void aListingShowsItsProductsAndPagesAsItScrolls() {
        // the catalogue's 18 styles, six a page
        PLPActivity activity = open(new StylesListRequest(6, 1, new Filters(false, false, new HashMap<>())));
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertEquals(8, list.getAdapter().getItemCount()); // header, six products, load-more footer
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertFalse(((TextView) row.findViewById(R.id.brand_name)).getText().toString().isEmpty());
        String price = ((TextView) row.findViewById(R.id.price_details)).getText().toString();
        // The price line shows two amounts and the discount, in the form "Rs. <amount> <amount>
        // (Flat <n>% off)".
        assertTrue(price, price.matches("Rs\\. \\d+ \\d+ \\(Flat \\d+% off\\)"));
        View image = row.findViewById(R.id.primary_image);
        assertTrue(image.getWidth() + "x" + image.getHeight(), image.getHeight() > image.getWidth()); // a portrait product image

        // Scrolling to the footer loads page two: six more products make one header, twelve
        // products and the footer, 14 rows.
        list.scrollToPosition(7);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        list.scrollToPosition(13);
        settle();
        // Scrolling to 13 loads the third page; scrolling on to 19 checks that no fourth page is
        // added once all 18 styles are in.
        list.scrollToPosition(19);
        settle();
        assertEquals(20, list.getAdapter().getItemCount()); // the last page: 18 products
    }

    @Test
    public void aFavouriteTapAsksAGuestToSignInAndMarksItForACustomer() throws IOException {
        PLPActivity activity = open(new StylesListRequest(6, 1, new Filters(false, false, new HashMap<>())));
        RecyclerView list = activity.findViewById(R.id.list_view);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favorite));
        // A guest's tap must start the login screen for a result, not mark the style.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        AuthenticationManager.getInstance().setKeycloack(
                APPNucleus.getKeycloackAPIClient().keycloakAuth("asha@shop.example.com", "Secret#123").execute().body());
        String styleId = ((PLPAdapter) list.getAdapter()).get(2).getStyleId();
        View favourite = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.favorite);
        // Each tap flips both the button's selected state and the favourites repository; the
        // second tap must remove the style again.
        tap(favourite);
        assertTrue(favourite.isSelected());
        assertTrue(APPNucleus.getFavouritesRepo().isFavourite(styleId));
        tap(favourite);
        assertFalse(APPNucleus.getFavouritesRepo().isFavourite(styleId));
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.primary_image)); // the tile itself opens its product page
        assertEquals(PDPActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoads() {
        ShopBackend.fail("/product/listing/stylesAndFilters", 500);
        PLPActivity activity = open(new StylesListRequest(6, 1, new Filters(false, false, new HashMap<>())));
        // With the listing endpoint failing, the retry view must show in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_holder).getVisibility());

        ShopBackend.reset();
        tap(activity.findViewById(R.id.retry_button));
        settle();
        // After the backend answers again, retry loads the first page: a header, six products and
        // the footer.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }
}
