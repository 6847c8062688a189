/*
 * Toolbar built on a supplied root view, always showing an options menu chosen by login state.
 * changeToolBarView recolours the toolbar background with the accent colour and tints its search,
 * bag count, overflow, back and bag controls white.
 */
package com.zenroro.b2b.core.views;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.service.MyAccountManager;

public class ToolbarStandAlone extends ToolBarView {
    @Override
    protected int getLayout() {
        // No layout resource id is given; the toolbar works on the root view passed to the
        // constructor.
        return 0;
    }

    @Override
    protected int getMenu() {
        // Login state is checked on each call, so a logged-in user gets the user menu and anyone
        // else the guest menu.
        if(MyAccountManager.getInstance().isLoggedIn()){
            return R.menu.menu_user;
        }
        return R.menu.menu_guest;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
    public ToolbarStandAlone(View rootView) {
        super(rootView);
    }
    public void changeToolBarView(){
        getToolbar().setBackgroundColor(APPNucleus.getAppContext().getResources().getColor(R.color.colorAccent));
        serchButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.white));
        bagCountText.setTextColor(APPNucleus.getAppContext().getResources().getColor(R.color.white));
        overFlow.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.white));
        backButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.white));
        bagButton.setColorFilter(APPNucleus.getAppContext().getResources().getColor(R.color.white));
    }
}
