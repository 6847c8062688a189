package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;

/**
 * Raw-typed body with no members of its own; behaviour comes from BagRequestBodyAbstract.
 */
public class MyBagRequestBody extends BagRequestBodyAbstract{
}
