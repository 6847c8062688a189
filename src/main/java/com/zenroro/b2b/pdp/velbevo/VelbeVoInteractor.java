/*
 * Fetches a size chart by id through the UI API client and reshapes it for display. The response's
 * cm and inch tables are lists of rows, each row a list of cells with an attribute and a value.
 * Both tables are turned into columns whose first cell is the attribute header. The first cm
 * column becomes the size list, and the remaining cm and inch columns become the two data grids. A
 * result from an earlier run is returned without a network call unless the params are flagged as
 * updated.
 */
package com.zenroro.b2b.pdp.velbevo;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.velbevo.VelbeVo;
import com.zenroro.b2b.model.velbevo.VelbeVoResponse;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class VelbeVoInteractor extends AbstractProcessor<VelbeVoVOTransform, VelbeVoParams> {


    public VelbeVoInteractor(VelbeVoParams param, Scheduler scheduler, Subscriber<VelbeVoVOTransform> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected VelbeVoVOTransform process(VelbeVoParams param) throws InteractionException {

        // VelbeVoParams starts with isUpadated true, so the first call for a params object always
        // fetches.
        if (result != null && !param.isUpadated) {
            return result;
        }
        final Response<VelbeVoResponse> response = execute(APPNucleus.getUiAPIClient().getVelbeVo(param.mSizeChartId));

        // The flag is cleared only after execute returns. If execute throws, the flag stays true
        // and the next load fetches again.
        param.setUpadated(false);
        return transform(response.body().getData().getData());
    }

    /**
     * For example, cm rows [[Size S, Chest 90], [Size M, Chest 95]] become columns [[Size, S, M],
     * [Chest, 90, 95]]. The first column is the size list and [[Chest, 90, 95]] is the cm grid.
     */
    private VelbeVoVOTransform transform(VelbeVo response) {
        AppLogger.debug("FitGuidInter", "transform " + response);

        final VelbeVoVOTransform result = new VelbeVoVOTransform();
        result.setImageUrl(response.getMasterImage());
        List<List<VelbeVoCellVO>> list = getTransformedCmList(response);

        result.setmSizeList(list.get(0));
        // Removing the size column shifts the others down, so mList holds only measurement
        // columns.
        list.remove(0);

        result.setmList(list);

        List<List<VelbeVoCellVO>> inchList = getTransformedInchList(response);
        // The inch table's first column is dropped too, because the size list comes from the cm
        // table alone.
        inchList.remove(0);
        result.setmInchList(inchList);
        // This recolours every cell in the size column, values included, to the secondary colour
        // that the header cell already has.
        for (VelbeVoCellVO vo: result.getmSizeList()) {
            vo.setBackgroundColor(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor ));
        }

        // Keeps the raw inch rows alongside the transposed grids.
        result.originalInchList = response.getMeasurements().getInch();

        AppLogger.debug("VelbeVoInte", result.toString());
        return result;
    }

    /**
     * Sets up one column for each cell in the first cm row. The table must not be empty, and no
     * later row may have more cells than the first, or get(j) goes out of bounds. Each value cell
     * gets the card background, and each header cell gets the secondary colour.
     */
    private List<List<VelbeVoCellVO>> getTransformedCmList(VelbeVo response) {
        List<List<VelbeVoCellVO>> list = new ArrayList<List<VelbeVoCellVO>>();


        for (int i = response.getMeasurements().getCm().get(0).size(); i > 0 ; i--) {
            list.add(new ArrayList<VelbeVoCellVO>());
        }

        int rows = response.getMeasurements().getCm().size();
        for(int i =0; i <rows; i++) {
            final List<Cm> data = response.getMeasurements().getCm().get(i);
            int columns = data.size();
            for(int j = 0; j< columns; j++) {
                // Only the first row to reach a column adds its attribute as that column's header.
                if(list.get(j).size() == 0) {
                    list.get(j).add(
                            new VelbeVoCellVO(data.get(j).getAttribute(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor))
                    );
                }
                list.get(j).add(
                        new VelbeVoCellVO(data.get(j).getValue(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.card_background))
                );
            }
        }
        AppLogger.debug("VelbeVoInter", list.toString());
        return list;
    }

    private List<List<VelbeVoCellVO>> getTransformedInchList(VelbeVo response) {
        AppLogger.debug("FitGuiInter", "inch");
        List<List<VelbeVoCellVO>> list = new ArrayList<List<VelbeVoCellVO>>();


        // The inch columns are sized from the first cm row, not from the inch table, so the inch
        // rows must not be wider than the cm rows.
        for (int i = response.getMeasurements().getCm().get(0).size(); i > 0 ; i--) {
            list.add(new ArrayList<VelbeVoCellVO>());
        }

        int rows = response.getMeasurements().getInch().size();
        for(int i =0; i <rows; i++) {
            final List<Cm> data = response.getMeasurements().getInch().get(i);
            int columns = data.size();
            for(int j = 0; j< columns; j++) {
                if(list.get(j).size() == 0 ) {

                    list.get(j).add(
                            new VelbeVoCellVO(data.get(j).getAttribute(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor))
                    );
                }
                list.get(j).add(
                        new VelbeVoCellVO(data.get(j).getValue(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.card_background))
                );
            }
        }
        AppLogger.debug("VelbeVoInter", list.toString());
        return list;
    }

}
