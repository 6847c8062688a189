/*
 * Holds a size chart ready for display: header cells, measurement grids in centimetres and inches,
 * a master image, and the raw inch measurement rows. Every list starts empty, and each setter
 * replaces the whole list.
 */
package app.velbevo;

import com.zenroro.b2b.model.velbevo.Cm;

import java.util.ArrayList;
import java.util.List;

public class VelbeVoContent {
    protected List<List<VelbeVoCell>> cmRows = new ArrayList<>();
    protected String masterImage;
    protected List<List<VelbeVoCell>> inchRows = new ArrayList<>();
    protected List<VelbeVoCell> headers = new ArrayList<>();

    public String getMasterImage() {
        return masterImage;
    }

    public List<List<VelbeVoCell>> getInchRows() {
        return inchRows;
    }

    public List<List<VelbeVoCell>> getCmRows() {
        return cmRows;
    }

    public List<VelbeVoCell> getHeaders() {
        return headers;
    }

    public void setMasterImage(String masterImage) {
        this.masterImage = masterImage;
    }

    public void setInchRows(List<List<VelbeVoCell> > rows) {
        this.inchRows = rows;
    }

    public void setCmRows(List<List<VelbeVoCell>> cmRows) {
        this.cmRows = cmRows;
    }

    public void setHeaders(List<VelbeVoCell> header) {
        this.headers = header;
    }

    /**
     * Raw inch rows as received, kept alongside the built inchRows grid; VelbeVoInteractor assigns
     * this field directly.
     */
    public List<List<Cm>> inchMeasurements = new ArrayList<>();
}
