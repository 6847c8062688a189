/*
 * Response model whose data carries a list of terms strings.
 */
package com.zenroro.b2b.offers;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class TnCResponse extends BaseResponseModel<TnCResponse.TnCData> {
    public final static class TnCData {
        public List<String> tncs;
    }
}
