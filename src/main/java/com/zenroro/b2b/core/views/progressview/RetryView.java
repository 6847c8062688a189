/*
 * Wraps the retry holder view from ProgressView: it shows a server error message and animates the
 * holder in and out by scale. Each move also dispatches a CoreEvent so that other listeners can
 * react to the panel's position.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class RetryView extends BaseView {

    @BindView(R.id.server_error)
    CustomTextView error;

    public RetryView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void setError(String message) {
        error.setText(message);
    }

    public void moveDown() {
        // Scaling to 0 leaves visibility and layout space unchanged; only the drawing shrinks.
        view.animate()
                .scaleY(0)
                .scaleX(0);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MOVE_DELIGHT_DOWN_EVENT", null));
    }

    public void moveUp() {
        view.animate()
                .scaleY(1)
                .scaleX(1);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MOVE_DELIGHT_UP_EVENT", null));
    }

    /**
     * Undoes the bottom margin that ProgressView sets to the action bar height; the cast needs
     * layout params with margins.
     */
    public void resetBottomMargin(){
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.bottomMargin = 0;
        view.setLayoutParams(mlp);
    }
}
