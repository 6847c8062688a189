/*
 * The display model for the fit guide: the image URL, the size column, the cm and inch grids as
 * lists of columns, and the raw inch rows. Every list starts empty rather than null, so code can
 * iterate over them before any setter runs.
 */
package com.zenroro.b2b.pdp.velbevo;

import com.zenroro.b2b.model.velbevo.Cm;

import java.util.ArrayList;
import java.util.List;

public class VelbeVoVOTransform {

    protected String masterImage;
    /**
     * Measurement columns in centimetres, without the size column; each column starts with its
     * attribute header.
     */
    protected List<List<VelbeVoCellVO>> mList = new ArrayList<List<VelbeVoCellVO>>();

    protected List<List<VelbeVoCellVO>> mInchList = new ArrayList<List<VelbeVoCellVO>>();

    /**
     * The untransposed inch rows from the response, still rows of cells and not display columns.
     */
    public List<List<Cm>> originalInchList = new ArrayList<>();

    /**
     * The first cm column: the attribute header followed by each size value.
     */
    protected List<VelbeVoCellVO> mSizeList = new ArrayList<VelbeVoCellVO>();

    public List<List<VelbeVoCellVO>> getmInchList() {
        return mInchList;
    }

    public void setmInchList(List<List<VelbeVoCellVO>> mInchList) {
        this.mInchList = mInchList;
    }

    public List<List<VelbeVoCellVO>> getmList() {
        return mList;
    }

    public void setmList(List<List<VelbeVoCellVO>> mList) {
        this.mList = mList;
    }

    public List<VelbeVoCellVO> getmSizeList() {
        return mSizeList;
    }

    public void setmSizeList(List<VelbeVoCellVO> mSizeList) {
        this.mSizeList = mSizeList;
    }

    public String getImageUrl() {
        return masterImage;
    }

    public void setImageUrl(final String imageUrl) {
        this.masterImage = imageUrl;
    }
}
