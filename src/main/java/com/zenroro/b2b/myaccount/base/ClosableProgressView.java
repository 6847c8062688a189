/*
 * Abstract ProgressView subtype that adds no members of its own.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import com.zenroro.b2b.core.views.progressview.ProgressView;

public abstract class ClosableProgressView<CV extends View> extends ProgressView<CV> {

}
