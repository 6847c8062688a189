/*
 * Base for one-way mappers from a MasterResponse to a MasterVOTransform; reverseMap always throws
 * UnsupportedOperationException, so subclasses supply only the forward map.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;

public abstract class AbstractMasterTransformMapper <T1 extends MasterResponse,T2 extends MasterVOTransform> extends Mapper<T1,T2> {

    @Override
    public T1 reverseMap(T2 _t2Object) throws UnsupportedOperationException  {
        throw new UnsupportedOperationException();
    }
}
