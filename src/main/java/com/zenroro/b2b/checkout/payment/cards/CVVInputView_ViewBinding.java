/*
 * Extends the SearchableView binding by attaching the required cvv_error text view to
 * CVVInputView. unbind clears that field first, then lets the base binding release its own, and
 * throws if called a second time.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.SearchableView_ViewBinding;

public class CVVInputView_ViewBinding extends SearchableView_ViewBinding {
    private CVVInputView target;

    public CVVInputView_ViewBinding(CVVInputView target, View source) {
        super(target, source);
        this.target = target;

        target.cvvError = Utils.findRequiredViewAsType(source, R.id.cvv_error, "field 'cvvError'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        CVVInputView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvvError = null;

        super.unbind();
    }
}
