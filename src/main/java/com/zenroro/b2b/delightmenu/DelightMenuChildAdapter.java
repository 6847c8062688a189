/*
 * Shows the child entries of one menu group as tiles. createView inflates a tile holder, and
 * updateView sets the title text, an optional text color and the image. A tap on a tile looks up
 * the item at the holder's position, logs an analytics event with its title, and broadcasts the
 * item through the app-wide dispatcher as a DELIGHT_ITEM_CLICK event carrying it under the DATA
 * key.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AnalyticsTracker;
import com.zenroro.b2b.utils.ImageRepository;

public class DelightMenuChildAdapter extends AILAdapter.RecyclerAdapter<DelightMenuChildAdapter.ViewHolder, NavTreeItemTransform> {
  public DelightMenuChildAdapter(Context context) {
    super(context);
  }

  @Override
  protected ViewHolder createView(ViewGroup parent, int viewType) {
    return new ViewHolder(getLayoutInflater().inflate(R.layout.delight_child_tile, parent, false));
  }

  @Override
  protected void updateView(ViewHolder viewHolder, NavTreeItemTransform data, int position) {
    viewHolder.textView.setText(data.getTitle().getText());
    // Color.parseColor runs only for a non-empty string; otherwise the tile keeps whatever text
    // color it already had, which may come from an earlier item bound to this recycled holder.
    if (data.getTitle().getColor() != null && !data.getTitle().getColor().isEmpty()) {
      viewHolder.textView.setTextColor(Color.parseColor(data.getTitle().getColor()));
    }
    ImageRepository.loadGlobalImage(data.getImage().getPath(), -1, viewHolder.imageView);
  }

  private void onItemClicked(NavTreeItemTransform data) {
    AnalyticsTracker.logFirebaseEvent("delight", data.getTitle().getText(), null, null);
    Bundle bundle = new Bundle();
    // The fragment's onEvent reads the item back from the bundle under this DATA key.
    bundle.putParcelable("DATA", data);
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_ITEM_CLICK", bundle));
  }

  public class ViewHolder extends AILAdapter.ViewHolder {

    @BindView(R.id.text_view) CustomTextView textView;
    @BindView(R.id.image_view) AppCompatImageView imageView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The listener is set once per holder and resolves the item only at click time, so a
      // recycled holder dispatches the item it currently shows.
      itemView.setOnClickListener(v->{
        handleClick(v);
      });
    }

    private void handleClick(View view) {
      onItemClicked(get(getCurrentPosition()));
    }
  }


}
