/*
 * Lays out a loyalty info screen with a vertical list of tiers, a grid of bottom items, column
 * headers and a close button. init styles and labels the headers and wires the close button. The
 * public setters are then called from outside with data: each builds a new adapter and layout
 * manager and sets them on the bound RecyclerView. Closing sends a POP_EVENT through the app-wide
 * dispatcher, so the screen never removes itself.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.lorlatia.business.BottomItems;
import com.zenroro.b2b.lorlatia.business.TierLoyalty;
import com.zenroro.b2b.views.BaseView;

import java.util.ArrayList;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class MoreInfoLoyaltyView extends BaseView {

    @BindView(R.id.recycler_brand_loyalty)
    RecyclerView recyclerView;

    @BindView(R.id.txvTier)
    TextView txvTier;

    @BindView(R.id.txvUpgradeCriteria)
    TextView txvUpgradeCriteria;

    @BindView(R.id.txvEarn)
    TextView txvEarn;

    @BindView(R.id.txvBrandLoyaltyTitle)
    TextView txvBrandLoyaltyTitle;

    @BindView(R.id.recycler_bottom_items)
    RecyclerView bottomRecyclerView;

    @BindView(R.id.imvClose)
    ImageView close;

    /**
     * Each call creates a fresh adapter and layout manager, so calling it again replaces the shown
     * tiers rather than appending to them.
     */
    private  void showTierList(ArrayList<TierLoyalty> list){
        AILAdapter.RecyclerAdapter<MoreinfoAdapter.MoreinfoViewHolder, TierLoyalty> adapter = new MoreinfoAdapter(getView().getContext());
        adapter.setDataprovider(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setTierList(ArrayList<TierLoyalty> list) {
        showTierList(list);
    }

    /**
     * Ignores the clicked view and sends a POP_EVENT with no extra; whoever listens for that event
     * does the actual closing.
     */
    private static void onCloseClicked(View view){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT",null));
    }
    @Override
    protected int getLayout() {
        return R.layout.more_info_loyalty_fragment;
    }

    /**
     * Like the tier list, each call builds a new adapter, so a later call replaces the grid
     * contents.
     */
    public void setBottomItems(ArrayList<BottomItems> data){
        AILAdapter.RecyclerAdapter<BottomItemsAdapter.BottomItemsViewHolder, BottomItems> adapter = new BottomItemsAdapter(getView().getContext());
        adapter.setDataprovider(data);
        // Two columns on phones, four on tablets
        if(!APPNucleus.tablet)
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(getView().getContext(), 2));
        else
            bottomRecyclerView.setLayoutManager(new GridLayoutManager(getView().getContext(), 4));
        bottomRecyclerView.setAdapter(adapter);
    }

    public void setUpgradeCriteria(String type) {
        // The match ignores case, so "sephora" also selects the eligibility text, and any other
        // value selects the upgrade text. type must not be null, because equalsIgnoreCase is
        // called on it.
        if(type.equalsIgnoreCase("SEPHORA"))
        txvUpgradeCriteria.setText(getView().getResources().getString(R.string.eligibility_criteria));
        else
            txvUpgradeCriteria.setText(getView().getResources().getString(R.string.upgrade_criteria));
    }


    @Override
    protected void init() {
        super.init();

        // Gives the three column headers the same heading style before their text is set below.
        txvTier.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);
        txvUpgradeCriteria.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);
        txvEarn.setTextAppearance(getView().getContext(), R.style.loyalty_style_head_2);

        Resources resources = getView().getResources();
        txvTier.setText(resources.getString(R.string.tier));
        txvEarn.setText(resources.getString(R.string.earn));
        // Static method reference; no view state is needed to handle the click.
        close.setOnClickListener(MoreInfoLoyaltyView::onCloseClicked);

    }

    public void setBrandTitle(String brandName,int numberOfBrands) {
        // With more than one brand, the brand name goes into the header. With one or zero brands,
        // the brand argument is left blank, so only the loyalty nomenclature from remote config
        // varies. For example, 3 brands with name X formats X into the header, but 1 brand does
        // not.
        txvBrandLoyaltyTitle.setText(numberOfBrands > 1 ? getView().getResources().getString(R.string.more_info_header, brandName, RemoteConfigManager.getInstance().getLoyaltyNomenclature()) : getView().getResources().getString(R.string.more_info_header, "", RemoteConfigManager.getInstance().getLoyaltyNomenclature()));
    }
}
