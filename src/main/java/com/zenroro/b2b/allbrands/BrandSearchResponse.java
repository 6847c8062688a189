/*
 * Response model whose data payload is a list of brand search items.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class BrandSearchResponse extends BaseResponseModel<List<BrandSearchItem>> {
}
