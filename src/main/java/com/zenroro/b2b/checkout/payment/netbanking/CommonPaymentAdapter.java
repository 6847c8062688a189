/*
 * Every row uses one layout. updateView shows either a header title (types 1 and 3) or a checkable
 * option, the text box only for type 6, and an error line when the item has error text. For
 * paymentType 10 the checked state comes from selectedCode; otherwise it comes from the item's own
 * flag. Text typed in any row's box is copied into the shared inputText on every change. A tap on
 * a non-header row builds an event; outside type 10, a close event is dispatched before it.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.ImageRepository;

/**
 * The choices of a payment option (banks, wallets, UPI apps and a typed UPI id) under their headers. A bank or
 * wallet picked goes to the payment step as "BANK_SELECTED_EVENT" (with the option's TYPE) and the list closes;
 * in the UPI list (type 10) a pick is an "OPTION_SELECTED_EVENT" that the list confirms, with the id typed in
 * {@link #inputText}.
 */
public class CommonPaymentAdapter extends AILAdapter.RecyclerAdapter<CommonPaymentAdapter.OptionViewHolder, CommonTransform> {

    private final String picassoTag;
    private final int paymentType;
    /**
     * Starts as "" so the equalsIgnoreCase in updateView has a receiver. It must stay non-null
     * while paymentType is 10.
     */
    private String selectedCode = "";
    /**
     * Shared by every holder's text box; the last edit in any row wins.
     */
    public String inputText = "";

    public CommonPaymentAdapter(Context context, String picassoTag, int paymentType) {
        super(context);
        this.picassoTag = picassoTag;
        this.paymentType = paymentType;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used as the view type; createView inflates the same layout whatever
        // the type.
        return get(position).getType();
    }

    @Override
    protected OptionViewHolder createView(ViewGroup parent, int viewType) {
        return new OptionViewHolder(getLayoutInflater().inflate(R.layout.common_payment_option_item, parent, false));
    }

    @Override
    protected void updateView(OptionViewHolder holder, CommonTransform item, int position) {
        // Types 1 and 3 are headers: they show only the title and take no clicks.
        boolean header = item.getType() == 1 || item.getType() == 3;
        holder.title.setText(item.getTitle());
        holder.title.setVisibility(header ? View.VISIBLE : View.GONE);
        holder.option.setVisibility(header ? View.GONE : View.VISIBLE);
        holder.option.setText(item.getTitle());
        // Example: with paymentType 10, a selectedCode of "abc" checks the item whose code is
        // "ABC". A null item code is never checked.
        holder.option.setChecked(paymentType == 10 ? selectedCode.equalsIgnoreCase(item.getPaymentTypeCode()) : item.isSelected());
        holder.image.setVisibility(header ? View.GONE : item.getImageVisibility());
        // With no URL, no image load is started for this row.
        if (item.getImageUrl() != null) {
            ImageRepository.loadImage(getContext(), item.getImageUrl(), R.color.transparent, holder.image, picassoTag);
        }
        // Only type 6 rows show the text box.
        holder.input.setVisibility(item.getType() == 6 ? View.VISIBLE : View.GONE);
        holder.input.setHint(item.getHintText());
        holder.error.setText(item.getBottomLineErrorText());
        holder.error.setVisibility(item.getBottomLineErrorText() == null ? View.GONE : View.VISIBLE);
        // Headers get a null listener, which clears any listener left on a recycled holder.
        holder.itemView.setOnClickListener(header ? null : v -> onOptionClick(item));
    }

    private void onOptionClick(CommonTransform item) {
        // The picked item goes as DATA and the list's payment type as TYPE.
        CoreEvent event = new CoreEvent(paymentType == 10 ? "OPTION_SELECTED_EVENT" : "BANK_SELECTED_EVENT", new Bundle());
        event.getmExtra().putParcelable("DATA", item);
        event.getmExtra().putInt("TYPE", paymentType);
        if (paymentType != 10) {
            // For bank and wallet lists the close event is sent before the selection event; a
            // type-10 list stays open.
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        }
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    final class OptionViewHolder extends AILAdapter.ViewHolder {

        final TextView title;
        final CheckedTextView option;
        final ImageView image;
        final EditText input;
        final TextView error;

        OptionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            option = itemView.findViewById(R.id.payment_option);
            image = itemView.findViewById(R.id.icon_placeholder);
            input = itemView.findViewById(R.id.input_text);
            error = itemView.findViewById(R.id.error_msg);
            // The watcher is attached once per holder, when it is created, not on each bind.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    inputText = s.toString();
                }
            });
        }
    }
}
