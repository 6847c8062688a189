/*
 * Toolbar view for the order screens, giving the layout, the content frame that fragments are
 * pushed into, a bag icon, and an overflow menu.
 */
package com.zenroro.b2b.myorder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.ToolBarView;

import account.UserSession;

public class MyOrderToolbarView extends ToolBarView {

    @Override
    protected int getLayoutId() {
        return R.layout.myorder_activity;
    }

    @Override
    protected int getOverflowMenuId() {
        // Chooses the user or guest menu from the login state at the time this is called.
        return UserSession.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected boolean shouldShowBag() {
        return true;
    }

    protected int getContentFrameId() {
        return R.id.content_frame;
    }


}
