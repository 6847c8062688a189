/*
 * Response model whose data payload holds a list of BrandDetails, read through getBrandList.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class BrandList extends BaseResponseModel<BrandList.Data> {

    public static class Data {
        private List<BrandDetails> brandList;

        public List<BrandDetails> getBrandList() {
            return brandList;
        }
    }
}
