/*
 * Bottom sheet view for the size list: it binds the header, list, fit guide CTA and message note
 * from pdp_size_layout, and lays the list out as a grid of variable-width buttons. init gives each
 * item a span equal to its computed width, so items flow along a row and wrap when the next one
 * would not fit in the usable width. Tapping the fit guide CTA dispatches SHOW_FIT_GUIDE_EVENT.
 */
package com.zenroro.b2b.pdp;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.views.BottomSheetView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SizeView extends BottomSheetView {

    @BindView(R.id.header)
    AppCompatTextView sizeText;
    @BindView(R.id.size_list)
    RecyclerView sizeList;
    @BindView(R.id.fit_guide_cta)
    AppCompatTextView velbeVoCTA;
    @BindView(R.id.txt_message)
    AppCompatTextView message;
    @BindView(R.id.cl_message_note)
    ConstraintLayout clMessageNote;

    public GridLayoutManager layoutManager;

    public RecyclerView getSizeList() {
        return sizeList;
    }

    public void hideVelbeVoCta() {
        velbeVoCTA.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_size_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected void init() {
        super.init();

        int buttonSize = view.getContext().getResources()
                .getDimensionPixelSize(R.dimen.pdp_size_button_size);
        int textSize = view.getContext().getResources()
                .getDimensionPixelSize(R.dimen.text_size_14);
        // Twice padding_24 is taken off the screen width to get the usable row width.
        int actualContentPadding = view.getContext().getResources()
                .getDimensionPixelSize(R.dimen.padding_24) * 2;
        // Three times padding_16 is added to the width of labels longer than one character.
        int textPadding = view.getContext().getResources()
                .getDimensionPixelSize(R.dimen.padding_16) * 3;

        // The span count is the available width in pixels, so each item's span is its width in pixels.
        int screenWidth = APPNucleus.getScreenWidth() - actualContentPadding;
        // GridLayoutManager throws if any item's span is larger than this count, so every computed
        // item width must fit within the usable width.
        layoutManager = new GridLayoutManager(view.getContext(), screenWidth);
        sizeList.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Rect bounds = new Rect();
                // Relies on the list's adapter being a SizeAdapter that holds an item at this
                // position.
                SizeAdapter adapter = (SizeAdapter) sizeList.getAdapter();
                Sku sku = adapter.get(position).getSku();
                // tenantSize is preferred, and size is used only when tenantSize is null.
                String label = sku.getTenantSize() == null ? sku.getSize() : sku.getTenantSize();
                int spanCountMin = buttonSize;
                int padding;
                // Single-character labels are not measured and take buttonSize plus padding_32.
                // Longer labels are measured with a serif paint at text_size_14 and take the
                // larger of that width and buttonSize, plus textPadding. For example, with
                // buttonSize 120 and textPadding 144, a label 200 px wide spans 344 and one 80 px
                // wide spans 264.
                if (label.length() > 1) {
                    Paint textPaint = new Paint();
                    textPaint.setTypeface(Typeface.SERIF);
                    textPaint.setTextSize(textSize);
                    textPaint.getTextBounds(label, 0, label.length(), bounds);
                    spanCountMin = Math.max(bounds.width(), buttonSize);
                    padding = textPadding;
                } else {
                    padding = view.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.padding_32);
                }
                return spanCountMin + padding;
            }
        });
        // Caching span indices holds only while each position keeps the same label, since its span
        // comes from the label alone.
        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
    }

    @OnClick(R.id.fit_guide_cta)
    void onVelbeVoCTA() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_FIT_GUIDE_EVENT", null));
    }
}
