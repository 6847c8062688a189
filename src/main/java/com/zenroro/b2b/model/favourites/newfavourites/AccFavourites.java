/*
 * Response model whose payload type is fixed to MobFavourites; it adds no members.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

import com.zenroro.b2b.model.BaseResponseModel;

public class AccFavourites extends BaseResponseModel<MobFavourites> {

}
