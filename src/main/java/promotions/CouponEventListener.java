/*
 * Dispatcher listener, tied to one activity, that handles COUPON_EVENT. Mode 1 shows an offers
 * dialog built from the event's promos. Any other mode opens products filtered by the promo's
 * display name, either pushed inside the current listing screen or opened through the Navigator.
 * register and unregister manage its entry in the shared dispatcher, and detach drops the activity
 * reference that all three paths use.
 */
package promotions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.offers.OffersFragment;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.PLPFragment;
import com.zenroro.b2b.plp.business.PromoDataTransform;

import app.navigation.Navigator;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponEventListener implements EventListener {
    protected AtomicActivity activity;

    public CouponEventListener(AtomicActivity activity) {
        this.activity = activity;
    }

    public void register() {
        APPNucleus.getmDispatcher().addEventListener("COUPON_EVENT", this);
    }

    /**
     * Clears only the activity; events keep arriving until unregister is called.
     */
    public void detach() {
        this.activity = null;
    }

    public void unregister() {
        APPNucleus.getmDispatcher().removeEventListener("COUPON_EVENT", this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onEvent(Event event) {
        // Events of any other type fall through and are ignored.
        switch (event.getType()) {
            case "COUPON_EVENT":
                openCouponDetails((CouponEvent) event);
                break;
        }
    }

    private void openCouponDetails(CouponEvent event) {
        if (event.getMode() == 1) {
            OffersFragment offerFragment = new OffersFragment();
            Bundle bundle = new Bundle();
            List<PromoDataTransform> list = new ArrayList<>();
            list.addAll(event.getPromos());
            // A blank PromoDataTransform at index 0 makes the dialog list one entry longer than
            // the event's promos; for example, 3 promos give a list of 4.
            list.add(0, new PromoDataTransform());
            bundle.putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) list);
            // With the blank counted, a size above 2 means two or more real promos and the plural
            // offers title. One promo gives size 2 and the single-offer sentence.
            bundle.putString("TITLE", list.size() > 2 ? activity.getResources().getString(R.string.offers) : activity.getString(R.string.offer_sentence_format));
            bundle.putInt("TITLE_GRAVITY", Gravity.LEFT);
            offerFragment.setArguments(bundle);
            offerFragment.show(activity.getSupportFragmentManager(), offerFragment.getTag());

        } else if (activity instanceof PLPActivity) {
            // A new listing request filtered only by promotion, set to the promo's display name.
            StylesListRequest request = new StylesListRequest(20, 1, new Filters(false, false, new HashMap<>(1)));
            List<PromotionFilter> promotionFilters = new ArrayList<>(1);
            promotionFilters.add(new PromotionFilter(event.getPromo().getDisplayName()));
            request.getFilters().getFilterBy().put("promotion", promotionFilters);
            // Reuses the current intent's extras, with ARGUMENTS replaced here and TITLE replaced
            // in navigateToProductList.
            Bundle bundle = activity.getIntent().getExtras();
            bundle.putParcelable("ARGUMENTS", new ProductListingArgument(request));
            navigateToProductList(bundle, false, event.getPromo().getDisplayName());
        } else {
            // When the activity is not a listing screen, the Navigator opens the promo's products.
            Navigator.getInstance().openPromoProducts(event.getPromo(), activity);
        }
    }

    /**
     * Stores the title in the bundle and pushes PLPFragment into content_frame on the activity's
     * fragment stack. Passing false for addToBackStack makes the fragment a root.
     */
    public void navigateToProductList(Bundle bundle, boolean addToBackStack, String title) {
        bundle.putString("TITLE", title);
        FragmentTransaction request = new FragmentTransaction();
        request.mFrameId = R.id.content_frame;
        request.isRoot = !addToBackStack;
        request.mFragmentClass = PLPFragment.class;
        request.mParameters = bundle;
        activity.getmFragmentManager().push(request);

    }
}
