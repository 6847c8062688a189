/*
 * Hosts the exchange flow. onCreate hides the action bar and copies the style, order, brand,
 * product, size chart, size mapping and consignment extras, plus the parcelable list of exchange
 * SKUs, from the launching intent. It then pushes ExchangeFragment into the content frame with the
 * same values in its argument bundle. The keys written here must match the ones ExchangeFragment
 * reads from getArguments, such as "Style_Id" and "SIZE CHART ID". onBindView has no binding work.
 */
package com.zenroro.b2b.exchange_order;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.exchange_order.exchangewithsizes.ExchangeFragment;
import com.zenroro.b2b.model.style.Sku;

import app.velbevo.VelbeVoPresenter;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

import java.util.ArrayList;

public class ExchangeActivity extends BaseViewActivity<ExchangeView> {
    VelbeVoPresenter loader = new VelbeVoPresenter();
    /**
     * When true, the fragment labels sizes with sizeMappingLabel and loads measurements; when
     * false, it uses the plain size string.
     */
    boolean sizeMapping;
    ArrayList<Sku> exchangeItems;
    String orderId;
    String styleId;
    String sizeChartId;
    String brand;
    String sizeMappingLabel;
    String consignmentId;
    String productName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public Class<ExchangeView> getViewClass() {
        return ExchangeView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar()
                .hide();
        // getExtras is dereferenced on every read, so the launching intent must carry extras; an
        // absent key reads as null, or as false for the boolean.
        styleId = getIntent().getExtras()
                .getString("Style_Id");
        orderId = getIntent().getExtras()
                .getString("Order_Id");
        brand = getIntent().getExtras()
                .getString("Brand");
        productName = getIntent().getExtras()
                .getString("Product_Name");
        sizeChartId = getIntent().getExtras()
                .getString("SIZE CHART ID");
        sizeMappingLabel = getIntent().getExtras()
                .getString("SIZE MAPPING LABEL");
        sizeMapping = getIntent().getExtras()
                .getBoolean("SIZE_MAPPING");
        consignmentId = getIntent().getExtras()
                .getString("CONSIGNMENT_ID");
        exchangeItems = getIntent().getParcelableArrayListExtra("EXCHANGE_ITEM");
        getIntent().getParcelableArrayListExtra("EXCHANGE_ITEM");
        openExchangeFragment();
    }

    /**
     * Builds a FragmentTransaction request holding the argument bundle, the target fragment class
     * and the frame id, then hands it to the activity's fragment stack manager.
     */
    private void openExchangeFragment() {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXCHANGE_ITEM", exchangeItems);
        bundle.putString("Style_Id", styleId);
        bundle.putString("Order_Id", orderId);
        bundle.putString("SIZE MAPPING LABEL", sizeMappingLabel);
        bundle.putBoolean("SIZE_MAPPING", sizeMapping);
        bundle.putString("Brand", brand);
        bundle.putString("Product_Name", productName);
        bundle.putString("SIZE CHART ID", sizeChartId);
        bundle.putString("CONSIGNMENT_ID", consignmentId);
        FragmentTransaction fragmentRequest = new FragmentTransaction();
        fragmentRequest.mParameters = bundle;
        fragmentRequest.mFragmentClass = ExchangeFragment.class;
        fragmentRequest.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentRequest);
    }
}
