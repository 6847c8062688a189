/*
 * Extends the bag fragment view for the shipping step. After the base layout is bound, it wraps
 * the pincode and address containers in ShippingCoRelationView rows and shows either a remotely
 * configured banner or an empty top area. createView must run before the row getters or
 * showProgress are used, and onDestroyView releases the rows.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.BagFragmentView;

import account.RemoteConfigManager;
import errors.ErrorResponse;

public class ShippingFragmentView extends BagFragmentView {
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.errorString)
    TextView errorMessage;
    @BindView(R.id.error_message)
    View error;
    @BindView(R.id.topView)
    View emptyTopView;
    @BindView(R.id.my_oder_holder)
    View orderHeader;
    @BindView(R.id.pincode_view)
    RelativeLayout pincodeContainer;
    @BindView(R.id.address_view)
    RelativeLayout addressContainer;
    ShippingCoRelationView pincodeView;
    ShippingCoRelationView addressView;

    private void showEmptyTop() {
        emptyTopView.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        pincodeView = new ShippingCoRelationView(pincodeContainer);
        // The pincode row uses mode 2 and the address row mode 1, which select each row's header,
        // hint, icon and CTA behaviour.
        pincodeView.setMode(2);
        addressView = new ShippingCoRelationView(addressContainer);
        addressView.setMode(1);
        getContentView().setNestedScrollingEnabled(false);
    }

    public ShippingCoRelationView getAddressView() {
        return addressView;
    }

    @Override
    protected int getLayout() {
        return R.layout.checkout_fragment_layout;
    }

    public ShippingCoRelationView getPincodeView() {
        return pincodeView;
    }

    public void updateErrorView() {
        // The banner JSON is read from RemoteConfigManager and parsed with Gson on every call.
        // Only an enabled banner shows its header and message along with the bottom view; a
        // missing or disabled one falls back to the empty top view.
        if (RemoteConfigManager.getInstance().getCheckoutBanner() != null) {
            ErrorResponse response = new Gson().fromJson(RemoteConfigManager.getInstance().getCheckoutBanner(), ErrorResponse.class);
            if (response.isEnabled()) {
                headerText.setText(response.getHeader());
                errorMessage.setText(response.getMessage());
                error.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                emptyTopView.setVisibility(View.GONE);
                return;
            }
        }
        showEmptyTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rows are released after the base view and then nulled, so their getters return null from
        // here on.
        pincodeView.onDestroyView();
        addressView.onDestroyView();
        pincodeView = null;
        addressView = null;
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
        addressView.hide();
        pincodeView.hide();
        orderHeader.setVisibility(View.GONE);
    }
}
