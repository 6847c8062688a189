/*
 * Lets the customer pick a replacement size for an exchange and sends the request as a mail
 * trigger. onCreate reads the arguments and fills a SizeAdapter from the exchange SKUs; onBindView
 * attaches it and, when size mapping is on, starts a measurements load. Between onResume and
 * onPause the fragment listens on the app dispatcher for size clicks, close, submit, success,
 * COMPLETE and FAIL, and onEvent routes each one. selectedPosition is the shared state:
 * onSizeClicked sets it and the submit branch reads it.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateData;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;
import com.zenroro.b2b.model.velbevo.Cm;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.productdetails.SizeQuantityPresenter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.razorpay.R;

import app.velbevo.VelbeVoPresenter;
import app.velbevo.VelbeVoContent;
import com.zenroro.b2b.pdp.velbevo.VelbeVoParams;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.fragment.MVPFragment;

import account.RemoteConfigManager;
import account.UserSession;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation.ExchangeConfirmationDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import app.core.AppUtils;

public class ExchangeFragment extends MVPFragment<ExchangeFragmentView, ExchangeSizesPresenter> {

    private SizeAdapter sizeAdapter;
    /**
     * Row models in the same order as the SKUs from the arguments, so index i in this list is SKU
     * i.
     */
    private ArrayList<SizeVOTransform> sizeItems;
    /**
     * Runs the measurement load; the COMPLETE branch reads its result back.
     */
    private VelbeVoPresenter interactor = new VelbeVoPresenter();
    private boolean sizeMapping;
    private String sizeChartId;
    private String sizeMappingLabel;
    private String brand;
    private String productName;
    /**
     * Rows taken from the load result. They stay null until COMPLETE arrives, or when the load
     * gives no result, and showMeasurementsFor does nothing while they are null.
     */
    private List<List<Cm>> measurements;
    /**
     * Index into sizeItems of the selected size; -1 while nothing is selected.
     */
    private int selectedPosition = -1;

    @Override
    public Class<ExchangeSizesPresenter> getPresenterClass() {
        return ExchangeSizesPresenter.class;
    }

    @Override
    public Class<ExchangeFragmentView> getViewClass() {
        return ExchangeFragmentView.class;
    }

    /**
     * Pops the fragment stack and then finishes the activity. If the host is not an
     * ExchangeActivity or a reference is null, it only finishes.
     */
    private void exitExchange() {
        try {
            ((ExchangeActivity) getActivity()).getmFragmentManager()
                    .pop();
            getActivity().finish();
        } catch (ClassCastException | NullPointerException e) {
            getActivity().finish();
        }
    }

    /**
     * Each SKU becomes one SizeVOTransform in order, so adapter positions match SKU indices.
     */
    private void setupSizeAdapter(ArrayList<Sku> skus) {
        sizeAdapter = new SizeAdapter(getActivity(), "SIZE", 5);
        sizeItems = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            sizeItems.add(new SizeVOTransform(skus.get(i)));
        }
        sizeAdapter.setDataprovider(sizeItems);
    }


    /**
     * Joins plain lead-in text, the variant in bold and plain trailing text. The bold span runs
     * from 0 to the variant's length, so it covers exactly the variant.
     */
    private CharSequence buildSizePrompt(final String vartiant) {
        SpannableStringBuilder sb1 = SpannableStringBuilder.valueOf("Please tell us the ");
        SpannableStringBuilder sbx2 = SpannableStringBuilder.valueOf(" you would like to  order for this product:");
        SpannableStringBuilder sb2 = new SpannableStringBuilder(vartiant);
        sb2.setSpan(new StyleSpan(Typeface.BOLD), 0, vartiant.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return (TextUtils.concat(sb1, sb2, sbx2));
    }

    /**
     * Relies on sizeAdapter having been built in onCreate. Selection starts cleared. The prompt
     * uses the mapping label when sizeMapping is true and the localized size string otherwise, and
     * only the mapping case shows progress and starts the load.
     */
    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getSizeList()
                .setAdapter(sizeAdapter);
        getview().setHasSelection(false);
        getview().sizeMessage.setText(buildSizePrompt(sizeMapping ? sizeMappingLabel : getString(com.nnnow.arvind.R.string.size)));
        if (sizeMapping) {
            getview().showProgress();
            interactor.load(new VelbeVoParams(productName, brand, sizeChartId));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brand = getArguments().getString("Brand");
        productName = getArguments().getString("Product_Name");
        sizeMapping = getArguments().getBoolean("SIZE_MAPPING");
        sizeChartId = getArguments().getString("SIZE CHART ID");
        sizeMappingLabel = getArguments().getString("SIZE MAPPING LABEL");
        setupSizeAdapter(getArguments().getParcelableArrayList("EXCHANGE_ITEM"));
    }

    @Override
    public void onEvent(final Event event) {
        super.onEvent(event);
        if (event.getType() != null) {
            switch (event.getType()) {
                case "SIZE_CLICKED_EVENT":
                    onSizeClicked(((CoreEvent) event).getmExtra());
                    break;
                case "CLOSE_EVENT":
                    exitExchange();
                    break;
                case "EXCHANGE_SUBMIT_EVENT":
                    // The view dispatches this event only while hasSelection is true, which
                    // onSizeClicked sets, so selectedPosition points at the chosen row. The style,
                    // order and consignment ids come from the arguments.
                    SizeVOTransform item = sizeItems.get(selectedPosition);
                    final String styleId = getArguments().getString("Style_Id");
                    final String orderId = getArguments().getString("Order_Id");
                    final String consignmentid = getArguments().getString("CONSIGNMENT_ID");
                    submitExchangeRequest(new ExchangeInitiateData(consignmentid, orderId, styleId, item.getSku().skuId, item.getSize()));
                    break;
                case "EXCHANGE_SUCCESS":
                    // Shows the confirmation dialog with the app theme.
                    DialogFragment navigationDrawerFragment = new ExchangeConfirmationDialog();
                    navigationDrawerFragment.setStyle(DialogFragment.STYLE_NORMAL, com.nnnow.arvind.R.style.AppTheme);
                    navigationDrawerFragment.show(getFragmentManager(), "ExchangeConfirmationDialog");
                    break;
                case "COMPLETE":
                    // Measurements are stored only while the presenter reports an attached view;
                    // otherwise the result is not read.
                    if (presenter.didViewAttached()) {
                        getview().hideProgress();
                        measurements = interactor.getResult() != null ? ((VelbeVoContent) interactor.getResult()).inchMeasurements : null;
                    }

                    break;
                case "FAIL":
                    getview().hideProgress();
                    AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
                    break;
            }
        }
    }

    /**
     * Builds a mail-trigger request with the user's email, one recipient (the exchange address
     * from remote config) and an empty cc list. The subject joins the app name, "Exchange
     * Request", the order id and the consignment id with " - ", for example "<app> - Exchange
     * Request - 123 - 456".
     */
    private void submitExchangeRequest(final ExchangeInitiateData item) {
        final ArrayList<String> toList = new ArrayList<>();
        final ArrayList<String> ccList = new ArrayList<>();
        final String productTitle = getString(R.string.app_name) + " - " + "Exchange Request" + " - " + (item.getOrderID()) + " - " + item.getConsignmentID();
        toList.add(RemoteConfigManager.getInstance().getExchangeEmail());
        presenter.load(new MailTriggerExchangeRequest("emailExchangeRequest", UserSession.getInstance()
                .getUserEmail(), toList,ccList, productTitle, item, "Initiate Exchange", "email"));
    }

    /**
     * The event extra holds the tapped position under "DATA". The previous selection is cleared
     * first so that only one row stays selected. The hint is then hidden, the adapter redrawn and
     * the tapped SKU's size passed to showMeasurementsFor.
     */
    private void onSizeClicked(Bundle data) {
        int position = data.getInt("DATA");
        if (selectedPosition != -1) sizeItems.get(selectedPosition)
                .setSelected(false);
        getview().setHasSelection(true);
        sizeItems.get(position)
                .setSelected(true);
        selectedPosition = position;
        sizeAdapter.notifyDataSetChanged();
        String label = ((SizeVOTransform) sizeAdapter.getDataprovider().get(position)).getSku()
                .getSize();
        showMeasurementsFor(label);
    }

    public List<List<Cm>> getMeasurements() {
        return measurements;
    }

    /**
     * Does nothing before measurements load or when size is null. Otherwise it finds the row
     * matching size, formats each of its entries, joins them, and toasts the result with the
     * measurement label when the join returns non-null.
     */
    public void showMeasurementsFor(final String size) {
        if (getMeasurements() != null && size != null) {
            List<Cm> items = SizeQuantityPresenter.findMeasurementRow(getMeasurements(), size);
            List<String> inch = new ArrayList<>();
            if (items != null) {
                for (Cm data : items) {
                    inch.add(String.format("", data.getAttribute(), ":", data.getValue()));
                }
            }
            String inchInfo = SizeQuantityPresenter.joinWithSeparator(inch, "");

            if (inchInfo != null) {
                String namePrice = "";
                namePrice = String.format("", inchInfo, "(" + getResources().getString(com.nnnow.arvind.R.string.measurement) + ")");
                AppUtils.showShortToast(namePrice);
            }
        }
    }

    /**
     * Removes the same six event types that onResume adds, so a paused fragment receives none of
     * them.
     */
    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EXCHANGE_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EXCHANGE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("FAIL", this);
    }

    /**
     * Registers for events while the fragment is visible; this list must match the one in onPause,
     * or the dispatcher keeps a listener on a paused fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher()
                .addEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher()
                .addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher()
                .addEventListener("EXCHANGE_SUBMIT_EVENT", this);
        APPNucleus.getmDispatcher()
                .addEventListener("EXCHANGE_SUCCESS", this);
        APPNucleus.getmDispatcher()
                .addEventListener("COMPLETE", this);
        APPNucleus.getmDispatcher()
                .addEventListener("FAIL", this);
    }
}
