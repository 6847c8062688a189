/*
 * Maps each product-page action to a fixed integer code, which getValue returns.
 */
package com.zenroro.b2b.utils;

public class PDPUtils {
    public enum PDPAction {
        PDP_FAV(100), PDP_CHECKOUT(110), PDP_BAG(200), PDP_PIN_SUG(210), PDP_BUY_NOW(300),
        PDP_SIZE_ADD2BAG(400), PDP_SIZE_CHECKOUT(410), PDP_SIZE_QTY(420), PDP_SIZE_PIN(430);
        private int action;
        PDPAction(int action) {
            this.action = action;
        }
        public int getValue() {
            return action;
        }
    }
}
