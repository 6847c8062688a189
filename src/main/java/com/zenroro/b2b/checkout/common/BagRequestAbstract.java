/*
 * Describes one bag request: which operation to run, the typed body that carries its data, and a
 * flag for promotion handling. An interactor reads the type to choose which call to make.
 */
package com.zenroro.b2b.checkout.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BagRequestAbstract<I, T extends BagRequestBodyAbstract<I>> {

    public static final int UPDATE = 1, FETCH = 2, REMOVE = 3;
    /**
     * Starts at 0, which matches none of the three constants, so an unset type falls to the
     * interactor's default branch, which fetches.
     */
    private int type = 0;
    protected T requestBody;
    private boolean isApplicablePromotions;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(T requestBody) {
        this.requestBody = requestBody;
    }

    public boolean isApplicablePromotions() {
        return isApplicablePromotions;
    }

    public void setApplicablePromotions(boolean applicablePromotions) {
        isApplicablePromotions = applicablePromotions;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {

    }
}
