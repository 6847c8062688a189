/*
 * Event that carries a product plus list position and selection state, whose type is the key given
 * at construction, so listeners match it by that key. It stores no source: setSource ignores its
 * data and getSource returns null, while hasExtra reports true. position starts as given and
 * selectedPosition starts at -1 until set.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.core.events.Event;

public class ProductLoaderItem implements Event {
    private ProductVOTransform product;
    private String title;
    private int position = 0;
    /**
     * -1 stands for no selected position until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private boolean selected;
    private View view;
    private final String key;

    public ProductLoaderItem(String key, int position) {
        this.position = position;
        this.key = key;
    }

    @Override
    public String getType() {
        return key;
    }

    @Override
    public void setSource(Object data) {

    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ProductVOTransform getProduct() {
        return product;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setProduct(ProductVOTransform product) {
        this.product = product;
    }

    public void setView(View view) {
        this.view = view;
    }
}
