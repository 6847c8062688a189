/*
 * Builds a new ChooseAddressInteractor on the io scheduler for each load and owns the adapter
 * attached to the view's recycler. On completion it gives the result to the adapter, hides the
 * add-address buttons, and shows error code 2 for an empty list or hides progress otherwise.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.address.MyAddressAdapter;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.model.MyAddressVO;

import java.util.List;

import rx.schedulers.Schedulers;

public class ChooseAddressPresenter extends ProcessorPresenter<MyAddressView, List<MyAddressVO>, MyAddressArguments, ChooseAddressInteractor> {
    MyAddressAdapter adapter;


    @Override
    protected void createInteractor(MyAddressArguments args) {
        interactor = new ChooseAddressInteractor(args, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    public void bindView(MyAddressView view) {
        super.bindView(view);
        // The adapter is created once and reused when the view is bound again, so the shown data
        // survives a rebind.
        if (adapter == null) adapter = new MyAddressAdapter(view.getContentView().getContext());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void onFail(int code, String error) {
        if (getView() != null) {
            getView().showError(error, code);
        }
    }

    @Override
    protected void onComplete() {
        // The adapter holds the same list object the interactor edits, which the dialog indexes by
        // row position.
        adapter.setDataprovider(getResult());
        getView().showAddAddressButtons(false);
        if (getResult().size() == 0) {
            onFail(2, "");
        } else {
            getView().hideProgress();
        }
    }
}
