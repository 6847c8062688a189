/*
 * Bag list adapter that builds each row's view holder. Every row is inflated from bag_item_layout
 * and gets the Picasso tag passed at construction, and the rest of the work is left to the generic
 * bag adapter base.
 */
package com.zenroro.b2b.checkout.mybag;

import android.content.Context;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;

public class MyBagAdapter extends MyAbstractBagAdapter<BagItemAbstract, MyAbstractBagAdapter.MyBagViewHolder<BagItemAbstract>> {

    public MyBagAdapter(final Context context, final String picassoTag) {
        super(context, picassoTag);
    }

    @Override
    protected MyBagViewHolder<BagItemAbstract> createView(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the list adds the row to the parent itself.
        return new MyBagViewHolder<>(getLayoutInflater().inflate(R.layout.bag_item_layout, parent, false), picassoTag);
    }


}
