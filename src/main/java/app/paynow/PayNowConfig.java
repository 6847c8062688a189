/*
 * A Gson model for the pay-now offer settings: Gson fills each private field from the JSON key
 * named in its SerializedName annotation, and a key that is absent leaves its field null. The
 * class offers getters only, so callers read the values and never change them through it. Every
 * value except the list of terms is kept as text, so percentages, prices and the disable flags
 * reach callers unparsed.
 */
package app.paynow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayNowConfig {

    /**
     * Each pop-up-disable field is a String, not a boolean, and this class does not interpret its
     * text.
     */
    @SerializedName("pay_now_text4_pop_up_disable")
    private String payNowText4PopUpDisable;

    public String getAvailableOffer() {
        return availableOffer;
    }

    public String getAvailableOfferPrice() {
        return availableOfferPrice;
    }

    public String getEmiOnePercentage() {
        return emiOnePercentage;
    }

    public String getEmiRatesPercentagePopUpDisable() {
        return emiRatesPercentagePopUpDisable;
    }

    public String getEmiSecondPercentage() {
        return emiSecondPercentage;
    }

    public String getOfferPercentage() {
        return offerPercentage;
    }

    /**
     * Returns the field list itself, so changes made by a caller show up in this object.
     */
    public List<String> getOfferTermsAndConditions() {
        return offerTermsAndConditions;
    }

    public String getPayNowImage1PopUpDisable() {
        return payNowImage1PopUpDisable;
    }

    public String getPayNowImagePopUpDisable() {
        return payNowImagePopUpDisable;
    }

    public String getPayNowPercentage() {
        return payNowPercentage;
    }

    public String getPayNowPercentagePopUpDisable() {
        return payNowPercentagePopUpDisable;
    }

    /**
     * The first text arrives in four parts, and this class never joins them; callers put them
     * together.
     */
    public String getPayNowText1Part1() {
        return payNowText1Part1;
    }

    public String getPayNowText1Part2() {
        return payNowText1Part2;
    }

    public String getPayNowText1Part3() {
        return payNowText1Part3;
    }

    public String getPayNowText1Part4() {
        return payNowText1Part4;
    }

    public String getPayNowText1PopUpDisable() {
        return payNowText1PopUpDisable;
    }

    public String getPayNowText2() {
        return payNowText2;
    }

    public String getPayNowText2PopUpDisable() {
        return payNowText2PopUpDisable;
    }

    public String getPayNowText3() {
        return payNowText3;
    }

    public String getPayNowText3PopUpDisable() {
        return payNowText3PopUpDisable;
    }

    public String getPayNowText4PopUpDisable() {
        return payNowText4PopUpDisable;
    }

    public String getRallerelAppNameDisable() {
        return rallerelAppNameDisable;
    }

    public String getTermsAndConditionsRallerelLogo() {
        return termsAndConditionsRallerelLogo;
    }

    public String getTermsAndConditionsSubtitle() {
        return termsAndConditionsSubtitle;
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle;
    }

    /**
     * Fields are declared after the getters. Gson matches them by annotation name, so their order
     * does not matter.
     */
    @SerializedName("pay_now_text3_pop_up_disable")
    private String payNowText3PopUpDisable;

    @SerializedName("pay_now_text2_pop_up_disable")
    private String payNowText2PopUpDisable;

    @SerializedName("pay_now_text1_pop_up_disable")
    private String payNowText1PopUpDisable;

    @SerializedName("pay_now_image1_pop_up_disable")
    private String payNowImage1PopUpDisable;

    @SerializedName("pay_now_image_pop_up_disable")
    private String payNowImagePopUpDisable;

    @SerializedName("pay_now_text3")
    private String payNowText3;

    @SerializedName("pay_now_text2")
    private String payNowText2;

    @SerializedName("terms_and_conditions_title")
    private String termsAndConditionsTitle;

    /**
     * Read from a JSON array of strings. It is null, not empty, when the key is absent.
     */
    @SerializedName("offer_terms_and_conditions")
    private List<String> offerTermsAndConditions;

    @SerializedName("terms_and_conditions_subtitle")
    private String termsAndConditionsSubtitle;

    @SerializedName("terms_and_conditions_rallerel_logo")
    private String termsAndConditionsRallerelLogo;

    /**
     * A percentage is stored as text, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("pay_now_percentage")
    private String payNowPercentage;

    @SerializedName("pay_now_text1_part4")
    private String payNowText1Part4;

    @SerializedName("pay_now_text1_part3")
    private String payNowText1Part3;

    @SerializedName("pay_now_text1_part2")
    private String payNowText1Part2;

    @SerializedName("pay_now_text1_part1")
    private String payNowText1Part1;

    @SerializedName("emi_rates_percentage_pop_up_disable")
    private String emiRatesPercentagePopUpDisable;

    /**
     * Kept as a String like the other amounts, with no numeric check or format applied here.
     */
    @SerializedName("available_offer_price")
    private String availableOfferPrice;

    /**
     * The two EMI rates are separate keys and are not combined here.
     */
    @SerializedName("emi_second_percentage")
    private String emiSecondPercentage;

    @SerializedName("emi_one_percentage")
    private String emiOnePercentage;

    @SerializedName("available_offer")
    private String availableOffer;

    @SerializedName("offer_percentage")
    private String offerPercentage;

    @SerializedName("pay_now_percentage_pop_up_disable")
    private String payNowPercentagePopUpDisable;

    @SerializedName("rallerel_app_name_disable")
    private String rallerelAppNameDisable;


}
