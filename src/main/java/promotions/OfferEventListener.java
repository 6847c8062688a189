package promotions;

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
import com.zenroro.b2b.plp.ProductListingFragment;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import app.navigation.Navigator;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferEventListener implements EventListener {
    protected AtomicActivity activity;

    public OfferEventListener(AtomicActivity activity) {
        this.activity = activity;
    }

    public void register() {
        APPNucleus.getmDispatcher().addEventListener("OFFER_EVENT", this);
    }

    public void detach() {
        this.activity = null;
    }

    public void unregister() {
        APPNucleus.getmDispatcher().removeEventListener("OFFER_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "OFFER_EVENT":
                openOfferDetails((OfferEvent) event);
                break;
        }
    }

    private void openOfferDetails(OfferEvent event) {
        if (event.getMode() == 1) {
            OffersFragment offerFragment = new OffersFragment();
            Bundle bundle = new Bundle();
            List<OfferVOTransform> list = new ArrayList<>();
            list.addAll(event.getOffers());
            list.add(0, new OfferVOTransform());
            bundle.putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) list);
            bundle.putString("TITLE", list.size() > 2 ? activity.getResources().getString(R.string.offers):"Offer");
            bundle.putInt("TITLE_GRAVITY", Gravity.LEFT);
            offerFragment.setArguments(bundle);
            offerFragment.show(activity.getSupportFragmentManager(), offerFragment.getTag());

        } else if (activity instanceof PLPActivity) {
            StylesListRequest request = new StylesListRequest(20, 1, new Filters(false, false, new HashMap<>(1)));
            List<PromotionFilter> promotionFilters = new ArrayList<>(1);
            promotionFilters.add(new PromotionFilter(event.getOffer().getDisplayName()));
            request.getFilters().getFilterBy().put("promotion", promotionFilters);
            Bundle bundle = activity.getIntent().getExtras();
            bundle.putParcelable("ARGUMENTS", new ProductListingArgument(request));
            navigateToProductList(bundle, false, event.getOffer().getDisplayName());
        } else {
            Navigator.getInstance().openOfferProducts(event.getOffer(), activity);
        }
    }

    public ProductListingArgument getProductListingArgument() {
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("PRODUCT_LISTING_ARGS")) {
                return bundle.getParcelable("PRODUCT_LISTING_ARGS");
            }
        }
        return null;
    }

    public void navigateToProductList(Bundle bundle, boolean addToBackStack, String title) {
        bundle.putString("TITLE", title);
        FragmentTransaction request = new FragmentTransaction();
        request.mFrameId = R.id.content_frame;
        request.isRoot = !addToBackStack;
        request.mFragmentClass = ProductListingFragment.class;
        request.mParameters = bundle;
        activity.getmFragmentManager().push(request);

    }
}
