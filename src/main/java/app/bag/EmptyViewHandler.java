package app.bag;

import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import app.core.AnalyticsTracker;
import app.emptyview.BaseEmptyViewHandler;
import com.zenroro.b2b.core.events.Event;
import app.fragment.BaseFragment;
import app.navigation.Navigator;

public class EmptyViewHandler extends BaseEmptyViewHandler {

    public EmptyViewHandler(BaseFragment view) {
        super(view);
    }

    @Override
    public void attach() {
        super.attach();
        APPNucleus.getmDispatcher().addEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void detach() {
        super.detach();
        APPNucleus.getmDispatcher().removeEventListener("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("EMPTY_VIEW_CTA_EVENT")) {
            if(UserSession.getInstance().isLoggedIn()){
                AnalyticsTracker.trackEvent("bag","fav_click",null,null);
                Navigator.getInstance().showFavourites(activity == null ? fragment.getActivity() : activity);
            }else {
                AnalyticsTracker.trackEvent("bag","login_click",null,null);
                openLogin(-1,new LoginActivityArgument(7, 1));
            }
        }
    }
}
