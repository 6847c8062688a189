/*
 * Shows the address list as a full-screen dialog and turns list, retry, add, update and close
 * events into operations on the presenter. The parcelled arguments are read in onCreate and used
 * by onBindView to start the first load, set the title and log a screen view. While the fragment
 * is resumed it listens on the app dispatcher for five event types. Each event either changes the
 * shared arguments and calls presenter.load again, or opens an UpdateAddressFragment child dialog.
 * That dialog's result comes back as an ADDRESS_UPDATE event.
 */
package address;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressArguments;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressFragment;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;

public class AddressListFragment extends MViewstatePDialogFragment<LoadingViewState, MyAddressView, AddressListPresenter> {
    /**
     * Parcelled arguments read in onCreate. onEvent changes their type, address id and update body
     * in place before each load, so a later reload, such as a retry, reuses whatever operation was
     * set last.
     */
    MyAddressArguments addressArguments;


    @Override
    public Class<AddressListPresenter> getPresenterClass() {
        return AddressListPresenter.class;
    }

    @Override
    public Class<MyAddressView> getViewClass() {
        return MyAddressView.class;
    }

    /**
     * Stores the arguments under the "ARGUMENTS" key, the same key onCreate reads back.
     */
    public static AddressListFragment newInstance(MyAddressArguments arguments){
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS",arguments);
        AddressListFragment frag = new AddressListFragment();
        frag.setArguments(b);
        return frag;
    }
    @Override
    protected void onBindView() {
        super.onBindView();
        // The progress shown here stays until the presenter's onComplete hides it or shows an
        // error.
        getview().showProgress("");

        presenter.load(addressArguments);
        getview().getClosableTitleView().showTitle(addressArguments.getTitle());
        // view type 50 is the address selection screen
        if(addressArguments.getViewType()!=50)
         NowAnalytics.getInstance().logScreenView(37,null);
        else
            NowAnalytics.getInstance().logScreenView("myacc_add",null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onBindView or onEvent use addressArguments, because both read this field
        // without a null check.
        addressArguments = getArguments().getParcelable("ARGUMENTS");
        setStyle(0, R.style.AppTheme);
    }



    @Override
    public void onEvent(Event event) {
        // Every incoming event is cast to CoreEvent; onResume registers only the five types
        // handled below.
        if(((CoreEvent)event).getType().equals("MY_ADDRESS_ADAPTER_EVENT")){
            Bundle b = ((CoreEvent)event).getmExtra();
            // The position indexes presenter.getResult(), so the adapter's positions must match
            // that list's order.
            int position = b.getInt("POSITION");
            int type = b.getInt("TYPE");
            switch (type){
                case 23:
                    // delete
                    addressArguments.setType(23);
                    addressArguments.setAddressId(presenter.getResult().get(position).getAddressId());
                    getview().showProgress("");

                    presenter.load(addressArguments);
                    break;
                case 22:
                    // edit
                    addressArguments.setType(22);
                    // Edit does not reload here; the reload happens when the dialog's result
                    // arrives as an ADDRESS_UPDATE event.
                    showEditAddressDialog(presenter.getResult().get(position).getRaw());

                    break;
                case 24:
                    // set as default
                    addressArguments.setType(24);
                    addressArguments.setAddressId(presenter.getResult().get(position).getAddressId());
                    getview().showProgress("");

                    presenter.load(addressArguments);
                    break;
                case 25:
                    // select
                    if(addressArguments.getViewType()!=50){
                        AccShippingAddress address = presenter.getResult().get(position).getRaw();
                        Bundle b1 = new Bundle();
                        b1.putParcelable("RESULT", address);
                        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADDRESS_SELECTION_EVENT", b1));
                        dismiss();
                    }
                    break;
            }

        } else if(((CoreEvent)event).getType().equals("ADD_ADDRESS_CLICK_EVENT")){
            showAddAddressDialog();
        } else if(((CoreEvent)event).getType().equals("RETRY_BUTTON_CLICK")){
            getview().showProgress("");
            presenter.load(addressArguments);

        }else if(((CoreEvent)event).getType().equals("ADDRESS_UPDATE")){
            UpdateAddressResult result = (UpdateAddressResult) ((CoreEvent) event).getmExtra().getParcelable("RESULT");
            // For view types other than 49 the change is applied to the local list. A non-null
            // oldId becomes an edit (type 22) that replaces that id, and a null oldId becomes an
            // add (type 21). For view type 49 the arguments switch to a plain fetch (type 20), and
            // only this branch shows progress first.
            if(addressArguments.getViewType()!=49) {
                if (result.getOldId() != null) {
                    addressArguments.setType(22);
                    addressArguments.setAddressId(result.getOldId());
                } else
                    addressArguments.setType(21);
                addressArguments.setUpdateBody(result.getAddress());
            }else {
                addressArguments.setType(20);
                getview().showProgress("");
            }
            presenter.load(addressArguments);
        }else if(((CoreEvent)event).getType().equals("CLOSE_ADDRESS_EVENT"))
        {
            dismiss();
        }
    }


    private void showAddAddressDialog() {
        Bundle b = new Bundle();
        // Empty UpdateAddressArguments open the dialog in add mode. The edit dialog instead
        // receives the address and a title, and it gets no AppTheme style.
        b.putParcelable("ARGUMENTS", new UpdateAddressArguments());

        UpdateAddressFragment frag = new UpdateAddressFragment();

        frag.setArguments(b);
        frag.setStyle(0, R.style.AppTheme);
        frag.show(getChildFragmentManager(), "AddAddress");
    }

    private void showEditAddressDialog( AccShippingAddress address) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", new UpdateAddressArguments(address,"Edit Address"));

        UpdateAddressFragment frag = new UpdateAddressFragment();

        frag.setArguments(b);
        frag.show(getChildFragmentManager(), "Edit");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registrations in onResume, so events dispatched while the fragment is paused
        // are not handled.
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
}
