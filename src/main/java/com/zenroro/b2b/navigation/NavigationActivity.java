/*
 * Screen that shows a navigation tree passed in the ARGUMENTS intent extra. The tree may arrive as
 * either of two NavTreeItemTransform types; the older one is converted first. onCreate builds the
 * adapter from the tree's children before the base class is created. onBindView attaches the
 * adapter to the view's list and hides the progress bar. While resumed, the activity listens for
 * dispatcher events: item clicks open a redirection dialog and the other events drive the delight
 * menu. onStop drops the adapter and onStart rebuilds it; the expanded state survives because it
 * lives on the shared Node objects.
 */
package com.zenroro.b2b.navigation;

import android.os.Bundle;

import app.core.AppUtils;
import app.navigation.Navigator;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class NavigationActivity extends BaseViewActivity<NavigationView> {

    /**
     * Set by onCreate. It stays null when the extra is missing, in which case the activity
     * finishes.
     */
    NavTreeItemTransform navTree;
    /**
     * Null between onStop and the next onStart.
     */
    MultiLevelAdapter adapter;
    /**
     * Title of the last clicked item, passed to the redirection dialog.
     */
    String title;


    /**
     * Besides returning the converted tree, this also assigns it to the navTree field. The
     * children list is handed over as is.
     */
    private NavTreeItemTransform convertTransform(com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform navTreeItemV1) {
        navTree = new NavTreeItemTransform(navTreeItemV1.getStoryIndex(), navTreeItemV1.getStoryType(), "");
        navTree.setTitle(new ColoredText(navTreeItemV1.getTitle(), ""));
        navTree.setChildren(navTreeItemV1.getChildren());
        return navTree;
    }

    @Override
    public Class<NavigationView> getViewClass() {
        return NavigationView.class;
    }

    @Override
    protected void onBindView() {
        // onBindView reads navTree and adapter, so both must be set before it runs.
        getview().setTitleText(navTree.getTitle().getText());
        getview().hideProgress();

        getview().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getview().recyclerView.setAdapter(adapter);
        NowAnalytics.getInstance().logScreenView(8, navTree.getTitle().getText());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra fails this instanceof test, so the else branch yields null and the error
        // path below runs.
        if(getIntent().getParcelableExtra("ARGUMENTS") instanceof com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform)
        {
            com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform navTreeItemV1 =
                    getIntent().getParcelableExtra("ARGUMENTS");
            navTree=convertTransform(navTreeItemV1);
        }else
        {
            navTree= getIntent().getParcelableExtra("ARGUMENTS");
        }



        if (navTree!=null) {
            adapter = new MultiLevelAdapter(navTree.getChildren());
            super.onCreate(savedInstanceState);
        } else {
            // super.onCreate still runs on the error path, because an Activity must call it even
            // when it finishes immediately.
            super.onCreate(savedInstanceState);
            AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
            finish();

        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        switch (event.getType()) {

            // DATA and TITLE are the keys written by MultiLevelAdapter.postItemClick.
            case "ITEM_CLICK_EVENT":
                CoreEvent o = (CoreEvent) event;
                String searchType = o.getmExtra().getString("DATA");
                title = o.getmExtra().getString("TITLE");
                Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(searchType,title), this);
                break;

            case "DELIGHT_SHOW_EVENT":
                getview().delightMenu.show();
                break;

            case "DELIGHT_HIDE_EVENT":
                getview().delightMenu.collapse();
                break;

            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenu.slideUp();
                break;

            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenu.slideDown();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Listeners exist only between onResume and onPause, so clicks and menu events are ignored
        // while the screen is not in the foreground.
        APPNucleus.getmDispatcher().removeEventListener("ITEM_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);

        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        APPNucleus.getmDispatcher().addEventListener("ITEM_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);

        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The adapter was nulled by onStop, so a fresh one re-flattens the same Node objects and
        // keeps their expansion.
        if (adapter == null) {
            adapter = new MultiLevelAdapter(navTree.getChildren());
            getview().recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter = null;
    }
}
