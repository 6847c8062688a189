package app.bag;

import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import account.UserSession;
import app.bus.EventBus;
import app.core.AnalyticsTracker;
import app.emptyview.BaseEmptyViewHandler;
import app.event.BusEvent;
import app.fragment.BaseFragment;
import app.navigation.Navigator;

public class EmptyViewHandler extends BaseEmptyViewHandler {

    public EmptyViewHandler(BaseFragment view) {
        super(view);
    }

    @Override
    public void attach() {
        super.attach();
        EventBus.getDispatcher().register("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDispatcher().unregister("EMPTY_VIEW_CTA_EVENT", this);
    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);
        if (event.getName().equals("EMPTY_VIEW_CTA_EVENT")) {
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
