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

    @BindView
    RecyclerView recyclerView;
    @BindView
    CustomTextView sourceLabel;
    @BindView
    CustomTextView sourceText;
    @BindView
    CustomTextView refundAmount;
    @BindView
    CustomTextView addNeft1;
    @BindView
    CustomTextView addNeft2;
    @BindView
    NestedScrollView content;

    @OnClick
    void onAddNeftClick(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADD_NEFT_CLICK",null));
    }

    @Override
    protected boolean onRetryButtonClick() {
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
        return false;
    }

    @Override
    protected void showProgress() {
        super.showProgress();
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

        sourceLabel.setVisibility(refundVO.getSourceLabelVisibility());
        sourceText.setVisibility(refundVO.getSourceValueVisibility());
        addNeft1.setVisibility(refundVO.getAddNeft1Visibility());
        addNeft2.setVisibility(refundVO.getAddNeft2Visibility());
    }
}
