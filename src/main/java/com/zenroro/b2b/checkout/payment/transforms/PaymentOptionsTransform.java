/*
 * Turns a payment-options response into the ordered rows of a checkout payment list and chooses
 * which option starts out selected. transform clears the per-call selection fields, then
 * buildPaymentOptions walks the response once and builds one row for each known payment type code.
 * The bank, wallet and UPI builders and filterSavedCards record the previously chosen sub-item in
 * those fields, and the loop reads them right after each builder returns. The choice is keyed by
 * the SELECTED_PAYMENT_TYPE and SELECTED_PAYMENT_ITEM preferences, which this code also resets or
 * rewrites. Once the list is built, a total-amount row, a header and an optional loyalty row are
 * inserted at its front.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIOptionDetails;
import com.zenroro.b2b.checkout.payment.cardlessemi.business.CardLessEMIPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.myaccount.CardTransformer;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletPaymentOption;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;
import com.zenroro.b2b.pdp.productdetails.CustomTypefaceSpan;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import app.core.AnalyticsTracker;
import app.core.DecimalFormatUtils;

/**
 * Keeps the selection state of one transform call in instance fields, so two transforms running at
 * once on one instance would share and overwrite that state.
 */
public class PaymentOptionsTransform extends AbstractTransformer<PaymentResultTransform, PaymentOptionResponse, PaymentMethodParams> {

    /**
     * Saved-card entry picked by cardFilter during filterSavedCards; read only by the fallback
     * that preselects the saved cards option.
     */
    private CardTransform savedCardsTransform;
    /**
     * Net banking row whose id matched SELECTED_PAYMENT_ITEM in the last buildBankOptions run; for
     * a favourite bank this is the cloned popular-list copy, which is the instance that sits in
     * the list.
     */
    private CommonTransform selectedBankTransform;
    /**
     * Wallet row whose id matched SELECTED_PAYMENT_ITEM in the last buildWalletOptions run, or
     * null.
     */
    private CommonTransform selectedWalletTransform;
    /**
     * UPI row whose id matched SELECTED_PAYMENT_ITEM in the last buildUpiOptions run, or null.
     */
    private CommonTransform selectedUpiTransform;
    /**
     * Row that transform hands to the result as preselected; null when no stored choice applies
     * and there is no saved cards option.
     */
    private PaymentListTransformAbstract selectedPaymentOption;
    /**
     * Reused across calls; filterSavedCards reads its selected bank right after each filtering
     * run.
     */
    private final CardTransformer cardFilter = new CardTransformer();

    /**
     * Prepends summary rows in place: total amount at index 0, the header at 1 and, when
     * createLoyaltyItem returns one, the loyalty row at 2, so the option rows shift down by two or
     * three.
     */
    private void addPaymentSummary(List<IViewType> paymentListItems, PaymentMethodParams params, Loyalty loyalty) {
        PaymentOptionHeader header = new PaymentOptionHeader();
        header.setType(6);
        // The size is read before any summary row is inserted, so the plural suffix reflects the
        // option rows alone; for example, a saved-cards row and a UPI row give size 2 and a plural
        // title.
        header.setTitle("PAYMENT METHOD" + (paymentListItems.size() > 1 ? "S" : ""));
        double totalAmount = params.getAmount();
        paymentListItems.add(0, createTotalAmountItem(totalAmount));
        paymentListItems.add(1, header);
        // Non-AEM call with no coupon value, so the row carries the full amount as charges and the
        // loyalty points value as discount.
        PaymentSummaryItem item = createLoyaltyItem(totalAmount, loyalty, 0, params.getLoyaltyDetails().isLoyaltyEnabled(), false);
        if(item != null){
            paymentListItems.add(2, item);
        }
    }

    /**
     * Delegates the matching to cardFilter and, as a side effect, keeps its selected entry in
     * savedCardsTransform so the fallback at the end of buildPaymentOptions can preselect it.
     */
    private List<CardTransform> filterSavedCards(List<CardTransform> allCardsFromAPI, List<SavedCard> allSavedCards) {
        List<CardTransform> filteredCardsList = cardFilter.transform(allCardsFromAPI, allSavedCards);
        savedCardsTransform = cardFilter.getSelectedBank();
        return filteredCardsList;
    }

    /**
     * Builds the styled title: the name in the heavy font and black, followed by the charge text
     * tinted by monetary type. A null or empty monetary type yields the name alone and ignores
     * charge. Example: a 6-char name and a 10-char charge give default spans over 0..6 and a
     * colour span over 6..16. When formatChargeLabel returned an empty charge, the colour span
     * covers the empty range at the end of the name.
     */
    public static SpannableStringBuilder buildChargeTitle(String paymentName, String charge, String monetoryType, double amount) {
        if ((monetoryType == null) || (monetoryType.isEmpty())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(paymentName);
            applyDefaultSpans(spannableStringBuilder, paymentName.length());
            return spannableStringBuilder;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(paymentName + charge);
            // "DISCOUNT" selects the incentive colour; any other non-empty type, including unknown
            // ones, gets the charges colour.
            int colorCode = monetoryType.equals("DISCOUNT") ? Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.incentive_color)) : Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.charges_color));
            applyDefaultSpans(spannableStringBuilder, paymentName.length());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colorCode), paymentName.length(), (paymentName + charge).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }
    }

    /**
     * Returns a loyalty row only when loyalty and its points exist, the remote-config flag is on
     * and the caller says loyalty is selected; otherwise it returns null, which callers must
     * check. In AEM mode the coupon value is split off: total 1000 and coupon 200 give charges 800
     * and discount 200. Otherwise charges stay at the total and the discount is the points'
     * loyalty value.
     */
    public static PaymentSummaryItem createLoyaltyItem(double totalAmount, Loyalty loyalty, double loyCouponValue, boolean isLoyaltySelected, boolean isAemMode) {
        if (loyalty != null && loyalty.getPoints() != null && RemoteConfigManager.getInstance().isLoyaltyEnabled() && isLoyaltySelected) {
            PaymentSummaryItem item = new PaymentSummaryItem();
            item.setType(16);
            // The row starts out selected only in AEM mode.
            item.setSelected(isAemMode);
            if (isAemMode) {
                item.setCharges(totalAmount - loyCouponValue);
                item.setDiscount(loyCouponValue);
            } else {
                item.setCharges(totalAmount);
                item.setDiscount(loyalty.getPoints().getLoyaltyValue());
            }

            item.setLoyalty(loyalty);
            return item;
        }
        return null;
    }


    /**
     * Maps each response entry to a row by exact, case-sensitive type code and ignores codes it
     * does not know. If the response repeats a type, the later entry of that type takes over the
     * preselection. Saved cards are moved to the front, and every other row keeps its response
     * order.
     */
    private List<PaymentListTransformAbstract> buildPaymentOptions(PaymentOptionResponse response, PaymentMethodParams params) {
        List<PaymentListTransformAbstract> paymentOptionsList = new ArrayList<>();
        // Stored type from an earlier choice; -1 when nothing is stored, which matches no branch
        // below.
        int selectedType = APPNucleus.getAppPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1);
        // Set only by the cash-on-delivery branch; it drives the no_cod analytics event after the
        // loop.
        boolean hasCODOption = false;
        // Declared outside the loop so the fallback after it can preselect saved cards.
        CardPaymentOption savedCardOption = null;

        for (PaymentOptionResponse.PaymentOptions options : response.getData().paymentOptions) {
            if (options.paymentTypeCode.equals("WALLET")) {
                WalletPaymentOption walletPaymentOption = new WalletPaymentOption();
                walletPaymentOption.setType(8);
                walletPaymentOption.setTitle(options.displayValue);
                setPaymentDetails(walletPaymentOption, options.paymentDetails);
                // The supported options are reinterpreted as wallet details through a raw-list
                // cast; element types are not checked here, so a mismatched element fails only
                // where it is cast, as in the check below.
                walletPaymentOption.setAllValues((List<WalletDetails>) (List) options.supportedOptions);
                walletPaymentOption.setDescription(options.description);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                walletPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                paymentOptionsList.add(walletPaymentOption);
                List<SupportedOption> values = options.supportedOptions;
                // A stored wallet choice preselects the first wallet only when the list is
                // non-empty and that wallet does not need an OTP; otherwise the row is added
                // unselected.
                if (selectedType == 8 && values.size() > 0 && !((WalletDetails) values.get(0)).isSendOTPFlag()) {
                    walletPaymentOption.setValue((WalletDetails) values.get(0));
                    selectedPaymentOption = walletPaymentOption;
                }
                walletPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
            } else if (options.paymentTypeCode.equals("NET_BANKING")) {
                CommonPaymentOption commonPaymentOption = new CommonPaymentOption();
                commonPaymentOption.setType(3);
                commonPaymentOption.setTitle(options.displayValue);
                setPaymentDetails(commonPaymentOption, options.paymentDetails);
                commonPaymentOption.setDescription(options.description);
                // buildBankOptions runs here, before the check below, because it is what fills
                // selectedBankTransform from the stored item id.
                commonPaymentOption.setAllValues(buildBankOptions((List<PaymentOptionResponse.Bank>) (List) options.supportedOptions));
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                commonPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                paymentOptionsList.add(commonPaymentOption);

                // Preselection needs both the stored type and a bank whose id matched the stored
                // item; a stored bank that is absent from this response leaves nothing selected
                // here.
                if (selectedType == 3 && selectedBankTransform != null) {
                    commonPaymentOption.setValue(selectedBankTransform);
                    selectedPaymentOption = commonPaymentOption;
                    selectedBankTransform.setSelected(true);
                }
                commonPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
            } else if (options.paymentTypeCode.equals("CASH_ON_DELIVERY")) {
                CODPaymentOption codPaymentOption = new CODPaymentOption();
                // Setting this flag whenever the response carries this type suppresses the no_cod
                // event.
                hasCODOption = true;
                codPaymentOption.setType(4);
                codPaymentOption.setTitle(options.displayValue);
                codPaymentOption.setDescription(options.description);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                codPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                setPaymentDetails(codPaymentOption, options.paymentDetails);
                paymentOptionsList.add(codPaymentOption);

                // Cash on delivery has no sub-items, so the stored type alone preselects it.
                if (selectedType == 4) {
                    codPaymentOption.setValue(true);
                    selectedPaymentOption = codPaymentOption;
                }
                codPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
            } else if (options.paymentTypeCode.equals("E_WALLET")) {
                CommonPaymentOption eWalletPaymentOption = new CommonPaymentOption();
                eWalletPaymentOption.setType(9);
                eWalletPaymentOption.setTitle(options.displayValue);
                eWalletPaymentOption.setDescription(options.description);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                eWalletPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                setPaymentDetails(eWalletPaymentOption, options.paymentDetails);
                paymentOptionsList.add(eWalletPaymentOption);
                // Adding the row before setting its values works because the list holds the same
                // object, but buildWalletOptions must still run before the selectedWalletTransform
                // check below.
                eWalletPaymentOption.setAllValues(buildWalletOptions((List<WalletDetails>) (List) options.supportedOptions));
                if (selectedType == 9 && selectedWalletTransform != null) {
                    eWalletPaymentOption.setValue(selectedWalletTransform);
                    selectedPaymentOption = eWalletPaymentOption;
                    selectedWalletTransform.setSelected(true);
                }
                eWalletPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
            } else if (options.paymentTypeCode.equals("CREDIT_CARD")) {
                CardPaymentOption cardOption = new CardPaymentOption();
                cardOption.setType(2);
                cardOption.setTitle(options.displayValue);
                cardOption.setDescription(options.description);
                // Card rows keep the eligible gateways and card type from the response; this
                // branch never preselects, so a stored type of 2 falls through to the saved-cards
                // fallback.
                cardOption.setEligiblePGList(options.eligiblePGList);
                cardOption.setPaymentTypeCode(options.paymentTypeCode);
                setPaymentDetails(cardOption, options.paymentDetails);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                cardOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                paymentOptionsList.add(cardOption);
                cardOption.setCardType(options.cardType);
            } else if (options.paymentTypeCode.equals("SAVED_CARDS")) {
                // Saved cards are shown only when the response lists at least one; an empty or
                // missing list adds no row and leaves the fallback with nothing to select.
                if (!(options.supportedOptions == null) && options.supportedOptions.size() > 0) {
                    savedCardOption = new CardPaymentOption();
                    savedCardOption.setType(1);
                    savedCardOption.setTitle(options.displayValue);
                    savedCardOption.setAllValues(filterSavedCards(null, (List<SavedCard>) (List) options.supportedOptions));
                    savedCardOption.setDescription(options.description);
                    savedCardOption.setPaymentTypeCode(options.paymentTypeCode);
                    setPaymentDetails(savedCardOption, options.paymentDetails);
                    String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                    savedCardOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                    // Inserted at index 0 so saved cards lead the option rows wherever they appear
                    // in the response.
                    paymentOptionsList.add(0, savedCardOption);
                }
            } else if (options.paymentTypeCode.equals("UPI")) {
                UPIPaymentOption upiPaymentOption = new UPIPaymentOption();
                upiPaymentOption.setType(10);
                upiPaymentOption.setTitle(options.displayValue);
                upiPaymentOption.setDescription(options.description);
                upiPaymentOption.setRequestedPG(options.requestedPG);
                upiPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
                setPaymentDetails(upiPaymentOption, options.paymentDetails);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                upiPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                paymentOptionsList.add(upiPaymentOption);
                List<PaymentOptionResponse.Bank> upiOptions = (List<PaymentOptionResponse.Bank>) (List) options.supportedOptions;

                // With no UPI entries listed, a stored UPI choice still preselects the row with an
                // empty entry, and continue skips the sub-item handling that needs a list.
                if (upiOptions == null || (upiOptions.isEmpty())) {
                    if (selectedType == 10) {
                        upiPaymentOption.setValue(new CommonTransform());
                        selectedPaymentOption = upiPaymentOption;
                    }
                    continue;
                }

                // Fills the row's values and sets selectedUpiTransform (and, for a matching
                // custom-id entry, the row's id value) before the checks below read it.
                buildUpiOptions(upiOptions, upiPaymentOption);
                if (selectedType == 10 && selectedUpiTransform != null) {
                    // A custom UPI entry without a saved VPA id cannot stay preselected
                    if (selectedUpiTransform.getPaymentTypeCode().equalsIgnoreCase("UPI") && selectedUpiTransform.getVpaIDLength() == 0) {
                        APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "");
                        APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                        selectedPaymentOption = null;
                    } else {
                        upiPaymentOption.setValue(selectedUpiTransform);
                        selectedPaymentOption = upiPaymentOption;
                        selectedUpiTransform.setSelected(true);
                    }
                } else if (selectedType == 10) {
                    APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "");
                    APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                    selectedPaymentOption = null;
                }
            } else if (options.paymentTypeCode.equals("CARDLESS_EMI")) {
                // Without providers the row is dropped; when providers are present, only the first
                // entry supplies the gateway and the provider code.
                if (options.supportedOptions == null || options.supportedOptions.isEmpty()) {
                    continue;
                }
                CardLessEMIPaymentOption cardLessEMIPaymentOption = new CardLessEMIPaymentOption();
                cardLessEMIPaymentOption.setType(17);
                cardLessEMIPaymentOption.setTitle(options.displayValue);
                cardLessEMIPaymentOption.setDescription(options.description);
                cardLessEMIPaymentOption.setRequestedPG(((CardLessEMIOptionDetails) options.supportedOptions.get(0)).getRequestedPG());
                cardLessEMIPaymentOption.setCardlessProviderValue(((CardLessEMIOptionDetails) options.supportedOptions.get(0)).getBankCode());
                cardLessEMIPaymentOption.setPaymentTypeCode(options.paymentTypeCode);
                // The selling price comes from the request params, not from the response entry.
                cardLessEMIPaymentOption.setSellingPrice(params.getAmount());
                setPaymentDetails(cardLessEMIPaymentOption, options.paymentDetails);
                String paymentCharge = formatChargeLabel(options.paymentDetails.getAmount(), options.paymentDetails.getMonetaryType());
                cardLessEMIPaymentOption.setPaymentTitleBasedCharges(buildChargeTitle(options.displayValue, paymentCharge, options.paymentDetails.getMonetaryType(), options.paymentDetails.getAmount()));
                // Unlike most branches, the row is added after the selection check; the order
                // within the branch does not change its position in the list.
                if (selectedType == 17) {
                    selectedPaymentOption = cardLessEMIPaymentOption;
                    cardLessEMIPaymentOption.setValue(true);
                }
                paymentOptionsList.add(cardLessEMIPaymentOption);
            }
        }

        // Without a preselected option, fall back to the saved cards option
        if (selectedPaymentOption == null) {
            // Only reached when no stored choice applied; saved cards become the default with the
            // entry cardFilter picked, and the stored type is rewritten to 1.
            if (savedCardOption != null) {
                selectedPaymentOption = savedCardOption;
                savedCardOption.setValue(savedCardsTransform);
                APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_TYPE", 1);
            }
            // The stored item is rewritten to "-1" even when there is no saved cards option; in
            // that case the stored type stays unchanged.
            APPNucleus.getAppPreferences().put("SELECTED_PAYMENT_ITEM", "-1");
        }
        if (!hasCODOption) {
            // Logged once per build when the response had no cash-on-delivery entry.
            AnalyticsTracker.logFirebaseEvent("ckt_pay", "no_cod", null, null);
        }
        return paymentOptionsList;
    }

    /**
     * Reads the UPI id saved under ADDED_VPA_ID, or the empty string when none is stored.
     */
    private String getAddedVpaId() {
        return APPNucleus.getAppPreferences().getString("ADDED_VPA_ID", "");
    }

    /**
     * Returns a leading space plus the incentive or charges string filled with the amount at two
     * decimals. It returns the empty string when the amount is zero or negative, or when the type
     * is null. Any non-null type other than "DISCOUNT", even an empty one, gets the charges
     * wording.
     */
    public static String formatChargeLabel(double amount, String monetaryType) {
        String twoDecimalAmount = "";
        if ((amount > 0) && (monetaryType != null)) {
            Resources resources = APPNucleus.getAppContext().getResources();
            twoDecimalAmount = " " + (monetaryType.equals("DISCOUNT") ? resources.getString(R.string.additional_incentive, DecimalFormatUtils.format2(amount)) : resources.getString(R.string.additional_charges, DecimalFormatUtils.format2(amount)));
        }
        return twoDecimalAmount;
    }

    /**
     * Gives every row a details object. A non-empty monetary type copies mode, type and amount and
     * sets the flag to true. A null details object, or a null or empty type, gives nulls, zero and
     * false, so later readers get a details object in either case.
     */
    private void setPaymentDetails(PaymentListTransformAbstract item, PricingOverallPaymentDetails paymentDetails) {
        if (paymentDetails != null && paymentDetails.getMonetaryType() != null && !paymentDetails.getMonetaryType().isEmpty()) {
            PaymentBasedDetails payDetails = new PaymentBasedDetails(
                    paymentDetails.getMode(),
                    paymentDetails.getMonetaryType(),
                    paymentDetails.getAmount(),
                    true);
            item.setPaymentBasedDetails(payDetails);
        } else {
            PaymentBasedDetails payDetails = new PaymentBasedDetails(
                    null,
                    null,
                    0,
                    false);
            item.setPaymentBasedDetails(payDetails);
        }
    }

    /**
     * Applies the heavy font and black colour to the first spanLength characters; the exclusive
     * bounds keep text inserted at either edge unstyled.
     */
    private static void applyDefaultSpans(SpannableStringBuilder builderString, int spanLength) {
        builderString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.font_heavy)), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Formats in the default locale with exactly two fraction digits, after a fixed currency
     * prefix; for example, 1234.5 becomes 1,234.50 in an English locale and 0 becomes 0.00.
     */
    public static AmountListItem createTotalAmountItem(Double amount) {
        AmountListItem amountListItem = new AmountListItem();
        amountListItem.setType(5);
        amountListItem.setTitle(APPNucleus.getAppContext().getString(R.string.total_amount_payable));
        String value = "";
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        value = "\u20B9 " + format.format(amount);
        amountListItem.setValue(value);
        return amountListItem;
    }

    /**
     * Splits banks into a favourites section with images and an all-banks section without them,
     * puts a header before each non-empty section and the net banking header on top. Example: two
     * favourites and three others give 8 rows: net banking header, popular header, 2 favourites,
     * all-banks header, 3 banks. An empty input yields only the net banking header. If ids repeat,
     * the last bank matching the stored item becomes selectedBankTransform.
     */
    public List<CommonTransform> buildBankOptions(List<PaymentOptionResponse.Bank> list) {
        String selectedOption = APPNucleus.getAppPreferences().getString("SELECTED_PAYMENT_ITEM", "");
        List<CommonTransform> popularBanks = new ArrayList<>();
        List<CommonTransform> allBanks = new ArrayList<>();

        for (PaymentOptionResponse.Bank bank : list) {

            CommonTransform transform = new CommonTransform();
            transform.setId(bank.getId());
            transform.setSelected(false);
            transform.setPaymentTypeCode(bank.getBankCode());
            transform.setTitle(bank.getBankName());
            transform.setRequestedPG(bank.getRequestedPG());
            String optionValue = String.valueOf(bank.getId());
            if (bank.isFavourite()) {
                CommonTransform transform1 = null;
                try {
                    // Favourites get a clone, so the image and type changes below stay off the
                    // original transform.
                    transform1 = (CommonTransform) transform.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                transform1.setImageUrl(bank.getImageUrl());
                transform1.setImageVisibility(View.VISIBLE);
                transform1.setType(5);
                popularBanks.add(transform1);
                if ((optionValue != null && (optionValue.equals(selectedOption)))) {
                    selectedBankTransform = transform1;
                }
            } else {
                if ((optionValue != null && (optionValue.equals(selectedOption)))) {
                    selectedBankTransform = transform;
                }
                transform.setType(4);
                transform.setImageVisibility(View.GONE);
                allBanks.add(transform);
            }
        }

        if (!allBanks.isEmpty()) {
            CommonTransform transform = new CommonTransform();
            transform.setType(1);
            transform.setTitle(APPNucleus.getAppContext().getString(R.string.all_banks));
            allBanks.add(0, transform);
        }

        if (!popularBanks.isEmpty()) {
            CommonTransform transform = new CommonTransform();
            transform.setType(1);
            transform.setTitle(APPNucleus.getAppContext().getString(R.string.popular_banks));
            popularBanks.add(0, transform);
        }

        CommonTransform walletHeader = new CommonTransform();
        walletHeader.setType(3);
        walletHeader.setTitle(APPNucleus.getAppContext().getString(R.string.netbanking));
        // Appending the all-banks section after the popular one, then inserting the net banking
        // header at 0, fixes the section order.
        popularBanks.addAll(allBanks);
        popularBanks.add(0, walletHeader);

        return popularBanks;
    }

    /**
     * Builds one image row per wallet in response order, after an other-wallets header at index 0;
     * an empty input yields the header alone. The wallet whose id string equals the stored item
     * becomes selectedWalletTransform, and if ids repeat the last match wins.
     */
    public List<CommonTransform> buildWalletOptions(List<WalletDetails> bankOptions) {
        String selectedOption = APPNucleus.getAppPreferences().getString("SELECTED_PAYMENT_ITEM", "");
        List<CommonTransform> walletOptions = new ArrayList<>();
        for (WalletDetails details : bankOptions) {
            CommonTransform transform = new CommonTransform();
            transform.setId(details.getId());
            transform.setTitle(details.getWalletName());
            transform.setImageUrl(details.getImageUrl());
            transform.setImageVisibility(View.VISIBLE);
            transform.setType(5);
            transform.setSelected(false);
            transform.setPaymentTypeCode(details.getWalletCode());
            transform.setRequestedPG(details.getRequestedPG());
            String optionValue = String.valueOf(details.getId());
            if (optionValue.equals(selectedOption)) {
                selectedWalletTransform = transform;
            }
            walletOptions.add(transform);
        }

        CommonTransform walletHeader = new CommonTransform();
        walletHeader.setType(3);
        walletHeader.setTitle(APPNucleus.getAppContext().getString(R.string.other_wallets));
        walletOptions.add(0, walletHeader);
        return walletOptions;
    }


    /**
     * Builds the UPI rows after a header and stores them on the given option instead of returning
     * them. A bank code of "UPI", in any letter case, becomes the editable custom-id row with
     * hint, error texts and validation regex. Every other entry becomes an app row with an image
     * and a package. The row whose id matches the stored item becomes selectedUpiTransform.
     */
    public void buildUpiOptions(List<PaymentOptionResponse.Bank> bankOptions, UPIPaymentOption upiOption) {
        String selectedOption = APPNucleus.getAppPreferences().getString("SELECTED_PAYMENT_ITEM", "");
        List<CommonTransform> upiOptions = new ArrayList<>();
        for (PaymentOptionResponse.Bank bank : bankOptions) {
            CommonTransform transform = new CommonTransform();
            transform.setId(bank.getId());
            transform.setSelected(false);
            transform.setPaymentTypeCode(bank.getBankCode());
            transform.setTitle(bank.getBankName());
            transform.setRequestedPG(bank.getRequestedPG());
            String optionValue = String.valueOf(bank.getId());
            if (bank.getBankCode().equalsIgnoreCase("UPI")) {
                transform.setTitle(APPNucleus.getAppContext().getString(R.string.other_upi_id));
                transform.setType(6);
                transform.setImageVisibility(View.GONE);
                transform.setEditTextType(1);
                transform.setHintText(APPNucleus.getAppContext().getString(R.string.custom_upi_hint));
                transform.setEmptyErrorMessage(APPNucleus.getAppContext().getString(R.string.upi_empty_error));
                transform.setInvalidErrorMessage(APPNucleus.getAppContext().getString(R.string.upi_error_message));
                transform.setTextValidationRegex(APPNucleus.getAppContext().getString(R.string.regex_upi));
                upiOptions.add(transform);
                if (optionValue.equals(selectedOption)) {
                    // Only the matching custom row gets the saved id, and the option gets the same
                    // id, so a stored custom choice reopens with its value filled in.
                    transform.setVpaID(getAddedVpaId());
                    selectedUpiTransform = transform;
                    upiOption.setUpiIDValue(getAddedVpaId());
                }
            } else {
                transform.setImageUrl(bank.getImageUrl());
                transform.setImageVisibility(View.VISIBLE);
                transform.setType(7);
                transform.setUpiPackage(bank.getUpiPackage());
                upiOptions.add(transform);
                if (optionValue.equals(selectedOption)) {
                    selectedUpiTransform = transform;
                }
            }
        }

        CommonTransform upiHeader = new CommonTransform();
        upiHeader.setType(3);
        upiHeader.setTitle(APPNucleus.getAppContext().getString(R.string.select_upi_payment_title));
        upiOptions.add(0, upiHeader);
        upiOption.setAllValues(upiOptions);
    }


    /**
     * Resets the selection fields first because they outlive each call; without this, a choice
     * found in an earlier response could preselect a row that is not in this list. The list must
     * be built before the selected option is read, since building it is what sets that option.
     */
    @Override
    public void transform(PaymentResultTransform result, PaymentOptionResponse response, PaymentMethodParams params) {
        savedCardsTransform = null;

        selectedBankTransform = null;
        selectedWalletTransform = null;
        selectedUpiTransform = null;

        selectedPaymentOption = null;

        result.setPaymentListItems((List) buildPaymentOptions(response, params));
        result.setSelectedPaymentOption(selectedPaymentOption);
        result.setCurrentMonth(response.getData().currentMonth);
        result.setCurrentYear(response.getData().currentYear);
        result.setLoyalty(response.getData().loyalty);
        // Summary rows are added only when the result reports payment options, so a result without
        // options gets no total, header or loyalty row.
        if (result.hasPaymentOptions())
            addPaymentSummary(result.getPaymentListItems(), params, response.getData().loyalty);
    }
}
