/*
 * Shows a full-screen dialog that lists the user's addresses, loads them through
 * ChooseAddressPresenter, and acts on events from the app-wide dispatcher while the dialog is
 * resumed. Row events from the adapter can pick, delete, make default or edit an address. Picking
 * dispatches ADDRESS_SELECTION_EVENT with the raw address and closes the dialog. Adding and
 * editing open UpdateAddressFragment as a child dialog, and its ADDRESS_UPDATE result is written
 * back into the shared arguments before a reload. Every action works by changing the type and
 * address id on the one arguments object and then calling presenter.load again.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressArguments;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressFragment;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;

public class ChooseAddressDialog extends MViewstatePDialogFragment<LoadingViewState, MyAddressView, ChooseAddressPresenter> {

    /**
     * Request object shared by every load; each handler overwrites its type, address id or update
     * body, so the last action's values remain set for the next load.
     */
    MyAddressArguments arguments;

    /**
     * Parcels the arguments under the "ARGUMENTS" key, which onCreate reads back, so they survive
     * the fragment being recreated.
     */
    public static ChooseAddressDialog newInstance(MyAddressArguments arguments) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        ChooseAddressDialog fragment = new ChooseAddressDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<MyAddressView> getViewClass() {
        return MyAddressView.class;
    }

    @Override
    public Class<ChooseAddressPresenter> getPresenterClass() {
        return ChooseAddressPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments().getParcelable("ARGUMENTS");
        // Style 0 with the app theme makes the dialog use the full app theme; setStyle only takes
        // effect when called before the dialog is built, which is why it is here in onCreate.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Progress is shown before each load; the presenter's onComplete or onFail replaces it
        // with the list or an error.
        getview().showProgress("");
        presenter.load(arguments);
        getview().getClosableTitleView().showTitle(arguments.getTitle());
        // view type 50 is the my-account address view
        if (arguments.getViewType() != 50) {
            NowAnalytics.getInstance().logScreenView(37, null);
        } else {
            NowAnalytics.getInstance().logScreenView("myacc_add", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same five listeners that onResume adds, so events are only handled while the
        // dialog is in front and no listener is registered twice after a pause and resume.
        APPNucleus.getmDispatcher().removeEventListener("MY_ADDRESS_ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_UPDATE", this);
        APPNucleus.getmDispatcher().removeEventListener("ADD_ADDRESS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_ADDRESS_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MY_ADDRESS_ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_UPDATE", this);
        APPNucleus.getmDispatcher().addEventListener("ADD_ADDRESS_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_ADDRESS_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The cast assumes every event for these five types is a CoreEvent with an extras bundle.
        CoreEvent coreEvent = (CoreEvent) event;
        if (coreEvent.getType().equals("MY_ADDRESS_ADAPTER_EVENT")) {
            // POSITION is an index into presenter.getResult(), the same list the adapter was
            // given, so the lookups below depend on the two being in step.
            int position = coreEvent.getmExtra().getInt("POSITION");
            int type = coreEvent.getmExtra().getInt("TYPE");
            switch (type) {
                case 25:
                    // Selecting a row only returns a result outside the my-account view; there the
                    // tap does nothing.
                    if (arguments.getViewType() != 50) {
                        AccShippingAddress shippingAddress = presenter.getResult().get(position).getRaw();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RESULT", shippingAddress);
                        APPNucleus.getmDispatcher()
                                .dispatchEvent(new CoreEvent("ADDRESS_SELECTION_EVENT", bundle));
                        dismiss();
                    }
                    break;

                case 23:
                    // Delete: the interactor calls the delete API for this id and then removes it
                    // from both lists.
                    arguments.setType(23);
                    arguments.setAddressId(presenter.getResult().get(position).getAddressId());
                    getview().showProgress("");
                    presenter.load(arguments);

                    break;

                case 24:
                    // Make default: the interactor calls the API, clears the old default and swaps
                    // in the returned address at the same position.
                    arguments.setType(24);
                    arguments.setAddressId(presenter.getResult().get(position).getAddressId());
                    getview().showProgress("");
                    presenter.load(arguments);
                    break;

                case 22:
                    // Type 22 is set here, but the list is only changed when ADDRESS_UPDATE
                    // arrives, and that handler sets the type again.
                    arguments.setType(22);
                    AccShippingAddress address = presenter.getResult().get(position).getRaw();
                    pushEditAddress(address);
                    break;
            }
        } else if (coreEvent.getType().equals("ADD_ADDRESS_CLICK_EVENT")) {
            pushAddAddress();
        } else if (coreEvent.getType().equals("RETRY_BUTTON_CLICK")) {
            getview().showProgress("");
            presenter.load(arguments);
        } else if (coreEvent.getType().equals("ADDRESS_UPDATE")) {
            // RESULT carries the saved address and, for an edit, the id of the address it
            // replaces.
            UpdateAddressResult result = coreEvent.getmExtra().getParcelable("RESULT");

            // returns view reloads the whole list
            if(arguments.getViewType() == 49) {
                arguments.setType(20);
                getview().showProgress("");
                presenter.load(arguments);
                return;
            }

            // A non-null old id means an edit: type 22 removes that id and puts the new address
            // first; otherwise type 21 adds it to the front. Unlike the other paths, no progress
            // is shown before this load.
            if (result.getOldId() != null) {
                arguments.setType(22);
                arguments.setAddressId(result.getOldId());
            } else {
                arguments.setType(21);
            }
            arguments.setUpdateBody(result.getAddress());
            presenter.load(arguments);
        } else if (coreEvent.getType().equals("CLOSE_ADDRESS_EVENT")) {
            dismiss();
        }
    }

    /**
     * Opens the edit form pre-filled with the address and titled "Edit Address", as a child dialog
     * tagged "Edit"; it is shown without the full-screen style used for adding.
     */
    private void pushEditAddress(AccShippingAddress address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", new UpdateAddressArguments(address, "Edit Address"));
        UpdateAddressFragment fragment = new UpdateAddressFragment();
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "Edit");
    }

    /**
     * Opens an empty form as a child dialog in the full app theme, tagged "AddAddress".
     */
    private void pushAddAddress() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", new UpdateAddressArguments());
        UpdateAddressFragment fragment = new UpdateAddressFragment();
        fragment.setArguments(bundle);
        fragment.setStyle(0, R.style.AppTheme);
        fragment.show(getChildFragmentManager(), "AddAddress");
    }
}
