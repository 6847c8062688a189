/*
 * Holds what the confirmation screen shows after a return or cancellation is submitted: a title,
 * visibility constants for the main text and the ID line, the ID text and a cancellation flag.
 * Each constructor sets these from its server response, and the getters only read them back.
 */
package com.zenroro.b2b.returns.initiate;

import android.view.View;

import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;

public class InitiateVO {
    String title;
    int mainTextVisibility;
    int idVisibility;
    String id;
    boolean isCancellation;

    public InitiateVO(ReturnResponse result) {
        this.title = "Return Initiated!";
        this.mainTextVisibility = View.VISIBLE;
        this.idVisibility = View.VISIBLE;
        this.id = "ID : " + result.getReturnId().toUpperCase();
        this.isCancellation = false;
    }

    public InitiateVO(CancelIntiateResponse cancellation, Double totalRefund) {
        this.title = "Cancellation Initiated!";
        // The main text is shown only when the refund is above zero; a refund of 0.0 gives
        // INVISIBLE, which keeps its space. The id field stays null here.
        mainTextVisibility = (totalRefund > 0) ? View.VISIBLE : View.INVISIBLE;
        idVisibility = View.GONE;
        this.isCancellation = true;
    }

    public int getMainTextVisibility() {
        return mainTextVisibility;
    }

    public int getIdVisibility() {
        return idVisibility;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancellation() {
        return isCancellation;
    }
}
