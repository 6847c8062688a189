/*
 * View layer for the exchange size picker. init hides the progress overlay and greets the user by
 * name, or with an empty name. It also wires close and submit clicks to dispatcher events and lays
 * out the size list as a grid of pixel-wide spans. Submit dispatches EXCHANGE_SUBMIT_EVENT only
 * after setHasSelection(true); otherwise it reveals the select-a-size hint. The fragment drives
 * progress and selection through the public setters.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ExchangeFragmentView extends BaseView {

    @BindView(R.id.size_list)
    RecyclerView sizeList;
    @BindView(R.id.close_button)
    ImageView closeButton;
    @BindView(R.id.txv_greet_customer)
    TextView txvGreetCustomer;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.progress_bar_layout)
    RelativeLayout progressBar;
    @BindView(R.id.txv_size_select)
    TextView sizeSelect;
    @BindView(R.id.txv_select_size)
    AppCompatTextView sizeMessage;
    public GridLayoutManager layoutManager;

    private static void onCloseClicked(final View view) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    /**
     * The fragment clears this on bind and sets it on each size click; it decides whether submit
     * goes through.
     */
    private boolean hasSelection;

    /**
     * For example, on a 1080-pixel screen with padding_24 at 72, the grid has 1080 - 144 = 936
     * spans. A one-character size with a 120-pixel button and padding_32 at 96 takes 216 spans, so
     * four such cells fit in a row (864 spans). A longer label takes the larger of its serif text
     * width and the button size, plus three times padding_16.
     */
    private void setupSizeGrid(Resources resources) {

        final int sizeButtonSize = resources.getDimensionPixelSize(R.dimen.pdp_size_button_size);
        final int textSize = resources.getDimensionPixelSize(R.dimen.text_size_14);
        int padding = resources.getDimensionPixelSize((R.dimen.padding_24)) * 2;
        int listItemFrameSize = resources.getDimensionPixelSize(R.dimen.padding_16) * 3;
        int columns = APPNucleus.getScreenWidth() - padding;
        layoutManager = new GridLayoutManager(view.getContext(), columns);
        sizeList.setLayoutManager(layoutManager);

        // one span per pixel: each size cell spans its measured label (or button) width plus padding
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                int size = sizeButtonSize;
                int padding = 0;

                final Rect b = new Rect();
                final String text;

                // The tenant size label takes priority; the SKU's own size is measured only when
                // the tenant size is null.
                Sku sku = ((SizeAdapter) sizeList.getAdapter()).get(position).getSku();
              if (sku.getTenantSize() == null)  { text = sku.getSize();} else {
                  text = sku.getTenantSize();
              }
                if (text.length() > 1) {
                    Paint textPaint = new Paint();
                    textPaint.setTypeface(Typeface.SERIF);
                    textPaint.setTextSize(textSize);
                    textPaint.getTextBounds(text, 0, text.length(), b);
                    padding = listItemFrameSize;
                    size = Math.max(b.width(), sizeButtonSize);
                } else {
                    padding = resources.getDimensionPixelSize(R.dimen.padding_32);
                }
                return size + padding;
            }
        });

        // Caches the computed span indices, which stays valid only while each position's span size
        // is fixed.
        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
    }

    /**
     * Shows the progress overlay before dispatching, so the wait is visible while the fragment
     * submits.
     */
    private void onSubmitClicked(final View view) {
        if (hasSelection) {
            progressBar.setVisibility(View.VISIBLE);
            APPNucleus.getmDispatcher()
                    .dispatchEvent(new CoreEvent("EXCHANGE_SUBMIT_EVENT", null));
        } else {
            sizeSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.exchange_dialog_view_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected void init() {
        super.init();
        progressBar.setVisibility(View.GONE);
        String userName = MyAccountManager.getInstance()
                .getUserName();
        final Resources resources = getView().getResources();
        if (!TextUtils.isEmpty(userName)) {
            txvGreetCustomer.setText(resources.getString(R.string.greeting_customer_name, userName));
        } else {
            txvGreetCustomer.setText(resources.getString(R.string.greeting_customer_name, ""));
        }
        closeButton.setOnClickListener(view -> ExchangeFragmentView.onCloseClicked(view));
        submitButton.setOnClickListener(view -> onSubmitClicked(view));
        setupSizeGrid(resources);

    }

    RecyclerView getSizeList() {
        return sizeList;
    }

    /**
     * Only true hides the select-size hint; false leaves the hint as it was.
     */
    public void setHasSelection(boolean hasSelection) {
        if (hasSelection) {
            sizeSelect.setVisibility(View.GONE);
        }
        this.hasSelection = hasSelection;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
       progressBar.setVisibility(View.GONE);
    }
}
