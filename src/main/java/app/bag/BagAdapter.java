/*
 * Supplies the row holders for the bag list; the inherited adapter handles the list itself, and
 * this subclass only builds each holder.
 */
package app.bag;

import android.content.Context;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;

public class BagAdapter extends MyAbstractBagAdapter<BagItemAbstract, MyAbstractBagAdapter.MyBagViewHolder<BagItemAbstract>> {

    public BagAdapter(Context ctx, String tag) {
        super(ctx, tag);
    }

    @Override
    protected MyAbstractBagAdapter.MyBagViewHolder<BagItemAbstract> createView(ViewGroup parent, int viewType) {
        // The row is inflated against parent for layout params but not attached, because the
        // RecyclerView attaches it; the holder also receives the inherited picassoTag.
        return
                new MyAbstractBagAdapter.MyBagViewHolder<>(getLayoutInflater().inflate(R.layout.bag_item_layout, parent, false), picassoTag);
    }
}
