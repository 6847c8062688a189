/*
 * Specializes BaseResponseModel with Data as its payload type and adds nothing else.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import com.zenroro.b2b.model.BaseResponseModel;

public class MyAccountResponse extends BaseResponseModel<Data> {
}
