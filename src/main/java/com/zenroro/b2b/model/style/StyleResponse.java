/*
 * A response whose payload is this package's Data type, typed through BaseResponseModel; it adds
 * nothing of its own.
 */
package com.zenroro.b2b.model.style;

import com.zenroro.b2b.model.BaseResponseModel;

public class StyleResponse extends BaseResponseModel<Data> {
}
