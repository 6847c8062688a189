package com.zenroro.b2b.core.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.brandjourneymodel.BrandJourneyInformation;
import com.zenroro.b2b.common.ToolBarView;

import account.UserSession;

/**
 * The tool bar of a screen, on a tool bar view that the screen's layout already holds (nothing is inflated):
 * with the bag, and the overflow menu of the guest or of the signed-in user. A brand's screens show the
 * brand's colours ({@link #showBrandJourney}).
 */
public class BrandJourneyToolBarView extends ToolBarView {

    public BrandJourneyToolBarView(View toolbar) {
        super(toolbar);
    }

    /**
     * Colours the tool bar (and the status bar) as the brand's journey says; the home screen shows the logo.
     */
    public void showBrandJourney(BrandJourneyInformation brandJourneyInformation, boolean isHome, Activity activity) {
        applyBrandJourney(brandJourneyInformation);
        setHomeLogoMode(isHome);
        if (brandJourneyInformation.getBackgroundColour() != null) {
            // Only a journey that gives a colour recolours the status bar. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            activity.getWindow().setStatusBarColor(Color.parseColor(brandJourneyInformation.getBackgroundColour()));
        }
    }

    @Override
    protected int getOverflowMenuId() {
        // Chosen from the session each time it is called.
        return UserSession.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected boolean shouldShowBag() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // 0 because this view inflates no layout: it uses the view passed to the constructor.
        return 0;
    }
}
