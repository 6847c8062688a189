/*
 * Response type whose data payload is the list of FAQ sections.
 */
package com.zenroro.b2b.faq.model;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class FaqResponse extends BaseResponseModel<List<FaqData>> {

}
