/*
 * Connects an AbstractProductView to its tile's views. The brand, name and price views are
 * required and must exist. The offer text, image, favourite, more-colours, out-of-stock, tile and
 * more-price views are looked up optionally and may be null. Each clickable view found gets a
 * DebouncingOnClickListener that calls the matching method on the target. The view is also kept in
 * a field here so unbind can detach exactly those listeners. unbind clears the target's views and
 * listeners and may be called only once.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class AbstractProductView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AbstractProductView target;

  private View offerTextView;
  private View primaryImageView;
  private View favouriteView;
  private View productTileView;
  private View morePriceInfoView;


  public AbstractProductView_ViewBinding(final AbstractProductView target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type, so every tile
    // layout must have these three views.
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", AppCompatTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price'", AppCompatTextView.class);

    // Optional: when the offer view is missing, the field is null and no listener is set.
    View viewOffer = source.findViewById(R.id.offer_text);
    target.offerText = Utils.castView(viewOffer, R.id.offer_text, "field 'offerText'", AppCompatTextView.class);

    if (viewOffer != null) {
      offerTextView = viewOffer;
      // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
      // fires one callback.
      viewOffer.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onOfferClick();
        }
      });
    }

    // Reuses the local variable for each lookup; each block stores the view it found before the
    // next lookup replaces it.
    viewOffer = source.findViewById(R.id.primary_image);
    target.primaryImage = Utils.castView(viewOffer, R.id.primary_image, "field 'primaryImage'", AppCompatImageView.class);

    if (viewOffer != null) {
      primaryImageView = viewOffer;
      // The image and the product tile both call onProductClick, so tapping either one opens the
      // product.
      viewOffer.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onProductClick();
        }
      });
    }

    viewOffer = source.findViewById(R.id.favorite);
    target.favourite = Utils.castView(viewOffer, R.id.favorite, "field 'favourite'", AppCompatImageButton.class);

    if (viewOffer != null) {
      favouriteView = viewOffer;
      viewOffer.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onFavouriteClick();
        }
      });
    }

    target.moreColors = Utils.findOptionalViewAsType(source, R.id.list_more_colors, "field 'moreColors'", CustomTextView.class);
    // No type check or listener, and the field stays null when the view is absent.
    target.outOfStockView = source.findViewById(R.id.out_of_stock_container);

    viewOffer = source.findViewById(R.id.product_tile);
    if (viewOffer != null) {
      this.productTileView = viewOffer;
      viewOffer.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onProductClick();
        }
      });
    }

    viewOffer = source.findViewById(R.id.more_price_info);
    if (viewOffer != null) {
      this.morePriceInfoView = viewOffer;
      viewOffer.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onMorePriceInfoClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AbstractProductView target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.brandName = null;
    target.productName = null;
    target.price = null;
    target.offerText = null;
    target.primaryImage = null;
    target.favourite = null;
    target.moreColors = null;
    target.outOfStockView = null;

    // Only listeners that were set at bind time are removed, because the other fields stay null.
    if (offerTextView != null) {
      offerTextView.setOnClickListener(null);
      offerTextView = null;
    }
    if (primaryImageView != null) {
      primaryImageView.setOnClickListener(null);
      primaryImageView = null;
    }
    if (favouriteView != null) {
      favouriteView.setOnClickListener(null);
      favouriteView = null;
    }
    if (productTileView != null) {
      productTileView.setOnClickListener(null);
      productTileView = null;
    }
    if (morePriceInfoView != null) {
      morePriceInfoView.setOnClickListener(null);
      morePriceInfoView = null;
    }

    }


    }
