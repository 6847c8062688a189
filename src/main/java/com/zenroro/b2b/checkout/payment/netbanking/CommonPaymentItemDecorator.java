/*
 * Adds spacing below the first row of a RecyclerView, with the height read from a dimension
 * resource, and leaves the offsets of every other row unchanged.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;

public class CommonPaymentItemDecorator extends RecyclerView.ItemDecoration {

    public CommonPaymentItemDecorator() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is being
        // removed or is not yet bound, so such a view gets no offset.
        int pos = parent.getChildAdapterPosition(view);
        // only the first item gets extra space below it
        if (pos == 0) {
            outRect.bottom = (int) parent.getContext().getResources().getDimension(R.dimen.padding_10);
        }
    }
}
