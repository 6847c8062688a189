/*
 * Lists return methods, each with a check box, title, description, address and optional change and
 * select-address links. updateView copies one ReturnMethodVO into a row. Clicks do not change the
 * data here: each sends ADAPTER_EVENT with a TYPE and the row's POSITION through the app-wide
 * dispatcher, and the listener of that event decides what changes.
 */
package com.zenroro.b2b.returns.method;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * The ways to return an item: a tap on a method chooses it ("ADAPTER_EVENT" of type 7), its change button
 * (type 8) and its select-address button (type 9) ask for another pickup address.
 */
public class ReturnMethodAdapter extends AILAdapter.RecyclerAdapter<ReturnMethodAdapter.ViewHolder, ReturnMethodVO> {

    public ReturnMethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.return_method_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, ReturnMethodVO item, int position) {
        // The check state comes from the item each time the row is bound, so a toggle from a tap
        // lasts only until the row is bound again.
        holder.radio.setChecked(item.isSelected());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.addressTitle.setText(item.getAddressTitle());
        holder.address.setText(item.getAddress());
        holder.addressTitle.setVisibility(item.getAddressVisibility());
        holder.address.setVisibility(item.getAddressVisibility());
        // The change link appears only alongside a visible address. For example, address GONE with
        // changeVisibility VISIBLE gives GONE, and address VISIBLE with changeVisibility VISIBLE
        // gives VISIBLE.
        holder.change.setVisibility(item.getAddressVisibility() == View.VISIBLE ? item.getChangeVisibility() : View.GONE);
        holder.selectAddress.setVisibility(item.getSelectAddressVisibility());
    }

    /**
     * Static because it needs no adapter state. The Bundle carries TYPE (7, 8 or 9) and POSITION.
     */
    private static void sendAdapterEvent(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putInt("POSITION", position);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADAPTER_EVENT", bundle));
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        final AppCompatCheckBox radio;
        final TextView title;
        final TextView description;
        final TextView addressTitle;
        final TextView address;
        final TextView change;
        final TextView selectAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.return_method_radio);
            title = itemView.findViewById(R.id.return_method_title);
            description = itemView.findViewById(R.id.return_method_description);
            addressTitle = itemView.findViewById(R.id.return_method_address_title);
            address = itemView.findViewById(R.id.return_method_address);
            change = itemView.findViewById(R.id.return_method_change);
            selectAddress = itemView.findViewById(R.id.return_method_select_address);
            // The listeners are set once per holder and ask for the position at click time, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(v -> sendAdapterEvent(getCurrentPosition(), 7));
            // A tap on the check box sends the same type 7 as a tap on the row, so both choose the
            // method the same way.
            radio.setOnClickListener(v -> sendAdapterEvent(getCurrentPosition(), 7));
            change.setOnClickListener(v -> sendAdapterEvent(getCurrentPosition(), 8));
            selectAddress.setOnClickListener(v -> sendAdapterEvent(getCurrentPosition(), 9));
        }
    }
}
