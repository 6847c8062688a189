/*
 * Drives the checkout payment-option list: a PaymentOptionInteractor loads the options into the
 * result, and the result holds the current selection. A separate overview loader is started for a
 * selection, and onEvent reads its result on OVERVIEW_COMPLETE or OVERVIEW_FAIL to rewrite the
 * total and loyalty rows. A nested PlaceOrderPresenter shares the bound view, busy state and
 * pause/resume calls, and bindOptionDetails hands it the selection and the overview's loyalty
 * details. Event listeners are added in onResume and removed in onPause. An optional error row at
 * index 0 shifts the fixed total and loyalty rows down by one.
 */
package com.zenroro.b2b.checkout.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import account.RemoteConfigManager;
import account.UserSession;
import app.core.DecimalFormatUtils;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionInteractor;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.checkout.payment.placeorder.PlaceOrderPresenter;
import com.zenroro.b2b.checkout.payment.transforms.ErrorListItem;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentOptionsTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentSummaryItem;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.checkout.payment.paymentoverview.PaymentOverviewPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class PaymentOptionPresenter extends PresenterWithAdapter<IViewType, PaymentOptionFragmentAdapter,
		PaymentOptionsListView, PaymentResultTransform, PaymentMethodParams, PaymentOptionInteractor> {

	/**
	 * Captured in createInteractor and reused by startOverview, updateTotals, retry and the reload
	 * after card removal, so those need a load to have been started first.
	 */
	private PaymentMethodParams paymentParams;
	/**
	 * Set through setCouponCode, cleared in onComplete when the request says to proceed without a
	 * coupon, and passed to each overview load.
	 */
	private String couponCode;
	public PaymentOverviewPresenter overviewLoader = new PaymentOverviewPresenter();
	/**
	 * Set by OVERVIEW_FAIL only while the view is attached and cleared by OVERVIEW_COMPLETE; retry
	 * uses it to choose between rerunning the overview and reloading the list.
	 */
	public boolean overviewFailed;
	/**
	 * Becomes true when checked loyalty equals the payable amount and false when loyalty is later
	 * unchecked, so updateTotals reverses the row changes only once; the updateTotals parameter of
	 * the same name shadows it there.
	 */
	public boolean loyaltyApplied = false;
	/**
	 * Stops onComplete from starting an overview and decides whether bindOptionDetails passes the
	 * overview's loyalty details on.
	 */
	public boolean overviewLoaded = false;
	private PlaceOrderPresenter placeOrderPresenter = new PlaceOrderPresenter();
	/**
	 * Whether an error row of view type 7 sits at index 0; it sets the row offset in updateTotals.
	 */
	private boolean hasLeadingItem;
	/**
	 * Chooses the loyalty refund message, with its remote-config text, over the generic error
	 * message.
	 */
	public boolean loyaltyRefundApplicable = false;

	/**
	 * One event reused for every completion; its DATA extra is overwritten with the latest result
	 * before each dispatch.
	 */
	final CoreEvent refreshEvent = new CoreEvent("PAYMENT_OPTION_REFRESHED", new Bundle());

	@Override
	protected List<IViewType> getDataProvider() {
		// Rebuilds the head error row before the list is handed to the adapter; with null
		// arguments the UPI message is never chosen.
		addErrorItem(null);
		return getResult() != null ? getResult().getPaymentListItems() : null;
	}

	/**
	 * Drops a type-7 row at index 0 first, then inserts a new one when hasLeadingItem is set, so
	 * repeated calls replace the head error row instead of adding another. Without a result
	 * nothing changes.
	 */
	public void addErrorItem(PaymentActivityArguments paymentActivityArguments) {
		if (getResult() != null && !getResult().getPaymentListItems().isEmpty()
				&& getResult().getPaymentListItems().get(0).getViewType() == 7) {
			getResult().getPaymentListItems().remove(0);
		}
		if (getResult() != null && hasLeadingItem) {
			ErrorListItem errorListItem = new ErrorListItem();
			errorListItem.setType(7);
			// The UPI message is used only for Razorpay arguments whose transaction ID holds
			// exactly that text.
			if(paymentActivityArguments instanceof PaymentActivityRazorPayArguments && ((PaymentActivityRazorPayArguments) paymentActivityArguments).getRazorPayTransactionID().equals("UPI App is/are not Available")) {
				errorListItem.setMessage("UPI App is/are not Available");
			} else {
				// Reads resources through the bound view's content view, so the view must be
				// attached here.
				errorListItem.setMessage(loyaltyRefundApplicable ?getView().getContentView().getContext().getResources().getString(R.string.loyalty_refund, RemoteConfigManager.getInstance().getLoyaltyPaymentFailText()):getView().getContentView().getContext().getResources().getString(R.string.error_msg));
			}
			getResult().getPaymentListItems().add(0, errorListItem);
		}
	}

	@Override
	public void bindView(PaymentOptionsListView view) {
		super.bindView(view);
		// Binding the nested presenter to the same view lets order placement report on this
		// screen; unBindView releases both.
		placeOrderPresenter.bindView(view);
	}

	@Override
	protected void createInteractor(PaymentMethodParams paymentMethodParams) {
		this.paymentParams = paymentMethodParams;
		// The subscriber from getSubscriber receives the IO-thread result and leads to onComplete
		// or onFail.
		interactor = new PaymentOptionInteractor(paymentMethodParams, Schedulers.io(), getSubscriber());
	}

	/**
	 * Every row from startIndex to the end is cast to PaymentListTransformAbstract, so startIndex
	 * must lie past the summary rows. Example: with an error row the loyalty row is at 3, so
	 * updateTotals passes 4.
	 */
	public void enableOptionsFrom(int startIndex) {
		for (int i = startIndex; i < getOptionsAdapter().size(); i++) {
			PaymentListTransformAbstract item = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
			item.setDisablePaymentOptions(false);

			// The colour is read as a string resource and parsed, then applied over the whole
			// title.
			int enableColor = Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.filter_grey));
			item.getPaymentTitleBasedCharges().setSpan(new ForegroundColorSpan(enableColor), 0, item.getPaymentTitleBasedCharges().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			item.setSelected(false);
		}
		getOptionsAdapter().notifyDataSetChanged();
	}

	/**
	 * Posts a status event of type 3; the first argument becomes the refreshing flag and the
	 * second the loading flag.
	 */
	public void sendViewStatus(boolean populateViewStatus, boolean hideProgress) {
		CheckoutViewStatusEvent checkoutViewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
		checkoutViewStatusEvent.setViewStatus(3);
		checkoutViewStatusEvent.setRefreshing(populateViewStatus);
		checkoutViewStatusEvent.setLoading(hideProgress);
		APPNucleus.getmDispatcher().dispatchEvent(checkoutViewStatusEvent);
	}

	/**
	 * Clears each row's disable flag and rebuilds its title with the charge label from its amount
	 * and monetary type, replacing the grey span.
	 */
	public void disableOptionsFrom(int startIndex) {
		for (int i = startIndex; i < getOptionsAdapter().size(); i++) {
			PaymentListTransformAbstract item = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
			item.setDisablePaymentOptions(true);
			String label = PaymentOptionsTransform.formatChargeLabel(item.getPaymentBasedDetails().getAmount(), item.getPaymentBasedDetails().getMonetaryType());
			item.setPaymentTitleBasedCharges(PaymentOptionsTransform.buildChargeTitle(item.getTitle(), label, item.getPaymentBasedDetails().getMonetaryType(), item.getPaymentBasedDetails().getAmount()));
		}
		getOptionsAdapter().notifyDataSetChanged();
	}

	@Override
	public boolean isBusy() {
		// Busy while either an order is being placed or this presenter's own load runs.
		return placeOrderPresenter.isBusy() || super.isBusy();
	}

	public void onViewReset() {

	}

	/**
	 * Returns at once when no view is attached. Otherwise the total row goes to the offset and
	 * loyalty two rows later. Example: with no error row the total is at 0 and loyalty at 2; with
	 * one, the total is at 1 and loyalty at 3.
	 */
	public void updateTotals(double payableAmount, double loyaltyApplied, boolean isLoyaltyChecked) {
		if (didViewAttached()) {
			getView().hideProgress();
		}
		else {
			return;
		}
		int offset = hasLeadingItem ? 1 : 0;
		// the loyalty row moves down by one when an error item leads the list
		int loyaltyIndex = offset != 0 ? 3 : 2;
		getOptionsAdapter().set(offset, PaymentOptionsTransform.createTotalAmountItem(payableAmount));
		// Cardless EMI rows (view type 17) get the new selling price only when the payable amount
		// differs from the amount the list was loaded with.
		if (payableAmount != paymentParams.getAmount()) {
			for (int i = 0; i< getOptionsAdapter().size(); i++) {
				IViewType object = getOptionsAdapter().get(i);
				if (object.getViewType() == 17 && object instanceof CardLessEMIPaymentOption) {
					((CardLessEMIPaymentOption) object).setSellingPrice(payableAmount);
					getOptionsAdapter().set(i,object);
				}
			}
		}

		// With loyalty checked, the per-brand amounts come from the overview loader's result, so
		// an overview must have loaded; unchecked, the list result's loyalty is used.
		Loyalty loyalty = new Loyalty();
		loyalty.setPoints(new Loyalty.Points());
		if(isLoyaltyChecked){
			List<Loyalty.BrandLoyaltyList> list = new ArrayList<>();
			for(Map.Entry<String,Double> entry : overviewLoader.getResult().getData().getLoyaltyDetails().getTotalApplicableLoyalty().entrySet()){
				Loyalty.BrandLoyaltyList loyaltyList = new Loyalty.BrandLoyaltyList();
				loyaltyList.setBrand(entry.getKey());
				loyaltyList.setLoyaltyValue(entry.getValue());
				list.add(loyaltyList);
			}
			loyalty.getPoints().setBrandLoyaltyList(list);
		}
		PaymentSummaryItem loyaltyItem = PaymentOptionsTransform.createLoyaltyItem(payableAmount, !isLoyaltyChecked ? getResult().getLoyalty() : loyalty,
				loyaltyApplied, paymentParams.getLoyaltyDetails().isLoyaltyEnabled(), isLoyaltyChecked);
		// A null loyalty item leaves the rows and the option states untouched.
		if (loyaltyItem != null) {
			getOptionsAdapter().set(loyaltyIndex, loyaltyItem);
			// Exact double comparison: payable 500.0 with loyalty 500.0 sets the flags on the rows
			// after loyalty, clears the selection and marks loyalty applied; a later unchecked
			// call rebuilds those rows.
			if (isLoyaltyChecked && payableAmount == loyaltyApplied) {
				enableOptionsFrom(loyaltyIndex + 1);
				clearSelection(null);
				this.loyaltyApplied = true;
				sendViewStatus(true, true);
			}
			else {
				if (!isLoyaltyChecked && this.loyaltyApplied) {
					disableOptionsFrom(loyaltyIndex + 1);
					this.loyaltyApplied = false;
				}
			}
		}
	}

	protected PaymentOptionFragmentAdapter getOptionsAdapter() {
		// With no adapter yet, a new one is built from the view's context on each call and is not
		// stored, so writes made through it are lost.
		return adapter == null ? new PaymentOptionFragmentAdapter(getView().getView().getContext()) : (PaymentOptionFragmentAdapter) adapter;
	}

	@Override
	protected PaymentOptionFragmentAdapter getAdapter() {
		return getOptionsAdapter();
	}

	/**
	 * Reports refreshing without loading, shows progress and loads the overview for the user, the
	 * cart items from paymentParams and the given mode and coupon; onEvent reads overviewLoader's
	 * result when OVERVIEW_COMPLETE or OVERVIEW_FAIL arrives.
	 */
	public void startOverview(String paymentMode, String couponCode) {
		sendViewStatus(true, false);
		getView().showProgressWithoutMessage();
		overviewLoader.load(new PaymentOverviewParams(paymentMode, UserSession.getInstance().getUserId(),
				paymentParams.getCartItems(), couponCode, overviewLoaded, true));
	}

	/**
	 * Returns the first row of the given view type, or null; needs a loaded result.
	 */
	public IViewType findItemByViewType(int viewType) {
		for (IViewType viewTyped : getResult().getPaymentListItems()) {
			if (viewTyped.getViewType() == viewType) {
				return viewTyped;
			}
		}
		return null;
	}

	public void hideLoader() {
		getView().hideProgress();
	}

	/**
	 * Shows the default CTA when the result has more than one card and hides it otherwise, before
	 * the base completion runs. Loading is reported only when a selection already exists.
	 */
	@Override
	protected void onComplete() {
		((PaymentOptionFragmentAdapter) adapter).defaultCtaVisibility = getResult().hasMulttippleCards() ? View.VISIBLE : View.INVISIBLE;
		super.onComplete();
		sendViewStatus(true, getResult().getSelectedPaymentOption() != null);
		if (getRequestParams().isProceedWithoutCoupon()) {
			couponCode = null;
		}

		// A selection restored with the result gets its overview started at once, unless
		// overviewLoaded is already set.
		if (getResult().getSelectedPaymentOption() != null && !overviewLoaded) {
			startOverview(getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode()
					, couponCode);
			onViewReset();
		}
		// The extra is replaced on each completion, so listeners always receive the current
		// result.
		refreshEvent.getmExtra().putParcelable("DATA", getResult());
		APPNucleus.getmDispatcher().dispatchEvent(refreshEvent);
	}

	@Override
	public void onEvent(final Event busEvent) {
		super.onEvent(busEvent);
		// With a result and at most one supported option of view type 1, the default CTA is set to
		// GONE and row 1 is redrawn.
		if (busEvent.getType().equals("CLOSE_EVENT")) {
			if (getResult() != null) {
				List<SupportedOption> optionsByViewType = PaymentOptionFragment.findSupportedOptionsByViewType(getResult(), 1);
				if (optionsByViewType != null && optionsByViewType.size() <= 1) {
					((PaymentOptionFragmentAdapter) adapter).defaultCtaVisibility = View.GONE;
					((PaymentOptionFragmentAdapter) adapter).notifyItemChanged(1);
				}
			}
		}
		else if (busEvent.getType().equals("CARD_REMOVED_EVENT")) {
			reloadAfterCardRemoval();
		}
		else if (busEvent.getType().equals("OVERVIEW_COMPLETE")) {
			// Shows the discount toast only when the selection has payment details carrying
			// payment-based charges.
			if (getResult().getSelectedPaymentOption() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails().hasPaymentBasedCharges()) {
				showIncentiveToast(getResult().getSelectedPaymentOption().getPaymentBasedDetails());
			}
			// The total loyalty amount is passed as the applied loyalty, so updateTotals compares
			// it with the payable amount.
			FinalOverview.Data individualOverview = overviewLoader.getResult().getData();
			updateTotals(individualOverview.overview.totalPayableAmount, individualOverview.getLoyaltyDetails().getTotalLoyaltyAmount(), individualOverview.loyaltyDetails.isLoyaltyChecked());
			sendViewStatus(true, true);
			overviewFailed = false;
		}
		else if (busEvent.getType().equals("OVERVIEW_FAIL")) {
			// When the view is detached the failure is dropped, and overviewFailed keeps its old
			// value.
			if (didViewAttached()) {
				sendViewStatus(false, false);
				getView().showError("Sorry! something went wrong. Please try again.", 3);
				overviewFailed = true;
			}
		}
	}

	/**
	 * Cancels the interactor's current call and the interactor itself, then loads again with the
	 * same params.
	 */
	private void reloadAfterCardRemoval() {
		if (interactor != null) {
			((PaymentOptionInteractor) interactor).cancelCurrentCall();
			interactor.cancel();
		}
		load(paymentParams);
	}

	@Override
	protected void onFail(int failureCode, String message) {
		// Before any result exists, the error screen replaces the list; after one exists, the list
		// stays and only the progress is hidden.
		if (didViewAttached()) {
			if (getResult() == null) {
				getView().showError(message, failureCode);
			}
			else {
				getView().hideProgress();
			}
		}
		sendViewStatus(false, false);
		// Failure code 4 asks for the login view.
		if (failureCode == 4) {
			APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_LOGIN_VIEW", null));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes the four listeners added in onResume, so these events are not handled while
		// paused.
		APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
		APPNucleus.getmDispatcher().removeEventListener("CARD_REMOVED_EVENT", this);
		APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_COMPLETE", this);
		APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_FAIL", this);
		placeOrderPresenter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
		APPNucleus.getmDispatcher().addEventListener("CARD_REMOVED_EVENT", this);
		APPNucleus.getmDispatcher().addEventListener("OVERVIEW_COMPLETE", this);
		APPNucleus.getmDispatcher().addEventListener("OVERVIEW_FAIL", this);
		placeOrderPresenter.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Progress stays until onComplete, onFail or an overview event hides it.
		getView().showProgressWithoutMessage();
	}

	/**
	 * Loyalty details go to order placement only when overviewLoaded is set and the overview has
	 * data; otherwise null is passed.
	 */
	public void bindOptionDetails(PaymentOptionFragmentArguments optionFragmentArguments) {
		sendViewStatus(true, false);
		LoyaltyDetails loyaltyDetails = null;
		if (overviewLoader.getResult() != null && overviewLoader.getResult().getData() != null) {
			if (overviewLoaded) {
				loyaltyDetails = overviewLoader.getResult().getData().loyaltyDetails;
			}
		}
		placeOrderPresenter.placeOrder(optionFragmentArguments, getResult().getSelectedPaymentOption(),
				loyaltyDetails, loyaltyApplied, overviewLoaded,
				getResult().getPaymentBasedDetails());

	}

	/**
	 * Resets the current selection by option type: 3 and 9 deselect the entry and store -1 as item
	 * and type; 1 and 2 deselect the card, 1 also clears the CVV and deselects the option, and 2
	 * drops the value; 4 and 17 set FALSE; 10 resets the UPI entry; any other type drops the
	 * value.
	 */
	public void clearSelection(Object otherValue) {
		if (getResult() != null && getResult().getSelectedPaymentOption() != null) {
			PaymentListTransformAbstract selectedPaymentOption = getResult().getSelectedPaymentOption();
			if (selectedPaymentOption.getType() == 3 || selectedPaymentOption.getType() == 9) {
				((CommonPaymentOption) selectedPaymentOption).getValue().setSelected(false);
				selectedPaymentOption.setValue(null);
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "-1");
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", -1);
			}
			else if (selectedPaymentOption.getType() == 2 || selectedPaymentOption.getType() == 1) {
				if (selectedPaymentOption.getValue() != null) {
					((CardPaymentOption) selectedPaymentOption).getValue().setSelected(false);
				}
				if (selectedPaymentOption.getType() == 1) {
					((CardPaymentOption) selectedPaymentOption).getValue().setCvv("");// clears data inside CVV field
				}
				if (selectedPaymentOption.getType() != 2) {
					selectedPaymentOption.setSelected(false);
				}
				else {
					selectedPaymentOption.setValue(null);
				}
			}
			else if (selectedPaymentOption.getType() == 4) {
				selectedPaymentOption.setValue(Boolean.FALSE);
			}
			else if (selectedPaymentOption.getType() == 10) {
				UPIPaymentOption upiPaymentOption = (UPIPaymentOption)selectedPaymentOption;
				CommonTransform commonTransform = upiPaymentOption.getValue();
				// The UPI entry keeps its VPA only when all values are present and otherValue is a
				// CommonTransform with the same payment type code; in every other case the VPA,
				// selection and UPI ID are cleared.
				if (selectedPaymentOption.isAllValuesAvailable()) {
					if (otherValue instanceof  CommonTransform) {
						if (!((CommonTransform) otherValue).getPaymentTypeCode().equals(commonTransform.getPaymentTypeCode())) {
							if (upiPaymentOption.getValue() != null) {
								upiPaymentOption.getValue().setVpaID(null);
								upiPaymentOption.getValue().setSelected(false);
							}
							upiPaymentOption.setUpiIDValue(null);
						}
					}
					else {
						if (upiPaymentOption.getValue() != null) {
							upiPaymentOption.getValue().setVpaID(null);
							upiPaymentOption.getValue().setSelected(false);
						}
						upiPaymentOption.setUpiIDValue(null);
					}
				}
				else {
					upiPaymentOption.setUpiIDValue(null);
					if (upiPaymentOption.getValue() != null) {
						upiPaymentOption.getValue().setVpaID(null);
						upiPaymentOption.getValue().setSelected(false);
					}
				}
				selectedPaymentOption.setValue(null);
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "");
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", -1);
			}
			else if (selectedPaymentOption.getType() == 17) {
				selectedPaymentOption.setValue(Boolean.FALSE);
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "");
				APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", -1);
			}
			else {
				selectedPaymentOption.setValue(null);
			}
			// A PREPAID selection stays selected and copies its payment details onto the result;
			// any other mode, or missing details, removes the selection.
			if (getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null
					&& getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() != null
					&& getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode().equalsIgnoreCase("PREPAID")) {
				getResult().setPaymentBasedDetails(getResult().getSelectedPaymentOption().getPaymentBasedDetails());
			}
			else {
				getResult().setSelectedPaymentOption(null);
			}
		}
	}

	@Override
	protected void retry() {
		// After a failed overview with a selection, only the overview is rerun, as POSTPAID for
		// CASH_ON_DELIVERY and PREPAID otherwise; in every other case the whole list is reloaded.
		if (overviewFailed && getResult().getSelectedPaymentOption() != null) {
			startOverview(getResult().getSelectedPaymentOption().getPaymentTypeCode().equals("CASH_ON_DELIVERY") ?
							"POSTPAID" : "PREPAID", couponCode);
		} else {
			load(paymentParams);
		}
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void selectOption(PaymentListTransformAbstract item, Object data) {
		// Clearing with null always resets a selected UPI entry.
		clearSelection(null);
		if (getResult() != null) {
			getResult().setSelectedPaymentOption(item);
			item.setValue(data);
			adapter.notifyDataSetChanged();
			sendViewStatus(true, true);
		}
	}

	public void selectOptionWithValue(PaymentListTransformAbstract item, Object data) {
		// Passing the new data keeps the UPI entry when it has the same payment type code as the
		// current one.
		clearSelection(data);
		if (getResult() != null) {
			getResult().setSelectedPaymentOption(item);
			item.setValue(data);
			adapter.notifyDataSetChanged();
			sendViewStatus(true, true);
		}
	}

	@Override
	public void unBindView() {
		super.unBindView();
		placeOrderPresenter.unBindView();
	}

	public void setLeadingItemAndRefresh(boolean leadingItem, PaymentActivityArguments paymentActivityArguments) {
		// Stores the flag before addErrorItem so the head error row is added or removed to match
		// it.
		hasLeadingItem = leadingItem;
		addErrorItem(paymentActivityArguments);
		adapter.notifyDataSetChanged();
	}

	public void copyOverviewToArguments(PaymentOptionFragmentArguments arguments) {
		// Copies the eight overview fields only when the overview has data and there is a
		// selection, a loaded overview or a redirect from an error; otherwise the arguments stay
		// unchanged.
		if ((getResult().getSelectedPaymentOption() != null || overviewLoaded || arguments.isRedirectedFromError())
				&& overviewLoader.getResult() != null && overviewLoader.getResult().getData() != null) {
			FinalOverview.Overview overview = this.overviewLoader.getResult().getData().getOverview();
			arguments.getOverview().subtotal = overview.subtotal;
			arguments.getOverview().discounts = overview.discounts;
			arguments.getOverview().total = overview.total;
			arguments.getOverview().shippingCost = overview.shippingCost;
			arguments.getOverview().nnnowCash = overview.nnnowCash;
			arguments.getOverview().tax = overview.tax;
			arguments.getOverview().gstBenefit = overview.gstBenefit;
			arguments.getOverview().netAmount = overview.netAmount;
		}
	}

	protected void showIncentiveToast(PaymentBasedDetails paymentBasedDetails) {
		// Only DISCOUNT incentives produce a toast, with the amount formatted by format2.
		if (paymentBasedDetails.getMonetaryType().equals("DISCOUNT")) {
			APPNucleus.showToast(APPNucleus.getAppContext().getResources().getString(R.string.incentive_toast, DecimalFormatUtils.format2(paymentBasedDetails.getAmount())));
		}
	}
}
