/*
 * Base view whose content is inflated from the exchange_layout resource.
 */
package com.zenroro.b2b.exchange_order;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class ExchangeView extends BaseView {

    @Override
    protected int getLayout() {
        return  R.layout.exchange_layout;
    }
}
