/*
 * Bag result type whose behaviour all comes from BaseBagResult.
 */
package app.bag;

import com.zenroro.b2b.checkout.common.BagItemAbstract;

public class BagResult<T extends BagItemAbstract> extends com.zenroro.b2b.checkout.common.BaseBagResult<T>{ }
