/*
 * Connects a product row's layout to the row holder's fields and sends three clickable views to
 * the holder's handlers. The return, cancel and exchange views each get a ButterKnife debouncing
 * click listener that calls onReturnClick, onCancelClick or onExchangeClick on the holder. The
 * constructor does all lookups at once, so a missing id fails at row creation rather than at bind
 * time. unbind undoes the wiring and may run only once per instance.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ProductViewHolder target;

  /**
   * The clickable views are kept apart from the holder's fields so unbind can still remove their
   * listeners after the holder's fields are nulled.
   */
  private View returnButtonView;

  private View cancelButtonView;

  private View exchangeView;

  public OrderDetailsAdapter$ProductViewHolder_ViewBinding(final OrderDetailsAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.status_recycler, "field 'statusRecyclerView'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price'", AppCompatTextView.class);
    // Clickable views are found untyped first so that one reference both receives the listener and
    // is cast into the typed field.
    view = Utils.findRequiredView(source, R.id.product_return, "field 'returnButton' and method 'onReturnClick'");
    target.returnButton = Utils.castView(view, R.id.product_return, "field 'returnButton'", CustomTextView.class);
    returnButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap raises the return event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.product_cancel, "field 'cancelButton'", CustomTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.deliveryInfo = Utils.findRequiredViewAsType(source, R.id.delivered_on, "field 'deliveryInfo'", CustomTextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.product_size, "field 'size'", CustomTextView.class);
    target.productColor = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'productColor'", CustomTextView.class);
    target.brandSize = Utils.findRequiredViewAsType(source, R.id.brand_size, "field 'brandSize'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txv_exchange, "field 'txvExchange' and method 'onExchangeClick'");
    target.txvExchange = Utils.castView(view, R.id.txv_exchange, "field 'txvExchange'", AppCompatTextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick();
      }
    });
    target.qty = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'qty'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field nulled first, so a second unbind call reaches the
    // throw instead of clearing everything again.
    OrderDetailsAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRecyclerView = null;
    target.price = null;
    target.returnButton = null;
    target.cancelButton = null;
    target.deliveryInfo = null;
    target.size = null;
    target.productColor = null;
    target.brandSize = null;
    target.txvExchange = null;
    target.qty = null;

    // Listeners are removed because each anonymous listener holds the holder, which would
    // otherwise stay reachable from the view.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
