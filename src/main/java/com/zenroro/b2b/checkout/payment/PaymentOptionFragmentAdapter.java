/*
 * Drives a list of checkout payment rows. Each item reports its own view type, createView maps
 * that code to a layout and holder class, and updateView hands the item to that holder's update.
 * Payment-option holders share a base that binds the option row and CTA. On a tap, that base
 * dispatches a PAYMENT_OPTION_CLICK_EVENT through the app dispatcher, carrying the last bound
 * item. The loyalty holder builds per-brand tooltip text during update and shows it in a popup
 * when its info icon is tapped. Toggling its checkbox dispatches a loyalty checked or unchecked
 * event with the item's total.
 */
package com.zenroro.b2b.checkout.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.PaymentCardView;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.transforms.AmountListItem;
import com.zenroro.b2b.checkout.payment.transforms.ErrorListItem;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentOptionHeader;
import com.zenroro.b2b.checkout.payment.transforms.PaymentSummaryItem;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.views.CustomCheckedTextView;
import com.zenroro.b2b.views.CustomTextView;
import com.rallerel.merchantsdk.components.RallerelEmiInfoNNNowButton;

import java.util.List;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import app.core.AppUtils;
import app.core.DecimalFormatUtils;

public class PaymentOptionFragmentAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, IViewType> {


    /**
     * Read only when a code-1 holder (saved-card layout) is created. Changing it therefore affects
     * holders made afterwards, not ones already built. Code 2 always passes VISIBLE instead.
     */
    public int defaultCtaVisibility = View.VISIBLE;

    public PaymentOptionFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected PLPAdapter.BaseProductHolder createView(final ViewGroup parent, final int viewType) {
        // Codes 1 and 2 share the card holder but differ in layout, CTA text ("change" or "edit")
        // and selected-state CTA visibility. Codes 3 and 9 both give net banking, and 4 and 8
        // reuse the plain holder with the COD and wallet layouts. Code 10 reuses the net-banking
        // layout, so its bank_name view carries the UPI name. Any code not listed returns null.
        switch (viewType) {
            case 2:
                return new CardPaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_new_card_layout, parent, false), "edit", View.VISIBLE);
            case 1:
                return new CardPaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_saved_card_layout, parent, false), "change", defaultCtaVisibility);
            case 3:
            case 9:
                return new NetBankingPaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_net_banking_layout, parent, false));
            case 4:

                return new SimplePaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_cod_layout, parent, false));
            case 8:

                return new SimplePaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_wallet_layout, parent, false));
            case 16:
                return new LoyaltyViewHolder(getLayoutInflater()
                        .inflate(R.layout.loyalty_option_layout, parent, false));
            case 5:
                return new AmountViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_list_item_base, parent, false));
            case 6:
                return new PaymentOptionHeaderViewHolder(getLayoutInflater().inflate(R.layout.payment_list_header, parent, false));
            case 7:
                return new ErrorListItemViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_error_layout, parent, false));
            case 10:
                return new MultiUPIPaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_net_banking_layout, parent, false));
            case 17:
                return new CardLessEMIPaymentOptionViewHolder(getLayoutInflater()
                        .inflate(R.layout.payment_option_rallerel_emi, parent, false));
            default:
                return null;
        }
    }

    /**
     * Each item's view type must match the holder built for it. update is called through a raw
     * holder, and an item of the wrong class fails at the cast into the subclass's typed update.
     */
    @Override
    protected void updateView(PLPAdapter.BaseProductHolder holder, IViewType item, int position) {
        holder.update(item);
    }

    /**
     * Delegates to the item, so each list entry decides which holder createView builds for it.
     */
    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    /**
     * Shared base for rows showing a selectable payment option. It binds the option row and CTA,
     * mirrors the item's title, selection and enabled flag onto the row, and keeps the item so a
     * tap can report it.
     */
    public static abstract class PaymentOptionBaseViewHolder<T extends PaymentListTransformAbstract> extends PLPAdapter.BaseProductHolder<T> {
        @BindView(R.id.payment_option)
        public CustomCheckedTextView paymentOption;
        @BindView(R.id.main_cta)
        CustomTextView ctaLabel;

        /**
         * Replaced on every update, so after a holder is recycled a tap reports the current item
         * rather than an earlier one.
         */
        private T option;
        /**
         * One event instance per holder: each click overwrites the DATA extra in the same bundle
         * rather than building a new event.
         */
        private final CoreEvent clickEvent = new CoreEvent("PAYMENT_OPTION_CLICK_EVENT", new Bundle());

        public PaymentOptionBaseViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife resolves the binding from the runtime subclass. Subclass fields such as
            // bankName or upiName are therefore set here, before the subclass constructor body
            // runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(final T item) {
            option = item;
            paymentOption.setText(item.getPaymentTitleBasedCharges());
            paymentOption.setChecked(item.isSelected());
            paymentOption.setEnabled(item.isDisablePaymentOptions());
        }

        /**
         * Reached from both the option row and the CTA through the binding's listeners. It stores
         * the current option under DATA and sends the shared event.
         */
        @OnClick
        @Optional
        void onItemClick() {
            clickEvent.getmExtra().putParcelable("DATA", option);
            APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
        }
    }

    /**
     * Card row whose embedded card view is shown and filled only while the option is selected. The
     * CTA text and its selected-state visibility are fixed at construction by createView.
     */
    public static final class CardPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CardPaymentOption> {

        final PaymentCardView cardView;
        final int ctaVisibility;

        public CardPaymentOptionViewHolder(View view, String ctaLabel, int ctaVisibility) {
            super(view);
            // ctaLabel was bound by the base constructor, so the label text can be set now. It
            // stays the same for the holder's lifetime because update never changes it.
            this.ctaLabel.setText(ctaLabel);
            // Wraps the card_holder sub-view, which this holder shows, hides and fills on each
            // update.
            this.cardView = new PaymentCardView(view.findViewById(R.id.card_holder));
            this.ctaVisibility = ctaVisibility;
        }

        @Override
        public void update(CardPaymentOption item) {
            super.update(item);
            // When selected, the card is shown and bound before the CVV is written, and only items
            // whose getType() is 1 get their stored CVV. When not selected, both the CTA and the
            // card are hidden, so a recycled holder does not keep another row's card visible.
            if (item.isSelected()) {
                cardView.show();
                ctaLabel.setVisibility(ctaVisibility);
                cardView.bindTransform(item.getValue());
                if (item.getType() == 1) {
                    cardView.setCvvText(item.getValue().getCvv());
                }
            } else {
                ctaLabel.setVisibility(View.GONE);
                cardView.hide();
            }
        }

    }

    /**
     * Net-banking row that shows the chosen bank's title and the CTA only while selected.
     * Otherwise it hides both, so a reused holder drops stale state.
     */
    public static final class NetBankingPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CommonPaymentOption> {

        @BindView(R.id.bank_name)
        CustomTextView bankName;

        public NetBankingPaymentOptionViewHolder(View view) {
            super(view);
        }

        @Override
        public void update(CommonPaymentOption item) {
            super.update(item);
            // getValue() is read only on the selected path, so unselected items never touch it.
            if (item.isSelected()) {
                bankName.setVisibility(View.VISIBLE);
                bankName.setText(item.getValue().getTitle());
                ctaLabel.setVisibility(View.VISIBLE);
            } else {
                bankName.setVisibility(View.GONE);
                ctaLabel.setVisibility(View.GONE);
            }
        }

    }

    /**
     * UPI row built on the net-banking layout, whose bank_name view shows either a VPA id or a
     * title.
     */
    public static final class MultiUPIPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<UPIPaymentOption> {

        @BindView(R.id.bank_name)
        CustomTextView upiName;

        public MultiUPIPaymentOptionViewHolder(View view) {
            super(view);
        }

        @Override
        public void update(UPIPaymentOption item) {
            super.update(item);
            // A selected item whose value list is null or empty is shown like an unselected one,
            // with the name and CTA hidden.
            if (item.isSelected() && item.getAllValues() != null && !item.getAllValues().isEmpty()) {
                upiName.setVisibility(View.VISIBLE);
                // For example, a value whose payment type code is "upi" in any letter case shows
                // its VPA id, and any other code shows its title.
                this.upiName.setText(item.getValue().getPaymentTypeCode().equalsIgnoreCase("UPI") ? item.getValue().getVpaID() : item.getValue().getTitle());
                ctaLabel.setVisibility(View.VISIBLE);
            } else {
                upiName.setVisibility(View.GONE);
                ctaLabel.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Used for both the COD and wallet layouts. It adds nothing to the base, so those rows only
     * show title, checked and enabled state, and report taps.
     */
    public static final class SimplePaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CommonPaymentOption> {

        public SimplePaymentOptionViewHolder(View view) {
            super(view);
        }

    }

    /**
     * EMI row that passes the item's selling price, as text, to the bound rallerelNNNowButton on
     * every bind. The button is made visible whether or not the option is selected.
     */
    public static final class CardLessEMIPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CardLessEMIPaymentOption> {

        @BindView(R.id.rallerelButtonNNNow)
        RallerelEmiInfoNNNowButton rallerelNNNowButton;

        public CardLessEMIPaymentOptionViewHolder(View view) {
            super(view);
        }

        @Override
        public void update(CardLessEMIPaymentOption item) {
            super.update(item);

            // The price is converted with String.valueOf, so the text is that value's default
            // string form. The remaining three arguments are fixed.
            rallerelNNNowButton.C(String.valueOf(item.getSellingPrice()), "2435/snap_nnow.json", true, "prod");
            rallerelNNNowButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Header row built on PaymentOptionListItemView with the payment_methods drawable. It has no
     * ButterKnife bindings and only updates its title.
     */
    public static class PaymentOptionHeaderViewHolder extends PLPAdapter.BaseProductHolder<PaymentOptionHeader> {
        private final PaymentOptionListItemView listItemView;

        public PaymentOptionHeaderViewHolder(View itemView) {
            super(itemView);
            listItemView = new PaymentOptionListItemView(itemView, R.drawable.payment_methods);
            // The bottom padding and the placeholder's right margin come from dimension resources.
            // They are set once at construction rather than on each bind.
            listItemView.getView().setPadding(0, 0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.padding_8));
            ((ViewGroup.MarginLayoutParams) listItemView.placeHolder.getLayoutParams()).rightMargin = itemView.getResources().getDimensionPixelSize(R.dimen.padding_13);
        }

        @Override
        public void update(PaymentOptionHeader item) {
            listItemView.setTitle(item.getTitle());
        }

    }

    /**
     * Shows the item's message in the errorString view bound by its ButterKnife binding.
     */
    public static class ErrorListItemViewHolder extends PLPAdapter.BaseProductHolder<ErrorListItem> {
        @BindView(R.id.errorString)
        TextView error;

        public ErrorListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ErrorListItem item) {
            error.setText(item.getMessage());
        }
    }

    /**
     * Amount row that shows a title and a value through PaymentOptionListItemView with the
     * total_payable_amount drawable.
     */
    public static class AmountViewHolder extends PLPAdapter.BaseProductHolder<AmountListItem> {
        private final PaymentOptionListItemView listItemView;

        public AmountViewHolder(View itemView) {
            super(itemView);
            // 13 times the device density converts 13 dp to pixels and truncates. At density 2.75
            // that is 35.75, passed as 35.
            listItemView = new PaymentOptionListItemView(itemView, R.drawable.total_payable_amount, (int) (13 * APPNucleus.getDeviceDensity()));
        }

        @Override
        public void update(AmountListItem item) {
            listItemView.setTitle(item.getTitle());
            listItemView.setValue(item.getValue());
        }

    }

    /**
     * Loyalty row whose checkbox mirrors the item. Tapping the earned-points text toggles the
     * checkbox, and changes to it dispatch loyalty events. The info icon opens a popup of
     * per-brand loyalty values built during update.
     */
    public static class LoyaltyViewHolder extends PLPAdapter.BaseProductHolder<PaymentSummaryItem> {

        @BindView(R.id.checkbox_loyalty)
        CheckBox loyaltyCheckbox;
        @BindView(R.id.txvLoyaltyEarned)
        TextView txvLoyaltyEarned;
        @BindView(R.id.txvRemainingPayable)
        TextView txvRemainingPayable;
        @BindView(R.id.imvLoyaltyInfo)
        ImageView loyaltyInfo;
        /**
         * Kept across binds and emptied at the start of each update, so it holds only the current
         * item's brands.
         */
        StringBuilder tooltipText = new StringBuilder();

        LoyaltyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Flips the checkbox, which fires the checked-change listener installed in update, so
         * tapping the text behaves like tapping the box.
         */
        private void toggleCheckbox(final View view) {
            loyaltyCheckbox.setChecked(!loyaltyCheckbox.isChecked());
        }

        /**
         * Dispatches only when the new state differs from item.isSelected(), so a setChecked that
         * matches the model sends nothing. For example, checking an unselected item sends
         * LOYALTY_CHECKED_EVENT with FINAL_PRICE set to item.getTotal().
         */
        private static void onLoyaltyCheckedChanged(final PaymentSummaryItem item, final CompoundButton compoundButton, final boolean isChecked) {
            if (item.isSelected() != isChecked) {
                final CoreEvent event = new CoreEvent(isChecked ? "LOYALTY_CHECKED_EVENT" : "LOYALTY_UNCHECKED_EVENT", new Bundle());
                event.getmExtra().putDouble("FINAL_PRICE", item.getTotal());
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }
        }

        /**
         * xPos places the popup after the checkbox and the earned-points text, then shifts it left
         * by a quarter of the icon width (integer division). For example, checkbox padding 10 +
         * width 60 + text width 200 + text padding 0 + icon padding 8 − 40/4 gives 268.
         */
        private void showLoyaltyTooltip(PaymentSummaryItem item, View view) {
            showTooltipPopup(item.getLoyalty(), loyaltyInfo,
                    loyaltyCheckbox.getPaddingStart()
                            + loyaltyCheckbox.getWidth()
                            + txvLoyaltyEarned.getWidth()
                            + txvLoyaltyEarned.getPaddingStart()
                            + loyaltyInfo.getPaddingStart()
                            - loyaltyInfo.getWidth() / 4);
        }

        private void showTooltipPopup(Loyalty loyalty, ImageView anchor, int xPos) {
            // With no loyalty or no points the tap does nothing, and no popup is inflated.
            if (loyalty == null || loyalty.getPoints() == null) {
                return;
            }
            final View view = View.inflate(itemView.getContext(), R.layout.tool_tip_info, null);
            TextView brandInfo = view.findViewById(R.id.brandInfo);
            // The popup is a third of the screen width wide and as tall as its content.
            final PopupWindow popupWindow = new PopupWindow(view, APPNucleus.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) view.findViewById(R.id.brandInfo)).setMovementMethod(new ScrollingMovementMethod());
            // The text is scrollable, selectable and focusable, so a long brand list can be
            // scrolled and selected inside the popup.
            brandInfo.setTextIsSelectable(true);
            brandInfo.setFocusableInTouchMode(true);
            brandInfo.setText(tooltipText);
            // Being focusable and outside-touchable with a background drawable lets a tap outside
            // the popup dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only the anchor's top edge is used, for the vertical position. The horizontal
            // position comes from xPos.
            final Rect location = AppUtils.getRectOnScreen(anchor);

            int offset = 60;
            // NO_GRAVITY takes x and y as given. For example, an anchor top of 900 places the
            // popup at y 960.
            popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, xPos, location.top + offset);
        }

        /**
         * Order matters. The checkbox is set before txvRemainingPayable's visibility is read from
         * it. Listeners are replaced on every bind so their lambdas capture the current item.
         */
        @Override
        public void update(PaymentSummaryItem item) {
            loyaltyCheckbox.setChecked(item.isSelected());
            // The loyalty_points format receives the configured loyalty name and the item's
            // discount formatted by format2.
            txvLoyaltyEarned.setText(String.format(itemView.getResources().getString(R.string.loyalty_points),
                    RemoteConfigManager.getInstance().getLoyaltyNomenclature(), DecimalFormatUtils.format2(item.getDiscount())));
            // Remaining payable shows only while the checkbox, just set from the item, is checked.
            txvRemainingPayable.setVisibility(loyaltyCheckbox.isChecked() ? View.VISIBLE : View.GONE);
            txvRemainingPayable.setText(itemView.getResources().getString(R.string.remaining_txt, DecimalFormatUtils.format2(item.getCharges())));
            txvLoyaltyEarned.setOnClickListener(this::toggleCheckbox);
            loyaltyCheckbox.setOnCheckedChangeListener(((compoundButton, b) -> onLoyaltyCheckedChanged(item, compoundButton, b)));
            tooltipText.setLength(0);
            List<Loyalty.BrandLoyaltyList> brandLoyaltyList = item.getLoyalty().getPoints().getBrandLoyaltyList();
            // Each brand adds its name, " : ", its format2 loyalty value and two newlines, so
            // entries are separated by a blank line.
            for (int i = 0; i < brandLoyaltyList.size(); i++) {
                tooltipText.append(brandLoyaltyList.get(i).getBrand())
                        .append(" : ")
                        .append(DecimalFormatUtils.format2(brandLoyaltyList.get(i).getLoyaltyValue()))
                        .append("\n")
                        .append("\n");
            }
            // drop the trailing blank line after the last brand
            if (tooltipText.length() >= 2) {
                // With brands A and B, the text now ends right after B's value instead of two
                // newlines later. An empty list leaves length 0, and the guard skips the cut.
                tooltipText.setLength(tooltipText.length() - 2);
            }
            // The popup reads tooltipText when tapped, so it shows what the latest update built.
            loyaltyInfo.setOnClickListener((view) -> showLoyaltyTooltip(item, view));
        }
    }
}
