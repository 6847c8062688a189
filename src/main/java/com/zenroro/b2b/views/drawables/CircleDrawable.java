/*
 * An empty class that declares no fields or methods.
 */
package com.zenroro.b2b.views.drawables;

public class CircleDrawable {
}
