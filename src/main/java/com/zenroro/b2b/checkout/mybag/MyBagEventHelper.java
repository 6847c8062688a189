/*
 * Extends the shared product event handling with one more dispatcher event, EMPTY_VIEW_CTA_EVENT.
 * A tap on that call to action opens favourites for a logged-in user and the login screen
 * otherwise, and an analytics event is logged in each case. Listeners must be added and removed in
 * matching pairs.
 */
package com.zenroro.b2b.checkout.mybag;

import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

public class MyBagEventHelper extends ProductEventHelper {


    public MyBagEventHelper(final AtomicFragment fragment) {
        super(fragment);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        // Registered on the global dispatcher after the superclass listeners. removeEventListeners
        // must run later to drop it, or this helper stays subscribed.
        APPNucleus.getmDispatcher().addEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {

        // Superclass handling runs for every event first, and the extra branch reacts only to the
        // empty-view event.
        super.onEvent(event);
        if (event.getType().equals("EMPTY_VIEW_CTA_EVENT")) {
            if (MyAccountManager.getInstance().isLoggedIn()) {
                AnalyticsUtils.logGAEvent("bag","fav_click",null,null);
                // Uses the helper's own activity when it is set and falls back to the fragment's
                // host activity.
                AppFactory.getInstance().startFavouritesActivity(activity != null ? activity : fragment.getActivity());
            } else {
                AnalyticsUtils.logGAEvent("bag","login_click",null,null);
                // A user who is not logged in gets a login screen started for a result, and the
                // click is logged as login_click rather than fav_click.
                startLoginActivityForResult(-1, new LoginActivityArgument(7, 1));
            }
        }
    }


}
