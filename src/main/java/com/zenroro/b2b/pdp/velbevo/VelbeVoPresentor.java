/*
 * The presenter for the fit-guide screen. It runs VelbeVoInteractor on the IO scheduler. Once a
 * result exists, it loads the chart image, fills the size list, and fills the grid with cm or inch
 * columns depending on the cm radio button. While bound it listens for unit-change and retry
 * events. A unit change swaps the grid's data provider without fetching again, and retry reloads
 * with the interactor's current params. Listeners added in bindView are removed in unBindView.
 */
package com.zenroro.b2b.pdp.velbevo;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.InteractorPresenter;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.ImageRepository;

import rx.schedulers.Schedulers;

public class VelbeVoPresentor extends InteractorPresenter<VelbeVoView,VelbeVoVOTransform,VelbeVoParams, VelbeVoInteractor> implements EventListener {




    private VelbeVoColumnAdapter mSizeListAdapter;

    private VelbeVoAdapter mRecyclerAdapter;

    @Override
    protected void upDateView() {
        // Does nothing until there is a result with a size list, so nothing is drawn before the
        // first successful load.
        if(getResult()!=null && getResult().getmSizeList()!=null) {
            ImageRepository.loadImage(getView().getView().getContext(),
                    getResult().getImageUrl(), ProductView.getPlaceholderColor(0),((VelbeVoView) getView()).sizeChartImage,picassoTag);
            // The size list uses the fit_guide_cell layout, while grid cells use
            // fit_guide_data_cell.
            mSizeListAdapter = new VelbeVoColumnAdapter(getView().getContentView().getContext(),getResult().getmSizeList(),R.layout.fit_guide_cell);
            ((VelbeVoView) getView()).sizeListView.setAdapter(mSizeListAdapter);
            // The starting unit comes from the radio button's state when the view is updated;
            // later switches arrive as METRIC_CHANGE events.
            if(((VelbeVoView) getView()).cmRadio.isChecked()) {
                mRecyclerAdapter = new VelbeVoAdapter(getView().getContentView().getContext(), getResult().getmList());
            } else {
                mRecyclerAdapter = new VelbeVoAdapter(getView().getContentView().getContext(), getResult().getmInchList());
            }
            ((VelbeVoView)getView()).sizeDataRecyclerView.setAdapter(mRecyclerAdapter);

            getView().getContentView().invalidate();
        }
    }

    @Override
    protected void createInteractor(VelbeVoParams params) {
        interactor = new VelbeVoInteractor(params,Schedulers.io(),getSubscriber());
    }

    @Override public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener("METRIC_CHANGE_CM", this);
        APPNucleus.getmDispatcher().removeEventListener("METRIC_CHANGE_INCH", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void bindView(VelbeVoView view) {
        super.bindView(view);
        APPNucleus.getmDispatcher().addEventListener("METRIC_CHANGE_CM", this);
        APPNucleus.getmDispatcher().addEventListener("METRIC_CHANGE_INCH", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {


        switch (event.getType()) {
            case "METRIC_CHANGE_CM": {
                // Ignored until upDateView has created the grid adapter and a result exists.
                if(getResult()  != null && mRecyclerAdapter != null) {
                    AppLogger.debug("VelbeVoFrag", "cm");
                    AppLogger.debug("VelbeVoFrag", getResult().getmList().toString());

                    // Only the data provider changes; the adapter and the size list stay as they
                    // are.
                    mRecyclerAdapter.setDataprovider(getResult().getmList());

                }
                break;
            }
            case "METRIC_CHANGE_INCH": {
                if(getResult()  != null && mRecyclerAdapter != null) {
                    AppLogger.debug("VelbeVoFrag", "inch");
                    AppLogger.debug("VelbeVoFrag", getResult().getmInchList().toString());
                    mRecyclerAdapter.setDataprovider(getResult().getmInchList());

                }
                break;
            }
            case "RETRY_BUTTON_CLICK": {
                // After a failed fetch the params' isUpadated flag is still true, so this reload
                // goes to the network.
                load(interactor.getParam());
            }
        }

    }
}
