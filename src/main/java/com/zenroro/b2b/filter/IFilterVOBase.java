/*
 * Marker interface with no members; implementers share only this type.
 */
package com.zenroro.b2b.filter;

public interface IFilterVOBase {
}
