package com.zenroro.b2b.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * The app's list adapter base ({@link RecyclerAdapter}) and its view holder ({@link ViewHolder}).
 */
public final class AILAdapter {

    private AILAdapter() {
    }

    /**
     * A {@link RecyclerView.Adapter} over a list of items (its data provider): subclasses create the holders
     * ({@link #createView(ViewGroup, int)}) and fill them ({@link #updateView(ViewHolder, Object, int)}); the
     * list-like changes tell the list what changed.
     *
     * @param <VH> the view holder
     * @param <T>  the item
     */
    public abstract static class RecyclerAdapter<VH extends ViewHolder, T> extends RecyclerView.Adapter<VH> {

        private final Context context;
        private final LayoutInflater layoutInflater;
        private List<T> dataprovider;

        public RecyclerAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        public Context getContext() {
            return context;
        }

        public LayoutInflater getLayoutInflater() {
            return layoutInflater;
        }

        public List<T> getDataprovider() {
            return dataprovider;
        }

        /**
         * Keeps the caller's list itself. Changes made to it outside this adapter are not shown
         * until something calls notify.
         */
        public void setDataprovider(List<T> dataprovider) {
            this.dataprovider = dataprovider;
            notifyDataSetChanged();
        }

        /**
         * Throws when position is out of range, and with a NullPointerException when no data
         * provider is set.
         */
        public T get(int position) {
            return dataprovider.get(position);
        }

        public int indexOf(Object item) {
            return dataprovider == null ? -1 : dataprovider.indexOf(item);
        }

        public boolean isEmpty() {
            return getItemCount() == 0;
        }

        /**
         * The mutating methods need a data provider that is set and mutable. A list from
         * Arrays.asList throws UnsupportedOperationException on add and remove.
         */
        public void add(int position, T item) {
            dataprovider.add(position, item);
            notifyItemInserted(position);
        }

        public boolean addAll(Collection<? extends T> items) {
            // The insert starts at the old end. With 3 items, adding 2 reports positions 3 and 4
            // as inserted.
            int start = dataprovider.size();
            boolean changed = dataprovider.addAll(items);
            notifyItemRangeInserted(start, items.size());
            return changed;
        }

        public int size() {
            return getItemCount();
        }

        /**
         * Puts the item at the position in place of the one there, and shows it.
         */
        public T set(int position, T item) {
            T previous = dataprovider.set(position, item);
            notifyItemChanged(position);
            return previous;
        }

        public T remove(int position) {
            T removed = dataprovider.remove(position);
            notifyItemRemoved(position);
            return removed;
        }

        /**
         * Matches by equals and removes only the first match. It returns false when the item is
         * absent or no data provider is set.
         */
        public boolean remove(Object item) {
            int position = indexOf(item);
            if (position < 0) {
                return false;
            }
            remove(position);
            return true;
        }

        /**
         * Lets go of the items, when the screen that shows them goes.
         */
        public void onDestroy() {
            // Sends no notify. getItemCount is 0 from now on.
            dataprovider = null;
        }

        @Override
        public int getItemCount() {
            return dataprovider == null ? 0 : dataprovider.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // An exception thrown by get surfaces here when the list changed without a matching
            // notify.
            updateView(holder, get(position), position);
        }

        protected abstract VH createView(ViewGroup parent, int viewType);

        protected abstract void updateView(VH holder, T item, int position);
    }

    /**
     * The view holder of a {@link RecyclerAdapter}.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        private int boundPosition;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The position of this holder's item in its adapter.
         */
        public int getCurrentPosition() {
            // This is RecyclerView.NO_POSITION (-1) while the holder is unbound or adapter changes
            // are pending, so check it before use.
            return getAdapterPosition();
        }

        /**
         * Keeps the position this holder is shown at.
         */
        public void setPosition(int position) {
            this.boundPosition = position;
        }
    }
}
