/*
 * Toolbar screen for orders that inflates myorder_activity and always shows an options menu,
 * choosing the user or guest menu from the login state at the moment the menu is requested.
 */
package com.zenroro.b2b.myorder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

public class MyOrderView extends ToolBarView {

    @Override
    protected int getMenu() {
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    /**
     * Container that hosts this screen's fragments.
     */
    protected int getFragmentFrameId() {
        return R.id.content_frame;
    }

    @Override
    protected int getLayout() {
        return R.layout.myorder_activity;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

}
