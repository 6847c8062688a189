/*
 * Provides an abstract toolbar for screens. Subclasses supply the layout, the overflow menu
 * resource and whether the bag, search and overflow buttons appear. Views are bound in initViews,
 * which runs from the View constructor or from createView after inflation; it also fills in the
 * bag count and applies the stored brand colors keyed by a fixed site URL. Back and overflow
 * selections are reported through one reused TOOL_BAR_EVENT whose TYPE extra carries the clicked
 * id. Bag clicks open checkout, search clicks start search, and home clicks dispatch the fab-click
 * event. onDestroyView releases the bindings, after which the bound fields are null.
 */
package com.zenroro.b2b.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.android.material.appbar.AppBarLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.brandjourneymodel.BrandJourneyInformation;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.core.mvp.view.IView;

import account.UserSession;
import app.core.AppUtils;
import app.navigation.Navigator;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.HashMap;
import java.util.Map;

public abstract class ToolBarView implements IView {

    private View view;

    @BindView(R.id.tool_bar_bag_button)
    protected View bagHolder;

    @BindView(R.id.cart_count)
    public TextView bagCountText;

    @BindView(R.id.tool_bar_back_button)
    public AppCompatImageButton backButton;

    @BindView(R.id.tool_bar_title)
    public AppCompatTextView title;

    @BindView(R.id.tool_bar_overflow)
    public AppCompatImageButton overFlow;

    @BindView(R.id.tool_bar_search_button)
    public AppCompatImageButton serchButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.bag_button)
    public AppCompatImageView bagButton;

    @BindView(R.id.home_logo)
    public AppCompatImageView homeLogo;

    protected abstract int getOverflowMenuId();

    private Unbinder unbinder;
    /**
     * One event instance serves every back and overflow action. Each dispatch overwrites its TYPE
     * extra, so the event always holds only the latest id.
     */
    final CoreEvent toolBarEvent = new CoreEvent("TOOL_BAR_EVENT", new Bundle());

    public ToolBarView(View view) {
        this.view = view;
        initViews();
    }

    /**
     * Leaves view unset. createView has to run before the other methods, since they rely on the
     * bindings it creates.
     */
    public ToolBarView() {

    }

    private void styleMenuTitles(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spanString;
            CharacterStyle spanStyle;
            // Separator items are greyed out, the others slightly shrunk.
            if (item.getTitle().equals("____________________")) {
                spanString = new SpannableString("____________________");
                spanStyle = new ForegroundColorSpan((Color.parseColor("#cccccc")));
            } else {
                spanString = new SpannableString(item.getTitle());
                spanStyle = new RelativeSizeSpan(0.9f);
            }
            // The span covers the whole title, from index 0 to its length. A title equal to the
            // underscore string is rebuilt from that same literal.
            spanString.setSpan(spanStyle, 0, spanString.length(), 0);
            item.setTitle(spanString);
        }
    }

    private void initViews() {
        // Binding comes first because every step below reads fields that ButterKnife fills in from
        // view.
        unbinder = ButterKnife.bind(this, view);
        if (!shouldShowBag()) {
            hideBagViews();
        } else {
            updateBagCount();
        }

        this.title.setMovementMethod(new ScrollingMovementMethod());
        // The parsed brand journeys are keyed by URL. Only the entry whose key matches the fixed
        // site URL, ignoring case, is applied. The containsBrandUrl check skips the loop when the
        // map is null or empty.
        HashMap<String, BrandJourneyInformation> brandJourneys = AppUtils.parseBrandJourneys(AppUtils.getSavedJsonObject());

        if(containsBrandUrl("https://www.nnnow.com",brandJourneys))
            for (Map.Entry<String, BrandJourneyInformation> entry : brandJourneys.entrySet()) {
                if("https://www.nnnow.com".equalsIgnoreCase(entry.getKey())){
                    applyBrandJourney(entry.getValue());
                }
            }
    }

    /**
     * Returns true at the first key equal to url, ignoring case. A null or empty map gives false.
     */
    private boolean containsBrandUrl(String url, HashMap<String, BrandJourneyInformation> brandJourneys){
        boolean isPresent = false;
        if (brandJourneys!=null && !brandJourneys.isEmpty()){
            for (Map.Entry<String, BrandJourneyInformation> entry : brandJourneys.entrySet()) {
               if(url.equalsIgnoreCase(entry.getKey())){
                   return true;
               }
            }
        }
        return isPresent;
    }

    private boolean onOverflowItemSelected(MenuItem item) {

        // Stores the selected item's id as TYPE and dispatches the shared event. Returning true
        // marks the selection as handled.
        toolBarEvent.getmExtra().putInt("TYPE", item.getItemId());
        APPNucleus.getmDispatcher().dispatchEvent(toolBarEvent);
        return true;
    }

    protected abstract boolean shouldShowBag();

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parentView) {

        // Inflates without attaching to parentView, so the caller adds the view itself.
        view = inflater.inflate(getLayoutId(), parentView, false);
        initViews();
    }

    protected abstract int getLayoutId();

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Hiding the bag also hides the search and overflow buttons; showBagViews makes all three
     * visible again.
     */
    public void hideBagViews() {
        bagHolder.setVisibility(View.GONE);
        serchButton.setVisibility(View.GONE);
        overFlow.setVisibility(View.GONE);
    }

    public void setTitleRes(int title) {
        this.title.setText(title);
    }

    public void setTitleText(String text) {
        this.title.setText(AppUtils.toTitleCase(text));
    }

    public void setFormattedTitle(String formatterText, boolean formatTitle) {
        if (formatTitle) {
            this.title.setText(AppUtils.toTitleCase(formatterText));
        } else {
            this.title.setText(formatterText);
        }
    }

    public void applyBrandJourney(BrandJourneyInformation brandJourneyInformation) {

        // Each color is optional, and a null leaves that part unchanged. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (brandJourneyInformation.getBackgroundColour() != null)
            getToolbar().setBackgroundColor(Color.parseColor(brandJourneyInformation.getBackgroundColour()));
        if (brandJourneyInformation.getHeaderTextColour() != null) {
            title.setTextColor(Color.parseColor(brandJourneyInformation.getHeaderTextColour()));
        }
        if (brandJourneyInformation.getHeaderIconColour() != null) {
            // One icon color tints the back, search, bag and overflow icons and the bag count
            // text.
            int color = Color.parseColor(brandJourneyInformation.getHeaderIconColour());
            backButton.setColorFilter(color);
            serchButton.setColorFilter(color);
            bagButton.setColorFilter(color);
            overFlow.setColorFilter(color);
            bagCountText.setTextColor(color);
        }
    }

    @OnClick
    void onBackButtonClick() {

        // Back clicks use the back button's own id as TYPE, so listeners tell them apart the same
        // way they tell overflow items apart.
        toolBarEvent.getmExtra().putInt("TYPE", R.id.tool_bar_back_button);
        APPNucleus.getmDispatcher().dispatchEvent(toolBarEvent);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick
    void onBagClick() {
                Intent intent = new Intent(getView().getContext(), CheckoutActivity.class);
                // REORDER_TO_FRONT brings an existing checkout activity to the front instead of
                // starting another instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("ARGUMENTS", new CheckoutActivityArguments(1));
                getView().getContext().startActivity(intent);

        AppsFlyerManager.logEvent("my_bag_clicked");
    }

    @OnTextChanged
    void onBagCountChanged() {

        // The bounce runs on every bag count text change, including the one that clears the count.
        Animation scaleUpAnimation = AnimationUtils.loadAnimation(getView().getContext(), R.anim.bounce_bag);

        bagCountText.startAnimation(scaleUpAnimation);
    }

    @Override
    public void onDestroyView() {

        // Unbinding nulls the bound fields, so no click or update method may run afterwards. A
        // second call fails because unbinder is then null.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick
    void onHomeClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_FAB_CLICK_EVENT", null));
    }

    @SuppressLint("RestrictedApi")
    @OnClick
    void onOverFlowClick() {
        // Builds a new popup on each click. It inflates the subclass's menu, lets AppUtils adjust
        // the loyalty entries, logs an analytics event with L1 set to overflow, and styles the
        // titles.
        PopupMenu popup = new PopupMenu(view.getContext(), overFlow);
        popup.getMenuInflater().inflate(getOverflowMenuId(), popup.getMenu());
        AppUtils.updateLoyaltyMenu(popup.getMenu());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("L1", "overflow");
        AppsFlyerManager.logEvent(map, "top_nav_clicked");

        popup.setOnMenuItemClickListener(this::onOverflowItemSelected);
        styleMenuTitles(popup.getMenu());
        MenuPopupHelper menuHelper;
        // The menu is shown through MenuPopupHelper so that setForceShowIcon can display item
        // icons. MenuBuilder and MenuPopupHelper are restricted AppCompat APIs, which is why the
        // method carries the lint suppression.
        menuHelper = new MenuPopupHelper(view.getContext(), (MenuBuilder) popup.getMenu(), overFlow);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    @OnClick
    void onSearchClick() {
        Navigator.getInstance().startSearch();
    }

    public void showBagViews() {
        bagHolder.setVisibility(View.VISIBLE);
        serchButton.setVisibility(View.VISIBLE);
        overFlow.setVisibility(View.VISIBLE);
    }

    public void updateBagCount() {
        int bagCount = UserSession.getInstance().getBagCount();
        // A count of zero or less clears the badge. For example, 3 shows "3" and 0 shows empty
        // text.
        if (bagCount > 0) {
            bagCountText.setText(bagCount + "");
        } else {
            bagCountText.setText("");
        }
    }

    public void setHomeLogoMode(boolean isLogoMode) {
        // Logo mode swaps the back button and title for the home logo, and the other branch does
        // the exact reverse.
        if (isLogoMode) {
            homeLogo.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            homeLogo.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }
    }
}
