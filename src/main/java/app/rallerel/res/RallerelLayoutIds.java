/*
 * Exposes layout resource identifiers as named int constants. Each blank final field gets its
 * value once in the static block, which runs when the class is first initialized.
 */
package app.rallerel.res;

public final class RallerelLayoutIds {
    public static final int activity_main;
    public static final int rallerel_info_layout;
    public static final int dialog_rallerel_html_web_view;
    public static final int activity_new_checkout_webview;
    public static final int include_t_and_c_layout;
    public static final int rallerel_info_nnnow_layout;
    public static final int activity_rallerel_order_checkout;
    public static final int item_terms_and_condition;
    public static final int dilog_rallerel;

    /**
     * Every field above must be assigned exactly once here or the class will not compile; the
     * assignment order does not matter.
     */
    static
    {
        rallerel_info_layout = 2131558920;
        activity_rallerel_order_checkout = 2131558440;
        item_terms_and_condition = 2131558575;
        activity_new_checkout_webview = 2131558436;
        rallerel_info_nnnow_layout = 2131558921;
        include_t_and_c_layout = 2131558574;
        dilog_rallerel = 2131558544;
        activity_main = 2131558434;
        dialog_rallerel_html_web_view = 2131558543;
    }
}
