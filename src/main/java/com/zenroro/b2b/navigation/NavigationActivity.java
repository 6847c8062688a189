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

import bus.EventBus;
import events.BundleEvent;
import events.BusEvent;

public class NavigationActivity extends BaseViewActivity<NavigationView> {

    NavTreeItemTransform navTree;
    MultiLevelAdapter adapter;
    String title;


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
        getview().setTitleText(navTree.getTitle().getText());
        getview().hideProgress();

        getview().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getview().recyclerView.setAdapter(adapter);
        NowAnalytics.getInstance().logScreenView(8, navTree.getTitle().getText());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
            super.onCreate(savedInstanceState);
            AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
            finish();

        }
    }

    @Override
    public void onEvent(BusEvent event) {
        super.onEvent(event);

        switch (event.getName()) {

            case "ITEM_CLICK_EVENT":
                BundleEvent o = (BundleEvent) event;
                String searchType = o.getBundle().getString("DATA");
                title = o.getBundle().getString("TITLE");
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

        EventBus.getInstance().unregister("ITEM_CLICK_EVENT", this);
        EventBus.getInstance().unregister("DELIGHT_SHOW_EVENT", this);
        EventBus.getInstance().unregister("DELIGHT_HIDE_EVENT", this);

        EventBus.getInstance().unregister("MOVE_DELIGHT_DOWN_EVENT", this);
        EventBus.getInstance().unregister("MOVE_DELIGHT_UP_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventBus.getInstance().register("ITEM_CLICK_EVENT", this);
        EventBus.getInstance().register("DELIGHT_SHOW_EVENT", this);
        EventBus.getInstance().register("DELIGHT_HIDE_EVENT", this);

        EventBus.getInstance().register("MOVE_DELIGHT_DOWN_EVENT", this);
        EventBus.getInstance().register("MOVE_DELIGHT_UP_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();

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
