/*
 * Bag result value type used by the bag presenter and interactor; it adds nothing to the shared
 * transform base.
 */
package com.zenroro.b2b.checkout.mybag;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformAbstract;

public class MyBagVOTransform<T extends BagItemAbstract> extends BagTransformAbstract<T> {

}
