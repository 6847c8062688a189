/*
 * Response model whose payload maps string keys to lists of stores, inside the base response
 * wrapper.
 */
package com.zenroro.b2b.shopastore;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.HashMap;
import java.util.List;

public class StorePickupResponse extends BaseResponseModel<HashMap<String, List<Store>>> {
}
