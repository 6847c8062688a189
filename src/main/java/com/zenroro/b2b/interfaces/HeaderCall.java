/*
 * Generic contract that issues a header request through a Retrofit callback and exposes results.
 */
package com.zenroro.b2b.interfaces;

import java.util.List;

import retrofit2.Callback;

public interface HeaderCall<T> {
    T callHeaderApi(Callback<T> callback);

    List<T> getHeaders();
}
