/*
 * Deprecated response wrapper over a Data payload that adds no members of its own.
 */
package com.zenroro.b2b.model.header;

import com.zenroro.b2b.model.BaseResponseModel;

@Deprecated
public class Header extends BaseResponseModel<Data> {
}
