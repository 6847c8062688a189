/*
 * Runs the size and quantity section of the product screen and forwards choices to a
 * StorePickUpFragment that is used as a controller. setProduct must be called first: it stores the
 * product that every other method reads, shows the size-measurement line and binds the view.
 * Dispatcher events of type "SIZE" refresh the size label, the quantity and the measurement line,
 * while "QUANTITY" selects a quantity option by index. Lifecycle calls are passed on to the
 * controller, and the listener is registered only between onResume and onPause.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.StorePickUpFragment;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import java.util.ArrayList;
import java.util.List;

public class SizeQuantityPresenter extends BasePresenter<SizeQuantityShareView> implements EventListener {
    /**
     * Bound to the view's shippingDetailsView and told about each product, size and quantity
     * change.
     */
    StorePickUpFragment sizeController = new StorePickUpFragment();
    ProductVOTransform product;
    /**
     * Joins the items with the separator placed only between them, so ["a","b"] with " | " gives
     * "a | b". A null or empty list gives null, which callers use to mean that nothing is shown.
     */
    public  static String joinWithSeparator(List list, String separator) {
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int i;
                 for (i = 0; i < list.size() - 1; i++) {
            builder.append(list.get(i)).append(separator);
               }
             return builder.append(list.get(i)).toString();
         }
        return null;
   }
    /**
     * Returns the first row whose second entry has a value equal to sizeValue, ignoring case, or
     * null if no row matches. Rows therefore need at least two entries.
     */
    public static List<Cm> findMeasurementRow(List<List <Cm>> measurementList,String sizeValue) {
        for (int row = 0; row < measurementList.size(); row++) {
            int column = measurementList.get(row).size();

            for (int k=0; k<column; k++){
                if ( measurementList.get(row).get(1).getValue().equalsIgnoreCase(sizeValue)) {
                    return measurementList.get(row);
                }
            }


        }

        return null;
    }

    /**
     * Clears the selected flag on the previous quantity, then selects and flags the option at
     * index, so at most one option stays flagged. The index must fall within getQuantityOptions.
     */
    private void selectSize(int index) {
        if (product.getStyleInfo().hasSelectedQuantity()) {
            product.getStyleInfo().getSelectedQuantity().setSelected(false);
        }

        product.getStyleInfo().setSelectedQuantity((SizeVOTransform) product.getStyleInfo().getQuantityOptions().get(index));

        product.getStyleInfo().getSelectedQuantity().setSelected(true);
        getView().setQuantity(product.getStyleInfo().getSelectedQuantity().getSize());
        sizeController.onSizeSelected(product.getStyleInfo().getSelectedQuantity());
    }

    private void updateSizeInfo() {
        showSizeMapping();
        Sku selectedSku = product.getStyleInfo().getSelectedSize().getSku();
        // With size mapping on, the tenant size and the product's tenant label are shown.
        // Otherwise the SKU size is shown with the app's "size" string.
        String size = product.isSizeMappingEnabled() ? selectedSku.getTenantSize() : selectedSku.getSize();
        String sizeTitle = product.isSizeMappingEnabled() ? product.getTenantSizeLabel() : APPNucleus.getAppContext().getResources().getString(R.string.size);
        // This needs a selected size with a SKU, because getSku is dereferenced above without a
        // null check.
        getView().setSize(size,sizeTitle);
        getView().setQuantity(product.getStyleInfo().getSelectedQuantity().getSize());
        sizeController.onSizeSelected(product.getStyleInfo().getSelectedQuantity());
        sizeController.onSkuSelected(product.getStyleInfo().getSelectedSize());
    }

    @Override
    public void bindView(SizeQuantityShareView sizeQuantityShareView) {
        super.bindView(sizeQuantityShareView);
        sizeController.bindView(sizeQuantityShareView.shippingDetailsView);
    }
     /**
      * Does nothing unless mapping is on and both a selected size and a measurement list exist, so
      * the views keep their previous state. A matching row becomes text such as "Chest: 38 |
      * Waist: 32". With no matching row the list stays empty, the join returns null, and the tip,
      * layout and text are hidden.
      */
     public void showSizeMapping () {
        if (product.isSizeMappingEnabled() && product.getStyleInfo().getSelectedSize()!=null && product.getMeasurementList() != null) {
            List<Cm> savedRow = findMeasurementRow(product.getMeasurementList(), product.getStyleInfo().getSelectedSize().getSku().getSize());
            List<String> data = new ArrayList<>();
            if (savedRow != null) {
                for (Cm columnData : savedRow) {
                    data.add(String.format("%s%s %s", columnData.getAttribute(), ":", columnData.getValue()));
                }
            }
            String dataSet = joinWithSeparator(data, " | ");

            if (dataSet != null) {
                getView().sizeMapText.setText(dataSet);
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

    public void setProduct(ProductVOTransform product) {
        // Stored first, because showSizeMapping reads the product field.
        this.product = product;
        showSizeMapping();

        getView().bindProductTransform(product);
        sizeController.onProductSelected(product);

    }

    @Override
    public void onEvent(Event event) {
        // ProductDetailsPresenter listens for the same event; here the bundle's "TYPE" selects the
        // action, and "QUANTITY" reads its option index from "DATA".
        Bundle bundle = ((CoreEvent) event).getmExtra();
        switch (bundle.getString("TYPE")) {
            case "SIZE":
                updateSizeInfo();
            break;

            case "QUANTITY":
                selectSize(bundle.getInt("DATA"));
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sizeController.onPause();
        // The controller is paused before the listener is removed; onResume registers it again.
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sizeController.onResume();
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        sizeController.unBindView();
    }
}
