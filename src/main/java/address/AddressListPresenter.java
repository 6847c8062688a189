/*
 * Connects the address view to AddressListInteractor. A new interactor runs on the io scheduler
 * for each set of arguments, and onComplete hands the result to a single adapter and then either
 * hides the progress or reports an error.
 */
package address;

import com.zenroro.b2b.myaccount.address.MyAddressAdapter;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.model.MyAddressVO;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.List;

import rx.schedulers.Schedulers;

public class AddressListPresenter extends ProcessorPresenter<MyAddressView,List<MyAddressVO>,MyAddressArguments,AddressListInteractor> {
    MyAddressAdapter adapter;
    @Override
    public void bindView(MyAddressView myAddressView) {
        super.bindView(myAddressView);
        // The adapter is created once and reattached on every bind, so its data survives
        // rebinding.
        if(adapter==null)
            adapter = new MyAddressAdapter(myAddressView.getContentView().getContext());
        myAddressView.getRecyclerView().setAdapter(adapter);


    }

    @Override
    protected void createInteractor(MyAddressArguments arguments) {
        interactor = new AddressListInteractor(arguments, Schedulers.io(),getSubscriber());
    }

    @Override
    protected void onComplete() {
        adapter.setDataprovider(getResult());

        getView().showAddAddressButtons(false);

            // an empty list is reported as error type 2
            if(getResult()==null|| getResult().size()==0)
            {
                // A null or empty result is passed to onFail as error type 2.
                onFail(2,"");
            } else
                getView().hideProgress();


    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onFail(int type, String message) {
        // The error is shown only while a view is attached.
        if(getView()!=null) {
            getView().showError(message, type);

        }

    }


}
