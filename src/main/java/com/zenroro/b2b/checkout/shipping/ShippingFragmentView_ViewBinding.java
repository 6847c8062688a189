/*
 * Binds the shipping-specific views of ShippingFragmentView on top of what
 * BagFragmentView_ViewBinding binds. The super constructor runs first, then the address and
 * pincode containers, order header, empty top view, banner views and bottom view are looked up,
 * each required to exist. unbind clears these fields before handing over to the base unbind.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.BagFragmentView_ViewBinding;

public class ShippingFragmentView_ViewBinding extends BagFragmentView_ViewBinding {
    private ShippingFragmentView target;

    public ShippingFragmentView_ViewBinding(ShippingFragmentView target, View source) {
        super(target, source);

        // Stored here so this class's unbind can detect a repeat call.
        this.target = target;

        target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressContainer'", RelativeLayout.class);
        target.pincodeContainer = Utils.findRequiredViewAsType(source, R.id.pincode_view, "field 'pincodeContainer'", RelativeLayout.class);
        target.orderHeader = Utils.findRequiredView(source, R.id.my_oder_holder, "field 'orderHeader'");
        target.emptyTopView = Utils.findRequiredView(source, R.id.topView, "field 'emptyTopView'");
        target.error = Utils.findRequiredView(source, R.id.error_message, "field 'error'");
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorString, "field 'errorMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ShippingFragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressContainer = null;
        target.pincodeContainer = null;
        target.orderHeader = null;
        target.emptyTopView = null;
        target.error = null;
        target.headerText = null;
        target.bottomView = null;
        target.errorMessage = null;

        // Runs last, so the base binding clears its own fields after this class's fields are gone.
        super.unbind();
    }
}
