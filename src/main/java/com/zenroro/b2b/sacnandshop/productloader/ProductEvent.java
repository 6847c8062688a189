/*
 * Carries the details of one product interaction to event listeners: a type string from the
 * constructor, an int kind from the constants below, and optional product, style id, positions,
 * color index, title, action and a view for transitions. It has no source, since getSource returns
 * null and setSource ignores its argument, while hasExtra always reports true.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.core.events.Event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductEvent implements Event {
    public static final String PRODUCT_VIEW_EVENT = "PRODUCT_VIEW_EVENT";
    /**
     * Values for eventType; the constructor marks its parameter with EventType, which has source
     * retention only, so nothing checks the value at run time.
     */
    public static final int PRODUCT_CLICK = 0;
    public static final int SIMILAR_ITEM = 1;
    public static final int FAVORITE_CHANGE = 2;
    public static final int ADD_TO_BAG = 3;
    public static final int OFFER_CLICK = 4;
    /**
     * -1 means no position was set; selectedPosition uses the same default.
     */
    private int position = -1;
    private int eventType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    private boolean isFavourite;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    private String styleId;

    private ProductVOTransform product;

    private View transitionView;

    public ProductVOTransform getProduct() {
        return product;
    }

    public void setProduct(ProductVOTransform product) {
        this.product = product;
    }

    public View getTransitionView() {
        return transitionView;
    }

    public void setTransitionView(View transitionView) {
        this.transitionView = transitionView;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String action;

    /**
     * Fixed at construction, unlike eventType, which setEventType can change.
     */
    private final String type;

    public ProductEvent(final String type, @EventType int eventType) {
        this.eventType = eventType;
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    private String title;
    private int selectedPosition = -1;
    private int colorIndex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
