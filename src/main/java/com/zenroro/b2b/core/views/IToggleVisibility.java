/*
 * Lets a component be hidden or shown through two calls.
 */
package com.zenroro.b2b.core.views;

public interface IToggleVisibility {
    void hide();
    void show();
}
