package com.zenroro.b2b.returns.initiate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

/**
 * The last step of a return or cancellation: while the request is sent, its progress; then its title, the return
 * id and where the mail goes. The done button closes it ("RETURN_INITIATE_CLOSE"); after an error the retry button
 * sends the request again ("RETURN_INITIATE_RETRY").
 */
public class ReturnInitiateView extends ProgressView<View> {

    View contentMain;
    CustomTextView title;
    CustomTextView returnId;
    CustomTextView returnMailerDescription;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        // Must run first, since the lookups below read view.
        super.createView(inflater, parent);
        title = view.findViewById(R.id.title);
        returnId = view.findViewById(R.id.return_id);
        returnMailerDescription = view.findViewById(R.id.return_mailer_description);
        view.findViewById(R.id.done_button).setOnClickListener(
                v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETURN_INITIATE_CLOSE", null)));
    }

    @Override
    public View getContentView() {
        // Looked up on the first call and kept; later calls return the same view.
        if (contentMain == null) {
            contentMain = view.findViewById(R.id.content_main);
        }
        return contentMain;
    }

    @Override
    protected int getLayout() {
        return R.layout.return_initiate_layout;
    }

    /**
     * The request is resent by whoever listens for RETURN_INITIATE_RETRY; this view only reports
     * the tap.
     */
    @Override
    protected boolean onRetryButtonClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETURN_INITIATE_RETRY", null));
        return true;
    }

    /**
     * Returns false in every state, including while the request is in progress.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
