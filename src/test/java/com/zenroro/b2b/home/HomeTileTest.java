/*
 * Opens home, waits for its six tiles, then takes the section at position 3, binds its first tile
 * and clicks it, expecting BrandActivity to be started. bound builds and binds holders straight
 * from the adapter, so a tile can be clicked without the list being laid out.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.host.Host;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A tile of the home page, tapped, opens its target through MASTER_CLICK_EVENT. */
public class HomeTileTest extends HomeTestBase {

    /** The holder of the given position of a list, created and bound as the list does it on screen. */
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type must be the adapter's type for that position, or a holder of another
        // layout would be bound to the item.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void aBrandStoryTileOpensItsBrandPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseBrandActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams(true));
        Activity home = Host.show(intent);
        RecyclerView list = home.findViewById(R.id.list_view);
        waitUntil("the home tiles are shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);

        // The test expects the section at position 3 to hold a brand story, and its own list_view
        // holds the tiles.
        RecyclerView section = bound(list, 3).itemView.findViewById(R.id.list_view);
        bound(section, 0).itemView.performClick();
        waitUntil("a screen is opened", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent brand = shadowOf(home).peekNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
    }
}
