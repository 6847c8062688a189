/*
 * Wires AddRatingsView to its inflated layout. The constructor looks up each required view by id,
 * casts it, assigns it to the view's package-private fields, and attaches debounced click
 * listeners for submit and close. The superclass binding runs first, so the inherited ProgressView
 * views are bound too. unbind reverses all of this and may run only once; the button views are
 * kept so their listeners can be removed.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.ratingbar.RatingStarView;

public class AddRatingsView_ViewBinding extends ProgressView_ViewBinding {
  private AddRatingsView target;

  private View submitReviewView;

  private View closeButtonView;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type, naming the field in
   * its message, so a layout change fails at bind time rather than later.
   */
  public AddRatingsView_ViewBinding(AddRatingsView target, View source) {
    super(target, source);
    this.target = target;

    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainScrollView'", ConstraintLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.primary_image, "field 'productImage'", AppCompatImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", CustomTextView.class);
    target.rvPhotoSelector = Utils.findRequiredViewAsType(source, R.id.rv_photo_selector, "field 'rvPhotoSelector'", RecyclerView.class);
    target.edtWriteReview = Utils.findRequiredViewAsType(source, R.id.edt_write_review, "field 'edtWriteReview'", AppCompatEditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingStarView.class);
    View view;
    // The submit button is looked up once and used twice: it is cast into btnSubmitReview and kept
    // in submitReviewView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_review_rating, "field 'btnSubmitReview' and method 'onSubmitClick'");
    target.btnSubmitReview = Utils.castView(view, R.id.btn_submit_review_rating, "field 'btnSubmitReview'", CustomTextView.class);
    submitReviewView = view;
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
    // thread, so a quick double tap sends one SUBMIT_RATING event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.llReviewStatusContainer = Utils.findRequiredViewAsType(source, R.id.ll_review_status_container, "field 'llReviewStatusContainer'", LinearLayout.class);
    target.ivReviewStatus = Utils.findRequiredViewAsType(source, R.id.iv_review_status, "field 'ivReviewStatus'", AppCompatImageView.class);
    target.tvReviewStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_review_status_label, "field 'tvReviewStatusLabel'", CustomTextView.class);
    // The close button has no field on the view; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddRatingsView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.productImage = null;
    target.brandName = null;
    target.productName = null;
    target.rvPhotoSelector = null;
    target.edtWriteReview = null;
    target.ratingBar = null;
    target.btnSubmitReview = null;
    target.llReviewStatusContainer = null;
    target.ivReviewStatus = null;
    target.tvReviewStatusLabel = null;

    submitReviewView.setOnClickListener(null);
    submitReviewView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // Parent bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
