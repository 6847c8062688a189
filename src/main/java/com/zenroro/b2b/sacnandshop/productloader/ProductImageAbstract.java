/*
 * Gives access to a product's images, in whatever type T an implementation picks.
 */
package com.zenroro.b2b.sacnandshop.productloader;

public interface ProductImageAbstract<T> {
    T getImages();
}
