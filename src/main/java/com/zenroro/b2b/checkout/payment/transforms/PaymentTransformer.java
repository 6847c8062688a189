/*
 * Turns the server's payment-options response into the rows of the payment screen and picks which
 * option starts out selected. transform clears the selection fields, lets getPaymentListItems
 * build a row for each recognised payment type code, and, when any options exist, puts the total
 * payable, a section header and possibly a loyalty row on top. The bank, wallet and saved-card
 * builders record in instance fields which sub-item matches the id stored in user preferences, and
 * each option's selection check reads that field afterwards, so a builder must run before its
 * check. Static helpers build charge or incentive text, styled titles, the total row and the
 * loyalty row.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletPaymentOption;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;
import com.zenroro.b2b.myaccount.CardTransformer;
import com.zenroro.b2b.pdp.productdetails.CustomTypefaceSpan;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import app.core.DecimalFormatUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentTransformer extends AbstractTransformer<PaymentResultTransform, PaymentOptionResponse, PaymentMethodParams> {

    /**
     * Matched against each option's paymentTypeCode in getPaymentListItems; an option whose code
     * is not among these produces no row.
     */
    public static final String LOYALTY = "LOYALTY";
    public static final String UPI = "UPI";
    public static final String CREDIT_DEBIT = "CREDIT_CARD";
    public static final String PAYTM_WALLET = "WALLET";
    public static final String SAVED_CARD = "SAVED_CARDS";
    public static final String NET_BANKING = "NET_BANKING";
    public static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
    public static final String OTHER_WALLET = "E_WALLET";
    /**
     * Not a payment type code: compared with a monetary type to choose incentive wording and
     * colour over charge wording and colour.
     */
    public static final String INCENTIVE = "INCENTIVE";
    /**
     * Selection state written while the list is built and cleared at the start of each transform
     * call, so a run overwrites whatever the previous one left.
     */
    private CommonTransform selectedWallet;
    private CardTransform selectedCard;
    private CommonTransform selectedBank;
    private PaymentListTransformAbstract selectedPaymentMethod;

    /**
     * Kept as one instance so getSelectedBank can be read from it right after its transform call.
     */
    private final CardTransformer cardTransformer = new CardTransformer();

    @Override
    public void transform(PaymentResultTransform transformResult, PaymentOptionResponse input, PaymentMethodParams params) {
        // The builders only assign these on a match, so without the reset a selection from the
        // previous response would carry into this one.
        selectedCard = null;
        selectedBank = null;
        selectedWallet = null;
        selectedPaymentMethod = null;
        // The raw cast lets the option list be stored where a different element type is declared.
        transformResult.setPaymentListItems((List) getPaymentListItems(input));
        // Must come after the line above, since getPaymentListItems is what sets
        // selectedPaymentMethod.
        transformResult.setSelectedPaymentOption(selectedPaymentMethod);
        transformResult.setCurrentMonth(input.getData().currentMonth);
        transformResult.setCurrentYear(input.getData().currentYear);
        transformResult.setLoyalty(input.getData().loyalty);

        // With no options, no total, header or loyalty row is added.
        if (transformResult.hasPaymentOptions()) {
            addPaymentListHeader(transformResult.getPaymentListItems(), params, input.getData().loyalty);
        }

    }

    /**
     * Returns the wallet rows for the other-wallets option with a title row first, recording in
     * selectedWallet the wallet whose id matches the stored item id.
     */
    public List<CommonTransform> getOtherWalletTransform(List<WalletDetails> listOfData) {
        // Holds the id of the last chosen sub-item as text; the same key is read for banks, so a
        // wallet and a bank with equal ids would both match.
        String selectedItemId = APPNucleus.getUserPreferences().getString("SELECTED_PAYMENT_ITEM", "");

        List<CommonTransform> otherWallets = new ArrayList<>();
        for (WalletDetails walletDetails : listOfData) {
            CommonTransform payment = new CommonTransform();
            payment.setId(walletDetails.getId());
            payment.setTitle(walletDetails.getWalletName());
            payment.setImageUrl(walletDetails.getImageUrl());
            payment.setImageVisibility(View.VISIBLE);
            payment.setType(5);
            payment.setSelected(false);
            payment.setPaymentTypeCode(walletDetails.getWalletCode());
            payment.setRequestedPG(walletDetails.getRequestedPG());
            String id = String.valueOf(walletDetails.getId());
            // Only records the match; the selected flag is set later in getPaymentListItems, and
            // when several wallets match, the last one wins.
            if (id.equals(selectedItemId)) {
                selectedWallet = payment;
            }
            otherWallets.add(payment);
        }
        // A title row of type 3 goes first, so two wallets give [title, wallet1, wallet2]; the
        // list always holds at least this title.
        CommonTransform commonTransform = new CommonTransform();
        commonTransform.setType(3);
        commonTransform.setTitle(APPNucleus.getAppContext().getString(R.string.other_wallets));
        otherWallets.add(0, commonTransform);


        return otherWallets;
    }

    /**
     * Splits banks into favourites and the rest and returns one list with headings, recording in
     * selectedBank the bank whose id matches the stored item id.
     */
    public List<CommonTransform> getNetBankingTransform(List<PaymentOptionResponse.Bank> listOfBankData) {

        String id;
        String selectedBankId = APPNucleus.getUserPreferences().getString("SELECTED_PAYMENT_ITEM", "");
        List<CommonTransform> others = new ArrayList<>();
        List<CommonTransform> popular = new ArrayList<>();

        for (PaymentOptionResponse.Bank bank : listOfBankData) {
            CommonTransform commonTransform = new CommonTransform();
            commonTransform.setId(bank.getId());
            commonTransform.setSelected(false);
            commonTransform.setPaymentTypeCode(bank.getBankCode());
            commonTransform.setTitle(bank.getBankName());
            commonTransform.setRequestedPG(bank.getRequestedPG());
            id = String.valueOf(bank.getId());
            // Favourite banks are cloned into the popular group with an image and type 5; the
            // others stay in the all-banks group as type 4 with no image.
            if (bank.isFavourite()) {
                CommonTransform secondTransform = null;
                try {
                    secondTransform = (CommonTransform) commonTransform.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                secondTransform.setImageUrl(bank.getImageUrl());
                secondTransform.setImageVisibility(View.VISIBLE);
                secondTransform.setType(5);
                popular.add(secondTransform);
                if (id != null) {
                    if (id.equals(selectedBankId)) {
                        selectedBank = secondTransform;
                    }
                }
            } else {
                if (id != null) {
                    if (id.equals(selectedBankId)) {
                        selectedBank = commonTransform;
                    }
                }
                commonTransform.setType(4);
                commonTransform.setImageVisibility(View.GONE);
                others.add(commonTransform);
            }
        }


        // Each group gets a type 1 heading only if it has banks. Example: favourite A with plain B
        // and C yields [Net banking (3), Popular (1), A, All banks (1), B, C].
        if (!others.isEmpty()) {
            CommonTransform commonTransform = new CommonTransform();
            commonTransform.setType(1);
            commonTransform.setTitle(APPNucleus.getAppContext().getString(R.string.all_banks));
            others.add(0, commonTransform);
        }
        if (!popular.isEmpty()) {
            CommonTransform commonTransform = new CommonTransform();
            commonTransform.setType(1);
            commonTransform.setTitle(APPNucleus.getAppContext().getString(R.string.popular_banks));
            popular.add(0, commonTransform);
        }
        CommonTransform combinedHeader = new CommonTransform();
        combinedHeader.setType(3);
        combinedHeader.setTitle(APPNucleus.getAppContext().getString(R.string.netbanking));
        // Order matters: others are appended after popular, and the combined header is inserted
        // last at index 0 so it sits above both group headings.
        popular.addAll(others);
        popular.add(0,combinedHeader);
        return popular;
    }

    private List<CardTransform> getCardTransforms(List<CardTransform> listOfCardData, List<SavedCard>
            listOfSavedCardData) {
        // No new-card data is passed, only saved cards; selectedCard is read only after transform
        // has run on this list.
        List<CardTransform> allSavedCards = cardTransformer.transform(listOfCardData, listOfSavedCardData);
        selectedCard = cardTransformer.getSelectedBank();
        return allSavedCards;
    }

    private void addPaymentListHeader(List<IViewType> iViewType, PaymentMethodParams params, Loyalty loyalty) {
        PaymentOptionHeader paymentOptionHeader = new PaymentOptionHeader();
        paymentOptionHeader.setType(6);
        StringBuilder paymentMethodHeaderString = new StringBuilder();
        paymentMethodHeaderString.append("PAYMENT METHOD");
        // Counts only the option rows, since total and header are inserted afterwards: one option
        // gives "PAYMENT METHOD", three give "PAYMENT METHODS".
        if (iViewType.size() > 1) {
            paymentMethodHeaderString.append("S");
        }
        paymentOptionHeader.setTitle(paymentMethodHeaderString.toString());
        double totalAmount = params.getAmount();
        // Final top order: total at 0, header at 1, loyalty row at 2 when present, then the
        // options.
        iViewType.add(0, totalAmount(totalAmount));
        iViewType.add(1, paymentOptionHeader);
        boolean loyaltyEnabled = params.getLoyaltyDetails().isLoyaltyEnabled();
        // Built unchecked with a zero applied amount, so the remaining amount starts at the full
        // total.
        LoyaltyItem loyaltyItem = getLoyaltyItem(totalAmount, loyalty, 0d, loyaltyEnabled, false);
        if (loyaltyItem != null) {
            iViewType.add(2, loyaltyItem);
        }
    }

    /**
     * Returns null unless the loyalty data has points and both the AppFirebaseManager flag and the
     * caller's flag are on. Checked: total 500 with loyaltyAmount 120 gives remaining 380 and
     * amount 120; unchecked: remaining 500 and the amount is the points' loyalty value, ignoring
     * loyaltyAmount.
     */
    public static LoyaltyItem getLoyaltyItem(double totalAmount, Loyalty loyalty, double loyaltyAmount, boolean loyaltyEnabled, boolean checked) {
        if (loyalty != null && loyalty.getPoints() != null) {
            if (AppFirebaseManager.getInstance().isLoyaltyEnabled() && loyaltyEnabled) {
                LoyaltyItem loyaltyItem = new LoyaltyItem();
                loyaltyItem.setType(16);
                loyaltyItem.setLoyaltyChecked(checked);
                if (checked) {
                    loyaltyItem.setRemainingAmount(totalAmount - loyaltyAmount);
                    loyaltyItem.setLoyaltyAmount(loyaltyAmount);
                } else {
                    loyaltyItem.setRemainingAmount(totalAmount);
                    loyaltyItem.setLoyaltyAmount(loyalty.getPoints().getLoyaltyValue());
                }
                loyaltyItem.setLoyaltyData(loyalty);
                return loyaltyItem;
            }
        }
        return null;
    }

    private List<PaymentListTransformAbstract> getPaymentListItems(PaymentOptionResponse input) {
        List<PaymentListTransformAbstract> paymentItems = new ArrayList<>();
        // Holds the row type of the last chosen option, and each branch compares it with the type
        // its own row uses (8, 3, 4, 9, 10; saved cards store 1 below); the default -1 matches
        // none.
        int item = APPNucleus.getUserPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1);
        CardPaymentOption savedCardPayment = null;
        boolean includeCODHeader = false;
        // Rows follow the response order, except the saved-cards row, which is put first.
        for (PaymentOptionResponse.PaymentOptions paymentOption : input.getData().paymentOptions) {
            if (paymentOption.paymentTypeCode.equals(PAYTM_WALLET)) {
                WalletPaymentOption paymentTypeTransform = new WalletPaymentOption();
                paymentTypeTransform.setType(8);
                paymentTypeTransform.setTitle(paymentOption.displayValue);
                setPaymentDetails(paymentTypeTransform, paymentOption.paymentDetails);
                paymentTypeTransform.setAllValues((List<WalletDetails>) (List) paymentOption.supportedOptions);
                paymentTypeTransform.setDescription(paymentOption.description);
                String paymentDetails = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                paymentTypeTransform.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentDetails, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                paymentItems.add(paymentTypeTransform);
                List<SupportedOption> supportedOptions = paymentOption.supportedOptions;
                // The WALLET option is preselected with its first supported wallet only when that
                // wallet's send-OTP flag is off; otherwise the saved-card fallback below may
                // apply.
                if (item == 8 && supportedOptions.size() > 0) {
                    WalletDetails walletDetails = (WalletDetails) supportedOptions.get(0);
                    if(!walletDetails.isSendOTPFlag()) {
                        paymentTypeTransform.setValue(walletDetails);
                        selectedPaymentMethod = paymentTypeTransform;
                    }
                }
                paymentTypeTransform.setPaymentTypeCode(paymentOption.paymentTypeCode);
            } else if (paymentOption.paymentTypeCode.equals(NET_BANKING)) {
                CommonPaymentOption paymentTypeTransform = new CommonPaymentOption();
                paymentTypeTransform.setType(3);
                paymentTypeTransform.setTitle(paymentOption.displayValue);
                setPaymentDetails(paymentTypeTransform, paymentOption.paymentDetails);
                paymentTypeTransform.setDescription(paymentOption.description);
                paymentTypeTransform.setAllValues(getNetBankingTransform((List<PaymentOptionResponse.Bank>) (List) paymentOption.supportedOptions));
                String paymentDetails = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                paymentTypeTransform.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentDetails, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                paymentItems.add(paymentTypeTransform);

                // Preselected only if getNetBankingTransform, called above, matched a bank to the
                // stored id; that bank is then flagged selected too.
                if (item == 3) {
                    if (selectedBank != null) {
                        paymentTypeTransform.setValue(selectedBank);
                        selectedPaymentMethod = paymentTypeTransform;
                        selectedBank.setSelected(true);
                    }
                }
                paymentTypeTransform.setPaymentTypeCode(paymentOption.paymentTypeCode);

            } else if (paymentOption.paymentTypeCode.equals(CASH_ON_DELIVERY)) {
                CODPaymentOption paymentTypeTransform = new CODPaymentOption();
                paymentTypeTransform.setType(4);
                paymentTypeTransform.setTitle(paymentOption.displayValue);
                paymentTypeTransform.setDescription(paymentOption.description);
                String paymentModeData = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                paymentTypeTransform.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentModeData, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                setPaymentDetails(paymentTypeTransform, paymentOption.paymentDetails);
                paymentItems.add(paymentTypeTransform);
                // Cash on delivery has no sub-item, so the stored type alone selects it.
                if (item == 4) {
                    paymentTypeTransform.setValue(true);
                    selectedPaymentMethod = paymentTypeTransform;
                }
                paymentTypeTransform.setPaymentTypeCode(paymentOption.paymentTypeCode);
                // Only feeds the analytics check after the loop.
                includeCODHeader = true;
            } else if (paymentOption.paymentTypeCode.equals(OTHER_WALLET)) {
                CommonPaymentOption paymentTypeTransform = new CommonPaymentOption();
                paymentTypeTransform.setType(9);
                paymentTypeTransform.setTitle(paymentOption.displayValue);
                paymentTypeTransform.setDescription(paymentOption.description);
                setPaymentDetails(paymentTypeTransform, paymentOption.paymentDetails);
                String paymentModeData = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                paymentTypeTransform.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentModeData, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                paymentItems.add(paymentTypeTransform);
                // Built before the check below because it is what sets selectedWallet.
                paymentTypeTransform.setAllValues(getOtherWalletTransform((List<WalletDetails>) (List) paymentOption.supportedOptions));
                paymentTypeTransform.setPaymentTypeCode(paymentOption.paymentTypeCode);
                if (item == 9) {
                    if (selectedWallet != null) {
                        paymentTypeTransform.setValue(selectedWallet);
                        selectedPaymentMethod = paymentTypeTransform;
                        selectedWallet.setSelected(true);
                    }
                }
                paymentTypeTransform.setPaymentTypeCode(paymentOption.paymentTypeCode);
            } else if (paymentOption.paymentTypeCode.equals(CREDIT_DEBIT)) {
                // Card entry rows are never preselected here.
                CardPaymentOption cardPaymentOption = new CardPaymentOption();
                cardPaymentOption.setType(2);
                cardPaymentOption.setTitle(paymentOption.displayValue);
                cardPaymentOption.setDescription(paymentOption.description);
                // Cards carry the option's list of eligible gateways and its card type instead of
                // sub-items.
                cardPaymentOption.setEligiblePGList(paymentOption.eligiblePGList);
                cardPaymentOption.setPaymentTypeCode(paymentOption.paymentTypeCode);
                setPaymentDetails(cardPaymentOption, paymentOption.paymentDetails);
                String paymentModeData = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                cardPaymentOption.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentModeData, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                paymentItems.add(cardPaymentOption);
                cardPaymentOption.setCardType(paymentOption.cardType);

            } else if (paymentOption.paymentTypeCode.equals(SAVED_CARD)) {
                // Skipped entirely when there are no saved cards; the reference is kept for the
                // fallback after the loop.
                if (paymentOption.supportedOptions != null && paymentOption.supportedOptions.size() > 0) {
                    savedCardPayment = new CardPaymentOption();
                    savedCardPayment.setType(1);
                    savedCardPayment.setTitle(paymentOption.displayValue);
                    savedCardPayment.setAllValues(getCardTransforms(null, (List<SavedCard>) (List) paymentOption.supportedOptions));
                    savedCardPayment.setDescription(paymentOption.description);
                    savedCardPayment.setPaymentTypeCode(paymentOption.paymentTypeCode);
                    setPaymentDetails(savedCardPayment, paymentOption.paymentDetails);
                    String paymentModeData = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                    savedCardPayment.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentModeData, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                    paymentItems.add(0, savedCardPayment);
                }
            } else if (paymentOption.paymentTypeCode.equals(UPI)) {
                UPIPaymentOption upiPaymentOption = new UPIPaymentOption();
                upiPaymentOption.setType(10);
                upiPaymentOption.setTitle(paymentOption.displayValue);
                upiPaymentOption.setDescription(paymentOption.description);
                // UPI takes the requested gateway of the option itself, while banks and wallets
                // carry one per sub-item.
                upiPaymentOption.setRequestedPG(paymentOption.requestedPG);
                upiPaymentOption.setPaymentTypeCode(paymentOption.paymentTypeCode);
                setPaymentDetails(upiPaymentOption, paymentOption.paymentDetails);
                String paymentModeData = paymentModeData(paymentOption.paymentDetails.getAmount(), paymentOption.paymentDetails.getMonetaryType());
                upiPaymentOption.setPaymentTitleBasedCharges(getFormattedString(paymentOption.displayValue, paymentModeData, paymentOption.paymentDetails.getMonetaryType(), paymentOption.paymentDetails.getAmount()));
                paymentItems.add(upiPaymentOption);
                if (item == 10) {
                    selectedPaymentMethod = upiPaymentOption;
                    upiPaymentOption.setSelected(true);
                }
            }
        }


        // Fallback when no stored choice matched: the saved-cards row is chosen with the card
        // picked by the card transformer and its type 1 is stored, and the stored item id becomes
        // "-1" even if there are no saved cards, leaving the selection null. Example: stored type
        // 9 with no wallet matching falls back to saved cards.
        if (selectedPaymentMethod == null) {
            if (savedCardPayment != null) {
                selectedPaymentMethod = savedCardPayment;
                savedCardPayment.setValue(selectedCard);
                APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_TYPE", 1);
            }
            APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_ITEM", "-1");
        }
        if (!includeCODHeader) {
            // Logged on every build whose response offers no cash on delivery.
            AnalyticsUtils.logGAEvent("ckt_pay", "no_cod", null, null);
        }
        return paymentItems;
    }

    public static String paymentModeData(double amount, String monetaryType) {
        String payment = "";
        // Returns an empty string for zero, negative or untyped amounts; otherwise a leading space
        // lets the text be appended straight after a title, with the amount formatted by
        // DecimalFormatUtils.format2 into the incentive or charges wording.
        if (amount > 0 && monetaryType != null) {
            Resources resources = APPNucleus.getAppContext().getResources();
            payment = monetaryType.equals(INCENTIVE) ? " " + resources.getString(R.string.additional_incentive, DecimalFormatUtils.format2(amount)) :
                    " " + resources.getString(R.string.additional_charges, DecimalFormatUtils.format2(amount));
        }
        return payment;
    }

    public static AmountListItem totalAmount(Double amount) {
        AmountListItem amountListItem = new AmountListItem();
        amountListItem.setType(5);
        amountListItem.setTitle(APPNucleus.getAppContext().getString(R.string.total_amount_payable));
        // Default-locale number format capped at two fraction digits, so 1234.567 shows as "Rs.
        // 1,234.57" in an English locale and whole amounts show no decimals.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        numberFormat.setMaximumFractionDigits(2);
        amountListItem.setValue("Rs. " + numberFormat.format(amount));
        return amountListItem;
    }

    private void setPaymentDetails(PaymentListTransformAbstract paymentTypeTransform, PricingOverallPaymentDetails paymentDetails) {
        // Details count as present only with a non-empty monetary type; otherwise a placeholder
        // with no mode or type, amount 0 and the flag false is set.
        if (paymentDetails != null && paymentDetails.getMonetaryType() != null && !paymentDetails.getMonetaryType().isEmpty()) {
            paymentTypeTransform.setPaymentBasedDetails(new PaymentBasedDetails(paymentDetails.getMode(), paymentDetails.getMonetaryType(), paymentDetails.getAmount(), true));
        } else {
            paymentTypeTransform.setPaymentBasedDetails(new PaymentBasedDetails(null, null, 0, false));
        }
    }

    private SpannableStringBuilder setSpannableString(String text, String color) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), 0);
        return str;
    }

    public static SpannableStringBuilder getFormattedString(String title, String paymentDetails, String monetaryType, double incentiveAmount) {
        // With a monetary type, the title and the detail text are joined and styled apart: for
        // title "UPI" the heavy black style covers characters 0 to 3 and the incentive or charge
        // colour covers 3 to the end. Without one, the detail text is dropped and only the title
        // is shown.
        if (monetaryType != null && !monetaryType.isEmpty()) {
            String overallDetails = title + paymentDetails;
            SpannableStringBuilder str = new SpannableStringBuilder(overallDetails);
            // Incentives and charges take colours from two different colour resources, parsed from
            // their string form.
            int color = monetaryType.equals(INCENTIVE) ? Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.incentive_color)) :
                    Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.charges_color));
            setTitleFont(str, title.length());
            str.setSpan(new ForegroundColorSpan(color), title.length(), overallDetails.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        } else {
            SpannableStringBuilder str = new SpannableStringBuilder(title);
            setTitleFont(str, title.length());
            return str;
        }
    }

    private static void setTitleFont(SpannableStringBuilder str, int length) {
        Typeface font = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.font_heavy);
        // Exclusive-exclusive spans do not spread onto text later inserted at either edge of the
        // title.
        str.setSpan(new CustomTypefaceSpan(font), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
