package com.zenroro.b2b.lorlatia.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.ArrayList;

/*
 *   Response Class for all Brands at Once Loyalty call
 *
 * */
public class LoyaltyAllBrandsResponse extends BaseResponseModel<ArrayList<BrandsLoyaltyItem>> {

    /**
     * Writes the inherited data field, which holds every brand's loyalty item.
     */
    public void setData(ArrayList<BrandsLoyaltyItem> data) {
        this.data = data;
    }
}
