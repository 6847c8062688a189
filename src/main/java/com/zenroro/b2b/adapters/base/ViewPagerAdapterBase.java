package com.zenroro.b2b.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A {@link PagerAdapter} over a list of items, one page a view: subclasses inflate each page in
 * instantiateItem (with {@link #inflater}) and add it to the container.
 *
 * @param <T> the item
 */
public abstract class ViewPagerAdapterBase<T> extends PagerAdapter {

    protected final LayoutInflater inflater;
    private List<T> items;

    /**
     * The inflater is the one subclasses use to build each page.
     */
    public ViewPagerAdapterBase(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * With PagerAdapter's default getItemPosition, pages already built are not rebuilt on notify.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Lets go of the items (the pager shows no page).
     */
    public void clear() {
        items = null;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws when the items are cleared or position is out of range.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem must return the page view itself. This check and destroyItem's cast both
        // depend on it.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
