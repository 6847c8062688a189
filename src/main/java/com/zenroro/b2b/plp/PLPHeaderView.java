/*
 * Binds the listing header's view-type radio group and its filter and sort buttons. Each choice is
 * reported by dispatching HEADER_ITEM_VIEW_EVENT with the chosen view id under TYPE, and the first
 * radio choice comes from the LAY_OUT_TYPE preference.
 */
package com.zenroro.b2b.plp;

import com.nnnow.arvind.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.b2b.core.mvp.view.IView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class PLPHeaderView implements IView {

    @BindView(R.id.plp_header_container)
    View mView;
    @BindView(R.id.toggle_view_type_holder)
    RadioGroup toggleContainer;
    @BindView(R.id.grid_layout)
    AppCompatRadioButton list, grid;

    private Unbinder unbinder;
    /**
     * One event and Bundle are reused for every dispatch. TYPE is overwritten each time, so a
     * listener that keeps the event sees later values.
     */
    private final CoreEvent headerEvent = new CoreEvent("HEADER_ITEM_VIEW_EVENT", new Bundle());

    public PLPHeaderView(View container) {
        bindViews(container);
    }

    private void bindViews(View container) {
        unbinder = ButterKnife.bind(this, container);
        toggleContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                headerEvent.getmExtra().putInt("TYPE", checkedId);
                APPNucleus.getmDispatcher().dispatchEvent(headerEvent);
            }
        });

        int viewType = APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", 1);
        // This runs after the listener is attached, so restoring the saved choice dispatches an
        // event whenever it changes the checked button. A missing preference defaults to 1, which
        // checks list.
        if (viewType == 1) {
            list.setChecked(true);
        } else {
            grid.setChecked(true);
        }
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {

    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick
    void onClick(View view) {
        headerEvent.getmExtra().putInt("TYPE", view.getId());
        APPNucleus.getmDispatcher().dispatchEvent(headerEvent);
    }


    @Override
    public void onDestroyView() {
        // A second call fails, because unbinder is null by then.
        unbinder.unbind();
        unbinder = null;
    }

}
