/*
 * Presents the fit guide. It loads VelbeVoContent through an interactor on the io scheduler, then
 * fills the chart image, the header list and a column table of size rows. Between bindView and
 * unBindView it listens for unit-change and retry events. A unit change swaps the rows shown in
 * the existing column adapter, and a retry reloads with the interactor's stored params.
 */
package com.zenroro.b2b.pdp.velbevo;

import app.core.EventLogger;
import com.zenroro.b2b.utils.ImageRepository;
import app.velbevo.VelbeVoColumnAdapter;
import app.velbevo.VelbeVoContent;
import app.velbevo.VelbeVoDataAdapter;
import app.velbevo.VelbeVoInteractor;
import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;

import com.zenroro.b2b.core.mvp.presenter.InteractorPresenter;
import com.zenroro.b2b.plp.AbstractProductView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import rx.schedulers.Schedulers;

public class VelbeVoPresenter extends InteractorPresenter<VelbeVoView, VelbeVoContent, VelbeVoParams, VelbeVoInteractor>
        implements EventListener{

    /**
     * This adapter is created in upDateView and reused by the unit events, so it is null until the
     * first result is shown.
     */
    private VelbeVoColumnAdapter columnAdapter;

    private VelbeVoDataAdapter dataAdapter;

    @Override
    protected void upDateView() {
        // Nothing is rendered until a result with a master image arrives. Without that image, the
        // tables are skipped as well.
        if(getResult() != null && getResult().getMasterImage() != null) {
            // The placeholder color uses index 0 while the image loads, and the request carries
            // the presenter's Picasso tag.
            ImageRepository.loadImage(getView().getView().getContext(),getResult().getMasterImage(),AbstractProductView.getPlaceholderColor(0),getView().sizeChartImage,picassoTag);
            dataAdapter = new VelbeVoDataAdapter(getView().getContentView().getContext(), getResult().getHeaders(),com.nnnow.arvind.R.layout.fit_guide_cell);
            getView().sizeListView.setAdapter(dataAdapter);
            // The starting unit follows the cm radio, and anything other than cm shows inch rows.
            if(getView().cmRadio.isChecked()) {
                columnAdapter = new VelbeVoColumnAdapter (getView().getContentView().getContext(), getResult().getCmRows());
            }

            else{
                columnAdapter = new VelbeVoColumnAdapter(getView().getContentView().getContext(), getResult().getInchRows());
            }
            getView().sizeDataRecyclerView.setAdapter(columnAdapter);
            // invalidate asks the content view to redraw with the new adapters.
            getView().getContentView().invalidate();
        }
    }

    @Override
    public void bindView(VelbeVoView view) {
        super.bindView(view);
        // Each listener added here is removed in unBindView, which keeps the registrations
        // balanced across rebinds.
        APPNucleus.getmDispatcher().addEventListener("METRIC_CHANGE_CM", this);
        APPNucleus.getmDispatcher().addEventListener("METRIC_CHANGE_INCH", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void createInteractor(VelbeVoParams request) {
        // The interactor keeps the request, and retry later reads it back through getParam.
        interactor = new VelbeVoInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    public void onEvent(Event event) {

        switch (event.getType()){
            case "METRIC_CHANGE_CM":
                // Unit changes before the first render are ignored, because the column adapter
                // does not exist yet.
                if(getResult() != null && columnAdapter != null) {
                    EventLogger.logDebug("VelbeVoFrag", "cm");
                    EventLogger.logDebug("VelbeVoFrag", getResult().getHeaders().toString());
                    // The adapter is kept and only its data provider is swapped, so the unit can
                    // change without rebuilding the table.
                    columnAdapter.setDataprovider(getResult().getCmRows());
                }
                break;
            case "METRIC_CHANGE_INCH":
                if(getResult() != null && columnAdapter != null) {
                    EventLogger.logDebug("VelbeVoFrag", "inch");
                    EventLogger.logDebug("VelbeVoFrag", getResult().getInchRows().toString());
                    columnAdapter.setDataprovider(getResult().getInchRows());
                }
                break;
            case "RETRY_BUTTON_CLICK":
                // A retry needs an interactor, so load must have run at least once before this
                // event arrives.
                load((VelbeVoParams) interactor.getParam());
                break;
        }
    }

    @Override
    public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener("METRIC_CHANGE_CM", this);
        APPNucleus.getmDispatcher().removeEventListener("METRIC_CHANGE_INCH", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }
}
