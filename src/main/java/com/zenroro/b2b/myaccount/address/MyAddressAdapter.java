/*
 * Renders each MyAddressVO as an address tile in a RecyclerView and turns user actions into
 * dispatcher events rather than listener calls. A tile tap posts CLICK, and the overflow popup
 * posts EDIT, REMOVE or DEFAULT. Each event is a "MY_ADDRESS_ADAPTER_EVENT" whose bundle holds the
 * MyAddressArguments action constant under TYPE and the holder position under POSITION, so a
 * listener has to map the position back to its own list. Disabled addresses get an overlay, extra
 * space and an eligibility note.
 */
package com.zenroro.b2b.myaccount.address;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.myaccount.model.MyAddressVO;
import com.zenroro.b2b.views.CustomTextView;

import app.core.AppUtils;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

public class MyAddressAdapter extends AILAdapter.RecyclerAdapter<MyAddressAdapter.ViewHolder, MyAddressVO> {

  public MyAddressAdapter(Context context) {
    super(context);
  }

  @Override
  protected ViewHolder createView(ViewGroup parent, int type) {
    // Every view type inflates the same tile layout; the type argument is not used.
    View tileView = getLayoutInflater().inflate(R.layout.my_address_tile, parent, false);
    return new ViewHolder(tileView);
  }

  /**
   * Example: a holder position of 2 with EDIT gives a bundle of TYPE 22 and POSITION 2.
   */
  private void postAddressEvent(int type, int position) {
    Bundle data = new Bundle();
    data.putInt("TYPE", type);
    data.putInt("POSITION", position);
    CoreEvent bundleEvent = new CoreEvent("MY_ADDRESS_ADAPTER_EVENT", data);
    APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
  }

  @Override
  protected void updateView(ViewHolder holder, MyAddressVO item, int position) {

    holder.name.setText(item.getName());
    holder.defaultText.setText(item.getDefaultString());
    holder.mobileText.setText(item.getMobile());
    holder.descriptionText.setText(item.getAddressString());
    // Listeners are set again on every bind because holders are reused. The lambdas read the
    // position from the holder at click time, not from the bound position argument.
    holder.overflow.setOnClickListener(v -> onOverflowClick(item, holder, v));
    holder.itemView.setOnClickListener(v -> onTileClick(holder, v));
    // The visibility values come straight from the item, so the VO decides whether the choose
    // button and the overflow icon appear.
    holder.chooseAddressButton.setVisibility(item.getSelectionVisibility());
    holder.overflow.setVisibility(item.getOverflowVisibility());
    // AppUtils.getColor gives a color resource id for the holder position, and that id is resolved
    // against the current resources. mutate gives this drawable its own state, so the tint does
    // not spread to other tiles that share the same drawable.
    int itemColor = AppUtils.getColor(holder.getCurrentPosition());
    int color = ResourcesCompat.getColor(getContext().getResources(), itemColor, null);
    holder.chooseAddressButton.getDrawable().mutate().setTint(color);
    // Disabled addresses show the overlay and the eligibility note
    int visibility = View.GONE;
    if (!item.isEnabled()) {
      visibility = View.VISIBLE;
    }
    holder.disableFrame.setVisibility(visibility);
    holder.disableExtraSpace.setVisibility(visibility);
    holder.eligibilityText.setVisibility(visibility);
  }

  private void onOverflowClick(MyAddressVO item, ViewHolder holder, View view) {
    showOverflowMenu(view, item.isDefault(), holder.getCurrentPosition());
  }

  private void onTileClick(ViewHolder holder, View view) {
    postAddressEvent(MyAddressArguments.CLICK, holder.getCurrentPosition());
  }

  /**
   * position is captured when the menu opens, and every action chosen from that popup uses it.
   */
  private void showOverflowMenu(View view, boolean isDefault, int position) {
    PopupMenu popup = new PopupMenu(view.getContext(), view);
    // A default address inflates my_address_menu_defaulted, so the actions offered depend on
    // isDefault.
    popup.getMenuInflater().inflate(isDefault ? R.menu.my_address_menu_defaulted : R.menu.my_address_menu, popup.getMenu());
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Each handled id posts its action; any other id is still reported as consumed, since the
        // method returns true.
        switch (item.getItemId()) {
          case R.id.action_edit: {
            postAddressEvent(MyAddressArguments.EDIT, position);
            return true;
          }
          case R.id.action_remove: {
            postAddressEvent(MyAddressArguments.REMOVE, position);
            return true;
          }
          case R.id.action_default: {
            postAddressEvent(MyAddressArguments.DEFAULT, position);
            return true;
          }
        }
        return true;
      }
    });
    popup.show();
  }

  /**
   * The fields are package-private so the binding class can assign them; ButterKnife.bind fills
   * them in the constructor.
   */
  public class ViewHolder extends AILAdapter.ViewHolder {
    @BindView(R.id.name_text)
    AppCompatTextView name;
    @BindView(R.id.default_text)
    AppCompatTextView defaultText;
    @BindView(R.id.phone_number)
    AppCompatTextView mobileText;
    @BindView(R.id.address_description)
    AppCompatTextView descriptionText;
    @BindView(R.id.overflow)
    AppCompatImageView overflow;
    @BindView(R.id.choose_address_button)
    AppCompatImageView chooseAddressButton;

    @BindView(R.id.address_eligibility)
    CustomTextView eligibilityText;

    @BindView(R.id.disable_frame)
    FrameLayout disableFrame;
    @BindView(R.id.disable_space)
    Space disableExtraSpace;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
