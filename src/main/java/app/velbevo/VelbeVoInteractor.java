/*
 * Loads a size chart by id and turns its centimetre and inch measurement rows into column grids
 * for display. process returns the cached result unless the request is flagged as updated;
 * otherwise it fetches from the API, clears the flag and transforms the response body. transform
 * builds both grids, uses the first cm column as the header cells, and drops the first column from
 * each grid.
 */
package app.velbevo;

import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;
import androidx.core.content.ContextCompat;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.velbevo.VelbeVo;
import com.zenroro.b2b.model.velbevo.VelbeVoResponse;

import com.zenroro.b2b.core.APPNucleus;
import app.core.EventLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class VelbeVoInteractor extends AbstractProcessor<VelbeVoContent, VelbeVoParams> {
    public VelbeVoInteractor(VelbeVoParams apiRequest, Scheduler scheduler, Subscriber<VelbeVoContent> uiSubscriber) {
        super(apiRequest, scheduler, uiSubscriber);
    }

    // Turns the measurement rows into columns, each column starting with its attribute name.
    private List<List<VelbeVoCell>> buildCmGrid(VelbeVo data) {
        // Example: cm rows [[Size:S, Chest:90], [Size:M, Chest:95]] give [[Size, S, M], [Chest,
        // 90, 95]]. The attribute cell uses appSecondaryColor and the value cells use
        // card_background.
        List<List<VelbeVoCell>> rows = new ArrayList<>();

        // The number of columns comes from the first cm row, so that row must exist and no later
        // row may be longer.
        for (int i = 0, size = data.getMeasurements().getCm().get(0).size(); i < size; i++) {
            rows.add(new ArrayList<>());
        }

        int size = data.getMeasurements().getCm().size();

        for (int j = 0; j < size; j++) {
            List<Cm> row = data.getMeasurements().getCm().get(j);
            int col = row.size();
            for (int i = 0; i < col; i++) {
                if (rows.get(i).size() == 0) {
                    rows.get(i).add(new VelbeVoCell(row.get(i).getAttribute(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor)));
                }
                rows.get(i).add(new VelbeVoCell(row.get(i).getValue(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.card_background)));
            }
                }
                    EventLogger.logDebug("VelbeVoInter", rows.toString());

        return rows;
    }

    private List<List<VelbeVoCell>> buildInchGrid(VelbeVo data) {
        EventLogger.logDebug("FitGuiInter","inch");
        List<List<VelbeVoCell>> rows = new ArrayList<>();
        // The column count is taken from the first cm row here as well, so each inch row must have
        // no more entries than that row.
        for (int i = 0, size = data.getMeasurements().getCm().get(0).size(); i < size; i++) {
            rows.add(new ArrayList<>());
        }

        int size = data.getMeasurements().getInch().size();

        for (int j = 0; j < size; j++) {
            List<Cm> row = data.getMeasurements().getInch().get(j);
            int col = row.size();
            for (int i = 0; i < col; i++) {
                if (rows.get(i).size() == 0) {
                    rows.get(i).add(new VelbeVoCell(row.get(i).getAttribute(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor)));
                }
                rows.get(i).add(new VelbeVoCell(row.get(i).getValue(), ContextCompat.getColor(APPNucleus.getAppContext(), R.color.card_background)));
            }
        }

        EventLogger.logDebug("VelbeVoInter", rows.toString());
        return rows;
    }

    /**
     * Header cells come only from the cm grid; the first column of the inch grid is removed and
     * not used. All header cells are recoloured to appSecondaryColor, so their values share the
     * attribute colour.
     */
    private VelbeVoContent transform(VelbeVo data) {
        EventLogger.logDebug("FitGuidInter","transform "+ data);
        VelbeVoContent content = new VelbeVoContent();
        content.setMasterImage(data.getMasterImage());
        List<List<VelbeVoCell>> headers = buildCmGrid(data);
        content.setHeaders(headers.get(0));
        headers.remove(0);
        content.setCmRows(headers);

        headers = buildInchGrid(data);
        headers.remove(0);
        content.setInchRows(headers);

        for (VelbeVoCell velbeVoCell : content.getHeaders()) {
            velbeVoCell.setBackgroundColor(ContextCompat.getColor(APPNucleus.getAppContext(), R.color.appSecondaryColor));
        }
        content.inchMeasurements = data.getMeasurements().getInch();
        EventLogger.logDebug("VelbeVoInte", content.toString());
        return content;
    }

    @Override
    protected VelbeVoContent process(VelbeVoParams request) throws InteractionException {
        // Returns the result held by AbstractProcessor unless the request's isUpadated flag is
        // set.
        if(result != null && !request.isUpadated) {
            return result;
        }

        Response<VelbeVoResponse> response = execute(APPNucleus.getUiAPIClient().getVelbeVo( request.mSizeChartId));
        // The flag is cleared only after execute returns, so a later process call with these
        // params can take the cached path.
        request.setUpadated(false);
        return transform(response.body().getData().getData());
    }
}
