/*
 * Retrofit service interface whose single call emits shipping and store details as an RxJava
 * Observable.
 */
package com.zenroro.b2b.core.business;

import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

import retrofit2.http.POST;

import rx.Observable;

public interface NnnowService {


    @POST
    Observable<ShippingAndStoreDetails> getShippingAndStoreDetails();

}
