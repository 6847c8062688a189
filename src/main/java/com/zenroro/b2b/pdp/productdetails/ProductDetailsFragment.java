/*
 * Hosts the product details screen by pairing ProductDetailsView with ProductDetailsPresenter
 * through MVPFragment. While resumed, it listens on the app dispatcher for image clicks, which
 * open a full-screen gallery dialog, and product info clicks, which open an info dialog. Two
 * helpers are created in onActivityCreated, registered in onResume, unregistered in onPause and
 * destroyed in onDestroy. The later lifecycle methods rely on onActivityCreated having run first.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.pdp.PDPActivity;

import java.io.Serializable;

import com.zenroro.b2b.common.ProductEventHelper;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import promotions.OfferEventListener;

import com.zenroro.b2b.core.fragment.MVPFragment;

public class ProductDetailsFragment extends MVPFragment<ProductDetailsView, ProductDetailsPresenter> {

    OfferEventListener analyticsHelper;
    ProductEventHelper pdpEventTracker;

    protected boolean isAutoBindEnabled() {
        return true;
    }

    @Override
    public Class<ProductDetailsPresenter> getPresenterClass() {
        return ProductDetailsPresenter.class;
    }

    private void showImageGallery() {
        // A click before any product has loaded is ignored.
        if (presenter.product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The image list is cast to Serializable, so the runtime list type must implement it or
        // this throws.
        bundle.putSerializable("IMAGES", (Serializable) presenter.product.getImages());
        // The gallery opens on the page that is currently showing inline.
        bundle.putInt("PAGE_INDEX", getview().galleryView.getPager().getCurrentItem());
        ProductGalleryFragment dialog = new ProductGalleryFragment();
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, com.nnnow.arvind.R.style.AppTheme);
        dialog.show(getFragmentManager(), "ProductGalleryDialog");
    }

    private void showProductInfo(Bundle data) {
        ProductInfoDialogFragment infoDialog = new ProductInfoDialogFragment();
        // The event's extras bundle is passed unchanged as the dialog's arguments.
        infoDialog.setArguments(data);
        infoDialog.setStyle(DialogFragment.STYLE_NORMAL, com.nnnow.arvind.R.style.AppTheme);
        infoDialog.show(getActivity().getSupportFragmentManager(), ProductInfoDialogFragment.class.getName());
    }

    @Override
    public Class<ProductDetailsView> getViewClass() {
        return ProductDetailsView.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps the helpers to one instance per fragment if onActivityCreated runs
        // again.
        if (analyticsHelper == null) {
            analyticsHelper = new OfferEventListener(getAtomicActivity());
            pdpEventTracker = new ProductEventHelper(this, "pdp");
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The shipping view gets this fragment's Picasso tag, so its image requests are grouped
        // with the fragment's own.
        getview().sizeQuantityShareView.shippingDetailsView.setPicassoTag(getPicassoTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are torn down and dropped here, so they are not used after onDestroy.
        analyticsHelper.detach();
        pdpEventTracker.destroy();
        analyticsHelper = null;
        pdpEventTracker = null;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("IMAGE_CLICK_EVENT")) {
            showImageGallery();
        } else if (event.getType().equals("PRODUCT_INFO_CLICK_EVENT")) {
            showProductInfo(((CoreEvent) event).getmExtra());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsHelper.unregister();
        pdpEventTracker.removeEventListeners();
        // Listeners are removed in onPause and added back in onResume, so dialogs open only while
        // resumed and registrations never pile up.
        APPNucleus.getmDispatcher().removeEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_INFO_CLICK_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsHelper.register();
        pdpEventTracker.addEventListeners();
        ((PDPActivity)getActivity()).updateBagCountIfRequired();
        APPNucleus.getmDispatcher().addEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_INFO_CLICK_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // The adapter is null if nothing was shown yet. Otherwise it is released together with the
        // view.
        if (presenter.imagesAdapter != null) {
            presenter.imagesAdapter.release();
        }
    }
}
