/*
 * Writes a response model and its parameter into a result object supplied by the caller.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.model.BaseResponseModel;

public abstract class AbstractTransformer<R, A extends BaseResponseModel, P> {

    public abstract void transform(R result, A pojo, P param);

}
