/*
 * Exposes string resource identifiers as named int constants, for resource lookups such as
 * getString. Each field is a blank final, so it can be neither read before class initialization
 * completes nor reassigned afterwards. The class is final and has no instance members; only its
 * static fields are meant to be used.
 */
package app.rallerel.res;

public final class RallerelStringIds {
    public static final int pay_now;
    public static final int t_and_c;
    public static final int third_month;
    public static final int one_third;
    public static final int just_pay;
    public static final int as_downpayment_now;
    public static final int flat_percentage;
    public static final int cashback_and_t_and_c;
    public static final int app_name;
    public static final int add_products_to_cart;
    public static final int zero_percent_interest_installments;
    public static final int bullet;
    public static final int step_2;
    public static final int select;
    public static final int rs_amount;
    public static final int at_payment_screen;
    public static final int two_minute_online_order;
    public static final int no_hidden_charges;
    public static final int step_3;
    public static final int two_minute_online_process;
    public static final int payment_string;
    public static final int credit_card_not_required;
    public static final int please_give_camera_permission_without_that_we_cannot;
    public static final int step_1;
    public static final int emi_plans;
    public static final int notification_error_ssl_cert_invalid;
    public static final int disable_payment_string;

    static {
        // Each declared field needs exactly one assignment in this block, or the class will not
        // compile. The assignment order here differs from the declaration order, which is harmless
        // because no assignment reads another field. Adding a string means declaring its field
        // above and assigning it here. The values must match the identifiers that resource lookups
        // expect, because nothing in this class checks them.
        pay_now = 2131952070;
        t_and_c = 2131952194;
        third_month = 2131952202;
        one_third = 2131952051;
        just_pay = 2131951893;
        as_downpayment_now = 2131951675;
        flat_percentage = 2131951858;
        cashback_and_t_and_c = 2131951704;
        app_name = 2131951664;
        add_products_to_cart = 2131951652;
        zero_percent_interest_installments = 2131952261;
        bullet = 2131951693;
        step_2 = 2131952178;
        select = 2131952145;
        rs_amount = 2131952131;
        at_payment_screen = 2131951676;
        two_minute_online_order = 2131952213;
        no_hidden_charges = 2131952034;
        step_3 = 2131952179;
        two_minute_online_process = 2131952214;
        credit_card_not_required = 2131951776;
        please_give_camera_permission_without_that_we_cannot = 2131952089;
        step_1 = 2131952177;
        emi_plans = 2131951806;
        notification_error_ssl_cert_invalid = 2131952043;
        payment_string = 2131952075;
        disable_payment_string = 2131951795;
    }
}
