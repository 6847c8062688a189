/*
 * Response wrapper whose payload is a list of MasterResponseItem, with a setter that writes the
 * inherited data field.
 */
package com.zenroro.b2b.mastertemplate.model;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class MasterResponse extends BaseResponseModel<List<MasterResponseItem>>{

    public void setData(List<MasterResponseItem> data) {
        this.data = data;
    }
}
