/*
 * Handles the empty-bag call to action on top of ProductEventHelper's events by registering for
 * EMPTY_VIEW_CTA_EVENT alongside the inherited listeners and removing it with them. A signed-in
 * user is sent to favourites, and anyone else is sent to login for a result; each path logs a
 * matching analytics event.
 */
package app.bag;

import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import app.core.AnalyticsTracker;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import app.navigation.Navigator;

public class EmptyViewHandler extends ProductEventHelper {

    public EmptyViewHandler(AtomicFragment view) {
        super(view);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        APPNucleus.getmDispatcher().addEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("EMPTY_VIEW_CTA_EVENT")) {
            if(UserSession.getInstance().isLoggedIn()){
                AnalyticsTracker.trackEvent("bag","fav_click",null,null);
                // Uses the fragment's activity when no activity field is set.
                Navigator.getInstance().showFavourites(activity == null ? fragment.getActivity() : activity);
            }else {
                AnalyticsTracker.trackEvent("bag","login_click",null,null);
                startLoginActivityForResult(-1,new LoginActivityArgument(7, 1));
            }
        }
    }
}
