/*
 * Shows a loyalty program's details. Each time the fragment resumes, it reads the brand, program
 * count, tiers and four policy texts from its arguments bundle. It then pushes them into the
 * MoreInfoLoyaltyView that getview() returns. No fields are kept, so every resume refills the view
 * from the same arguments.
 */
package com.zenroro.b2b.lorlatia.moreinfoloyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.lorlatia.business.BottomItems;

import java.util.ArrayList;

public class MoreInfoFragment extends MVFragment<MoreInfoLoyaltyView> {


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all data
     * arrives through setArguments instead.
     */
    public MoreInfoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // An arguments bundle must be set before resume. A missing string key yields null, which
        // is passed on to the view unchanged.
        String burnCap = getArguments().getString("BURN_CAP");
        String criteriaExpiry = getArguments().getString("CRITERIA_EXPIRY_LOYALTY");
        String pointsConversion = getArguments().getString("POINTS_CONVERSION");
        String tierDowngrade = getArguments().getString("TIER_DOWNGRADE");
        String brandName = getArguments().getString("BRAND_NAME_LOYALTY");
        // A missing key yields 0.
        int programCount = getArguments().getInt("PROGRAM_COUNT");
        getview().setBrandTitle(brandName,programCount);
        getview().setTierList(getArguments().getParcelableArrayList("TIERS_LOYALTY"));
        // A fresh list is built on every resume, so items never accumulate. Each policy text is
        // paired with a localized label and icon, in the order burn, conversion, expiry, tier
        // downgrade.
        ArrayList<BottomItems> list = new ArrayList<>();
        list.add(new BottomItems(getString(R.string.burn),R.drawable.ic_burn,burnCap));
        list.add(new BottomItems(getString(R.string.conversion),R.drawable.ic_conversion,pointsConversion));
        list.add(new BottomItems(getString(R.string.expiry),R.drawable.ic_expiry_loyalty,criteriaExpiry));
        list.add(new BottomItems(getString(R.string.tier_downgrade),R.drawable.ic_tier_downgrade,tierDowngrade));
        getview().setBottomItems(list);

    }

    @NonNull
    @Override
    public Class<MoreInfoLoyaltyView> getViewClass() {
        // Supplies the view type MVFragment works with for this fragment.
        return MoreInfoLoyaltyView.class;
    }

}
