/*
 * Shows ReturnNeftRequest items in a RecyclerView, one return_neft_tile per item, with its account
 * details and checked state. The adapter acts on no tap itself. A tap on a tile, or on its remove
 * control, dispatches an ADAPTER_EVENT carrying the row position and a type code. A listener on
 * the global dispatcher decides what follows.
 */
package com.zenroro.b2b.returns.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class RefundNeftAdapter extends AILAdapter.RecyclerAdapter<RefundNeftAdapter.ViewHolder,ReturnNeftRequest>{



    public RefundNeftAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.return_neft_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, ReturnNeftRequest item, int position) {
        // Every field is set on each bind, so a reused holder shows nothing from its previous
        // item.
        holder.holderName.setText(item.getCustomerName());
        holder.accountNumber.setText(item.getAccountNumber());
        holder.bankName.setText(item.getBankName());
        holder.branchName.setText(item.getBranchName());
        holder.ifscCode.setText(item.getIfscCode());
        holder.accountNature.setText(item.getAccountNature());
        // The checkbox mirrors item.isSelected(); this adapter does not write a tap on it back to
        // the item.
        holder.radioButton.setChecked(item.isSelected());
    }

    public class ViewHolder extends AILAdapter.ViewHolder  {

        @BindView(R.id.acc_holder_name)
        CustomTextView holderName;
        @BindView(R.id.acc_bank_name)
        CustomTextView bankName;
        @BindView(R.id.acc_number)
        CustomTextView accountNumber;
        @BindView(R.id.acc_branch_name)
        CustomTextView branchName;
        @BindView(R.id.acc_ifsc)
        CustomTextView ifscCode;
        @BindView(R.id.acc_nature)
        CustomTextView accountNature;
        @BindView(R.id.acc_radio)
        AppCompatCheckBox radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind attaches the matching holder binding, which fills the fields and
            // hooks the remove click.
            ButterKnife.bind(this, itemView);
            // The whole-row click is registered here by hand, apart from the remove click set by
            // the binding.
            itemView.setOnClickListener((View v) -> onItemClick(v));
        }

        @OnClick
        void onRemoveClick(){
            // Type 12 marks a remove, and type 11 in onItemClick marks a row tap, so the listener
            // can tell them apart.
            sendAdapterEvent(getCurrentPosition(),12);
        }

        private void onItemClick(View v){
            sendAdapterEvent(getCurrentPosition(),11);
        }
    }



    /**
     * The type and position go under the keys "TYPE" and "POSITION". For example, removing the row
     * at position 2 sends TYPE 12 and POSITION 2.
     */
    private void sendAdapterEvent(int position,int type){
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE",type);
        bundle.putInt("POSITION",position);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADAPTER_EVENT",bundle));
    }
}
