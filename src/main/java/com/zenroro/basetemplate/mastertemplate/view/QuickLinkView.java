/*
 * Declares a BaseView subclass whose getLayout throws AbstractMethodError whenever it is called.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import com.zenroro.b2b.views.BaseView;

public class QuickLinkView extends BaseView {

    @Override
    protected int getLayout() {
        throw new AbstractMethodError();
    }

}
