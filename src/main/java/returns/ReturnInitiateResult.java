/*
 * Turns a return or cancellation reply into display text and View visibility values for the
 * confirmation screen. Each of its two constructors fixes every field, and the getters only read
 * them.
 */
package returns;

import android.view.View;

import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;

public class ReturnInitiateResult {

    boolean cancelled;
    String title;
    String subtitle;
    int subtitleVisibility;
    int buttonVisibility;

    /**
     * For returns, both the subtitle and the button are visible. The id is uppercased, so a return
     * id of "r12a" shows as "ID : R12A".
     */
    public ReturnInitiateResult(ReturnResponse response){
        this.title = "Return Initiated!";
        subtitleVisibility = View.VISIBLE;
        buttonVisibility = View.VISIBLE;
        this.subtitle = "ID : " + response.getReturnId().toUpperCase();
        cancelled = false;
    }

    public ReturnInitiateResult(CancelIntiateResponse response, Double amount){
        this.title = "Cancellation Initiated!";
        // The subtitle is hidden but still takes up space when there is nothing to refund. An
        // amount of 0.0 gives INVISIBLE with the text "Refund Amount : 0.0". The button is always
        // GONE for a cancellation.
        subtitleVisibility = amount > 0 ? View.VISIBLE : View.INVISIBLE;
        this.subtitle = "Refund Amount : " + amount;
        buttonVisibility = View.GONE;
        cancelled = true;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getButtonVisibility() {
        return buttonVisibility;
    }

    public int getSubtitleVisibility() {
        return subtitleVisibility;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
