/*
 * Drives the product-detail block that shows the chosen size, quantity and an optional
 * size-measurement line, and forwards the same choices to a nested shipping-details presenter. A
 * ProductVOTransform given to update is kept as shared state that every later event handler reads
 * and changes. Size and quantity clicks come in as events on the dispatcher, which are received
 * only between onResume and onPause. View binding, lifecycle calls and selection changes are each
 * passed on to the nested presenter.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsPresenter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class SizeQuantityShippingPresenter extends BasePresenter<SizeQuantityShareView> implements EventListener {
    /**
     * The nested presenter is bound to the shippingDetailsView of the same view object, so its
     * lifetime follows this presenter's.
     */
    ShippingDetailsPresenter shippingDetailsPresenter=new ShippingDetailsPresenter();
    ProductVOTransform result;

    @Override
    public void onEvent(Event event) {
        // The bundle's TYPE entry chooses the handler, DATA carries the quantity position, and any
        // other TYPE value is ignored.
        Bundle bundle=((CoreEvent)event).getmExtra();
        switch(bundle.getString("TYPE")) {
            case "QUANTITY":
                updateQuantity(bundle.getInt("DATA"));
                break;
            case "SIZE":
                updateSize();
                break;
        }
    }

    private void updateSize() {
        setSizeMapData();
        // With mapping enabled the tenant size and tenant label are shown; otherwise the plain SKU
        // size with the app's own size string.
        Sku sku=result.getStyleInfo().getSelectedSize().getSku();
        getView().setSize(result.isSizeMappingEnabled()? sku.getTenantSize():sku.getSize(),result.isSizeMappingEnabled()?result.getTenantSizeLabel():APPNucleus.getAppContext().getResources().getString(R.string.size));
        getView().setQuantity((result.getStyleInfo().getSelectedQuantity().getSize()));
        shippingDetailsPresenter.updateQuantities(result.getStyleInfo().getSelectedQuantity());
        shippingDetailsPresenter.updateSize(result.getStyleInfo().getSelectedSize());


    }

    private void updateQuantity(int position) {
        // The previous quantity is cleared first so that only one quantity entry stays marked as
        // selected.
        if(result.getStyleInfo().isQuanltitySelected()){
            result.getStyleInfo().getSelectedQuantity().setSelected(false);
        }
        // position indexes the style's quantity list directly.
        result.getStyleInfo().setSelectedQuantity((SizeVOTransform) result.getStyleInfo().getQuantities().get(position) );
        result.getStyleInfo().getSelectedQuantity().setSelected(true);
        getView().setQuantity((result.getStyleInfo().getSelectedQuantity().getSize()));
        shippingDetailsPresenter.updateQuantities(result.getStyleInfo().getSelectedQuantity());
    }

    @Override
    public void onPause() {
        super.onPause();
        shippingDetailsPresenter.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        shippingDetailsPresenter.onResume();
        // Registration here and removal in onPause are paired, so size-click events reach this
        // presenter only while it is resumed, and update must run before any event arrives.
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT",this);
    }

    public void update(ProductVOTransform result) {
        this.result=result;
        setSizeMapData();
        getView().updateViews(result);
        shippingDetailsPresenter.updateDetails(result);
    }

    @Override
    public void bindView(SizeQuantityShareView v) {
        super.bindView(v);
        shippingDetailsPresenter.bindView(v.shippingDetailsView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        shippingDetailsPresenter.unBindView();
    }

    /**
     * Returns the first row whose element at index 1 has a value equal to size, ignoring case, or
     * null when no row matches.
     */
    public static List<Cm> setMeasurementData(List<List<Cm>> listCmList, String size) {

        for (int i = 0; i < listCmList.size(); i++) {
            int listSize = listCmList.get(i).size();
            for (int j = 0; j < listSize; j++) {
                if (listCmList.get(i).get(1).getValue().equalsIgnoreCase(size)) {
                    return listCmList.get(i);
                }
            }
        }
        return null;
    }


    /**
     * Joins the items in order with the separator between them, so ["a","b"] with " | " gives "a |
     * b"; a null or empty list gives null rather than an empty string.
     */
    public static String getListAsString(List list, String separator) {
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int indx = 0;
            for (; indx < list.size() - 1; indx++) {
                builder.append(list.get(indx));
                builder.append(separator);
            }
            builder.append(list.get(indx));
            return builder.toString();
        }
        return null;
    }

    /**
     * Does nothing unless size mapping is on, a size is selected and measurement data exists; in
     * that case the size-map views keep whatever state they had.
     */
    public void  setSizeMapData() {

            if (result.isSizeMappingEnabled()&&result.getStyleInfo().getSelectedSize()!=null
                    &&result.getMeasurementList() !=null) {

                List<Cm> data = setMeasurementData(result.getMeasurementList(), result.getStyleInfo().getSelectedSize().getSku().getSize());

                List<String> sizeMap = new ArrayList<>();

                if (data != null) {
                    for (Cm cm : data) {
                        // Each entry becomes attribute, colon, space, value, so an attribute
                        // "Chest" with value "40" gives "Chest: 40".
                        sizeMap.add(String.format("%s%s %s", cm.getAttribute(), ":", cm.getValue()));
                    }
                }

                // Handling Possibility of empty size map

                String value = getListAsString(sizeMap, " | ");

                // A null value means no measurement row matched, or the row was empty, so the tip,
                // layout and text are hidden together.
                if (value != null) {
                    getView().sizeMapText.setText(value);
                    getView().tip.setVisibility(View.VISIBLE);
                    getView().sizeMapLayout.setVisibility(View.VISIBLE);
                    getView().sizeMapText.setVisibility(View.VISIBLE);
                } else {
                    getView().tip.setVisibility(View.GONE);
                    getView().sizeMapLayout.setVisibility(View.GONE);
                    getView().sizeMapText.setVisibility(View.GONE);
                }
            }


    }
}
