/*
 * Screen view whose content is inflated from the exchange layout resource.
 */
package app.exchange;

import com.nnnow.arvind.R;

import com.zenroro.b2b.views.BaseView;

public class ExchangeLayoutScreen extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.exchange_layout;
    }
}
