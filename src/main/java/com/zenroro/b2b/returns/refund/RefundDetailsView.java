/*
 * Shows a refund summary. bindRefund copies the amount, the source label and source value, and the
 * visibilities of those fields and of two add-NEFT buttons from a RefundVO. Both buttons dispatch
 * the same ADD_NEFT_CLICK event with no payload. Showing and hiding progress are mirrored as
 * LOADING and LOAD_COMPLETE dispatcher events.
 */
package com.zenroro.b2b.returns.refund;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class RefundDetailsView extends ProgressView<NestedScrollView> {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.source_label)
    CustomTextView sourceLabel;
    @BindView(R.id.source_text)
    CustomTextView sourceText;
    @BindView(R.id.refund_amount)
    CustomTextView refundAmount;
    @BindView(R.id.add_neft_btn_1)
    CustomTextView addNeft1;
    @BindView(R.id.add_neft_btn_2)
    CustomTextView addNeft2;
    @BindView(R.id.content_main)
    NestedScrollView content;

    @OnClick
    void onAddNeftClick(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADD_NEFT_CLICK",null));
    }

    @Override
    protected boolean onRetryButtonClick() {
        // Retry only hides progress and reports the click as handled (true); it starts no request
        // itself.
        hideProgress();
        return true;
    }

    @Override
    protected void setRetryViewMargin() {

    }

    @Override
    protected int getLayout() {
        return R.layout.return_refund_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back is never consumed here.
        return false;
    }

    @Override
    protected void showProgress() {
        super.showProgress();
        // LOADING is sent after super.showProgress, the reverse of the order in ReasonView.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOADING",null));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE",null));
    }

    @Override
    public NestedScrollView getContentView() {
        return content;
    }

    public void bindRefund(RefundVO refundVO) {
        refundAmount.setText(refundVO.getRefundAmount());
        sourceLabel.setText(refundVO.getSourceLabel());
        sourceText.setText(refundVO.getSourceValue());

        // The RefundVO's values decide which source fields and which add-NEFT buttons appear.
        sourceLabel.setVisibility(refundVO.getSourceLabelVisibility());
        sourceText.setVisibility(refundVO.getSourceValueVisibility());
        addNeft1.setVisibility(refundVO.getAddNeft1Visibility());
        addNeft2.setVisibility(refundVO.getAddNeft2Visibility());
    }
}
