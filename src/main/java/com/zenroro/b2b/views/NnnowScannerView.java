/*
 * Barcode scanner view that reports each framing rectangle it computes for the camera preview to
 * an optional FocusRectListener, then returns that rectangle unchanged. The listener is set with
 * setFocusRectChangedCallback and is called while this view's lock is held.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

public class NnnowScannerView extends me.dm7.barcodescanner.zxing.ZXingScannerView {
    private FocusRectListener focusRectCallback;
    public NnnowScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public synchronized Rect getFramingRectInPreview(int width, int height) {
        Rect framingRect = super.getFramingRectInPreview(width, height);

        // The listener receives the same Rect object that is returned, so any change it makes
        // shows in the caller's result.
        if(focusRectCallback != null){
            focusRectCallback.onFocusRectChanged(framingRect);
        }
        return framingRect;
    }



    public interface FocusRectListener{
        void onFocusRectChanged(Rect rect);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Passing null removes the listener.
     */
    public void setFocusRectChangedCallback(FocusRectListener callbackLister){
        focusRectCallback = callbackLister;
    }
}
