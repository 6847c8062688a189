/*
 * Shows a tree of Node objects as one flat RecyclerView list. visibleNodes is rebuilt from the
 * root list by a depth-first walk that descends only into expanded or always-expanded nodes. A
 * click on an expandable row flips its expanded flag and re-flattens the tree, then notifies the
 * inserted or removed rows. A click on a leaf row that has a url dispatches ITEM_CLICK_EVENT with
 * the url and label. Every click that gets past the early returns is logged as an analytics event.
 */
package com.zenroro.b2b.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Recycler view adapter for the tree structure. Each visible node is rendered as a list tile.
 * <p/>
 * Clicking on an expandable tile expands its children into view, so the list can dynamically grow
 * as deeper levels are expanded. Clicking on a non-expandable tile with a url posts an item click
 * event.
 */
public class MultiLevelAdapter extends RecyclerView.Adapter<MultiLevelAdapter.ViewHolder> {

    /**
     * Root nodes, kept so the list can be re-flattened after each toggle. The Node objects
     * themselves hold the expanded state.
     */
    List<Node> nodes;
    /**
     * Flattened rows in display order. Adapter positions index into this list.
     */
    List<Node> visibleNodes = new ArrayList<>();

    /**
     * Flattens the node tree to the list of nodes to view
     */
    public MultiLevelAdapter(List<Node> nodes) {
        this.nodes = nodes;
        visibleNodes = flattenVisible(nodes);
    }

    /**
     * Goes through the list and collects the visible nodes for the recycler view
     */
    private List<Node> flattenVisible(List<Node> nodes) {
        // Pre-order walk, so each child lands right after its parent. For example, if root A is
        // expanded with children A1 and A2, and B follows it, the result is A, A1, A2, B.
        List<Node> visibleNodes = new ArrayList();

        for (Node node : nodes) {
            visibleNodes.add(node);
            if (node.isAlwaysExpanded() || node.isExpanded()) {
                if (node.getChildren() != null && node.getChildren().size() > 0)
                    visibleNodes.addAll(flattenVisible(node.getChildren()));
            }
        }
        return visibleNodes;
    }

    /**
     * Refreshes the recycler view after a node was expanded or collapsed
     */
    private int refreshAfterToggle(int position) {
        // The size difference before and after re-flattening is the number of rows that appeared
        // or vanished. Those rows always sit directly below the toggled row.
        int visibleBefore = visibleNodes.size();
        visibleNodes = flattenVisible(nodes);
        int visibleAfter = visibleNodes.size();

        // Example: a row at position 2 opens 3 children, so the size goes from 5 to 8. Row 2 is
        // refreshed, which rotates its arrow, and 3 rows are inserted at positions 3 to 5. Equal
        // sizes fall into the else branch with a zero-length removal.
        if (visibleAfter > visibleBefore) {
            int itemsAdded = visibleAfter - visibleBefore;
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, itemsAdded);
        } else {
            int itemsRemoved = visibleBefore - visibleAfter;
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, itemsRemoved);
        }

        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from Node.getViewType. Any value not listed below gets the sublevel
        // layout.
        View view = null;
        switch (viewType) {
            case 52:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_tile, parent, false);
                break;
            case 53:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_subheader_tile, parent, false);
                break;
            case 55:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_button_tile, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_sublevel_tile, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The first row never shows a divider. Other rows have theirs restored, because recycled
        // holders may arrive hidden.
        if (position == 0 && holder.divider != null)
            holder.divider.setVisibility(View.GONE);
        else if (holder.divider != null)
            holder.divider.setVisibility(View.VISIBLE);

        Node node = visibleNodes.get(position);
        holder.label.setText(node.getLabel());

        if (node.isExpanded())
            holder.toggle.setRotation(90);
        else
            holder.toggle.setRotation(0);
        // Always-expanded and non-expandable rows show no arrow, since clicking them cannot toggle
        // anything.
        holder.toggle.setVisibility((node.isAlwaysExpanded() || !node.isExpandable()  ? View.GONE : View.VISIBLE));

        // Assumes the row's layout params are RecyclerView.LayoutParams. Only the left margin is
        // taken from the node; the other margins are reset to 0.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(node.getLeftMargin(), 0, 0, 0);
        holder.itemView.setLayoutParams(params);
    }

    /**
     * The DATA and TITLE keys and the event name must match what NavigationActivity.onEvent reads.
     */
    private void postItemClick(String url,String title)
    {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", url);
        bundle.putString("TITLE", title);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ITEM_CLICK_EVENT", bundle));
    }

    @Override
    public int getItemViewType(int position) {
        return visibleNodes.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    /**
     * Recursively closes a subtree. A non-expandable node stops the descent. An always-expanded
     * node keeps its flag, but its descendants are still closed.
     */
    private void collapse(Node node) {
        if (!node.isExpandable())
            return;
        if (!node.isAlwaysExpanded())
            node.setExpanded(false);

        if (null == node.getChildren())
            return;

        for (Node child : node.getChildren())
            collapse(child);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        AppCompatTextView label;
        @BindView(R.id.toggle)
        AppCompatImageView toggle;
        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void onClick() {
            // The position is negative when the holder is no longer tied to an adapter row, for
            // example during a removal animation.
            if (getAdapterPosition() < 0) {
                return;
            }

            Node clickedNode = visibleNodes.get(getAdapterPosition());

            // Always-expanded rows ignore clicks entirely, and no analytics event is logged for
            // them.
            if (clickedNode.isAlwaysExpanded())
                return;

            // If it is an expandable tile, will expand or collapse it
            if (clickedNode.isExpandable()) {
                if (clickedNode.isExpanded()) {
                    // Collapse the currently expanded descendants too
                    clickedNode.setExpanded(false);
                    // This also clears the expanded flag of every expandable descendant, so
                    // reopening the node shows only its direct children.
                    collapse(clickedNode);
                } else {
                    clickedNode.setExpanded(true);
                }
                // Update things for both expand / collapse
                refreshAfterToggle(getAdapterPosition());
            } else {
                // For a non-expandable node, posts the click as an event
                if (clickedNode.getUrl()!=null)
                     postItemClick(clickedNode.getUrl(),clickedNode.getLabel());
            }

            // Logged for both toggles and leaf clicks, including leaves without a url.
            Map<String, Object> map = new HashMap<>();
            map.put("L2", clickedNode.getLabel());
            AppsFlyerManager.logEvent(map, "top_nav_clicked");

        }
    }

}
