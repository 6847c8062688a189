/*
 * Hosts the menu's vertical list inside a progress view. createView builds the adapter after the
 * superclass has inflated and bound the layout, and showItems feeds it items and announces
 * VIEW_READY through the dispatcher. The close button reports CLOSE_EVENT. onDestroyView drops the
 * adapter, so showItems must not run after it.
 */
package com.zenroro.b2b.delightmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AnalyticsTracker;

public class DelightMenuDialogView extends ProgressView<View> {

  @BindView(R.id.list_view) RecyclerView recyclerView;
  @BindView(R.id.close_button) AppCompatImageView closeButton;
  @BindView(R.id.divider) View divider;
  DelightMenuAdapter adapter;
  RecyclerView.OnScrollListener listener;

  protected void showItems(List<DelightMenuItem> items) {
    adapter.setDataprovider(items);
    // VIEW_READY makes the fragment start its opening reveal, so it is sent only after the items
    // are set.
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("VIEW_READY", null));

    if(items.size()>0) {
      // the divider takes the color of the last item, or of the first one for short lists
      DividerItem lastItem = (DividerItem) items.get(items.size()>2?items.size()-1:0);
      divider.setBackgroundColor(lastItem.getColor());
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.delight_dialog_layout;
  }

  @Override
  public View getContentView() {
    return recyclerView;
  }

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    // getContentView returns the list bound by super.createView, so this cannot run before that
    // call.
    adapter = new DelightMenuAdapter(getContentView().getContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext(),
        RecyclerView.VERTICAL,
        false));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    adapter = null;
    listener = null;
  }

  @Override
  public boolean onBackPressed() {
    // Returning false leaves back handling to the caller; the fragment's key listener handles back
    // itself.
    return false;
  }

  @OnClick
  void onCloseClick() {
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    AnalyticsTracker.logFirebaseEvent("delight", "cross", null, null);
  }
}
