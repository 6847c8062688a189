/*
 * Base for conversions between two types, with a list overload that maps items one by one, skips
 * nulls, counts accepted items in index, and then calls the notifyAdd hook.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<T1, T2> {
    public abstract T2 map(T1 value);

    protected int index =0;

    public List<T2> map(List<T1> list) {
        // index is reset on every call, so inside notifyAdd it equals the number of items accepted
        // so far, including the current one.
        index=0;
        List<T2> transforms = new ArrayList<>();
        for (T1 level1 : list) {
            T2 transform = map(level1);
            if (transform != null && add(transforms, transform)) {
                index++;
                notifyAdd(level1, transform, transforms);

            }
        }
        return transforms;
    }

    /**
     * Subclasses can override add to refuse an item. A false return skips both the index increment
     * and notifyAdd.
     */
    protected boolean add(List<T2> transforms, T2 transform) {
        if (transform != null) {
            transforms.add(transform);
            return true;
        }
        return false;
    }

    protected void notifyAdd(T1 level1, T2 transform, List<T2> transforms){};


    public abstract T1 reverseMap(T2 value);
}
