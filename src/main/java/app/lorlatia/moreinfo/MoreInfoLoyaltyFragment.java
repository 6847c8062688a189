/*
 * Shows a loyalty program's details from fragment arguments: a brand title, upgrade criteria, a
 * tier list and four bottom items for burn cap, points conversion, expiry and tier downgrade. All
 * arguments are read and pushed to the view in onResume, so the screen is refilled each time the
 * fragment resumes.
 */
package app.lorlatia.moreinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.lorlatia.business.BottomItems;
import com.zenroro.b2b.lorlatia.moreinfoloyalty.MoreInfoLoyaltyView;

import java.util.ArrayList;

import com.zenroro.b2b.core.fragment.MVFragment;

public class MoreInfoLoyaltyFragment extends MVFragment<MoreInfoLoyaltyView> {


    @Override
    public Class<MoreInfoLoyaltyView> getViewClass() {
        return MoreInfoLoyaltyView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Bundle.getString yields null for an absent key, so a missing value is passed on as null.
        String burnCap = getArguments().getString("BURN_CAP");
        String criteriaExpiry = getArguments().getString("CRITERIA_EXPIRY_LOYALTY");
        String pointsConversion = getArguments().getString("POINTS_CONVERSION");
        String tierDowngrade = getArguments().getString("TIER_DOWNGRADE");
        String brandname = getArguments().getString("BRAND_NAME_LOYALTY");
        // getInt yields 0 when the key is absent.
        int program_count = getArguments().getInt("PROGRAM_COUNT");
        // The brand name feeds both the upgrade criteria and, together with the program count, the
        // brand title.
        view.setUpgradeCriteria(brandname);

        view.setBrandTitle(brandname, program_count);


        ((MoreInfoLoyaltyView) view).setTierList(getArguments().getParcelableArrayList("TIERS_LOYALTY"));
        // Built in a fixed order of burn, conversion, expiry and tier downgrade. Each item pairs a
        // label string, an icon and its value, so the third pairs the expiry label with
        // CRITERIA_EXPIRY_LOYALTY.
        ArrayList<BottomItems> bottomItems = new ArrayList<>();
        bottomItems.add(new BottomItems(getString(R.string.burn), R.drawable.ic_burn, burnCap));
        bottomItems.add(new BottomItems(getString(R.string.conversion), R.drawable.ic_conversion, pointsConversion));
        bottomItems.add(new BottomItems(getString(R.string.expiry), R.drawable.ic_expiry_loyalty, criteriaExpiry));
        bottomItems.add(new BottomItems(getString(R.string.tier_downgrade), R.drawable.ic_tier_downgrade, tierDowngrade));
        ((MoreInfoLoyaltyView) view).setBottomItems(bottomItems);
    }
}
