/*
 * Gson shape of the popular-search reply: a header name and a list of entries, each with a
 * category, display text and url. The interactor reads these public fields directly.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class PopularSearchResponse extends BaseResponseModel<PopularSearchResponse.Data> {



    public static class Data {

        public String headerName;

        public List<PopularData> popularSearchList;

        public List<PopularData> getPopularSearchList() {
            return popularSearchList;
        }
    }


    public static class PopularData {
        public String category;
        public String displayText;
        public String url;
    }
}
