package com.zenroro.b2b.checkout.payment.transforms;

/**
 * The "total amount payable" row over the payment options: its title and the amount as shown.
 */
public class AmountListItem extends PaymentListTransformAbstract<String> {

    /**
     * Empty constructor; the row's title and amount are filled in afterwards.
     */
    public AmountListItem() {
    }
}
