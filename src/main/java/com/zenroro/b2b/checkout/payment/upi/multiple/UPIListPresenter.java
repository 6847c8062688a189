/*
 * Runs a dialog listing UPI options from a parcelable list and tracks the chosen one by its
 * payment type code. Selection arrives as "OPTION_SELECTED_EVENT" and confirmation as
 * "UPI_DONE_EVENT"; both listeners exist only between onStart and onStop. For the "UPI" code the
 * typed VPA is checked against the option's rules. For the "phonepe" gateway it is also sent to
 * checkVpa on the server. Other codes fail only when the loaded app list lacks the option's
 * package. An accepted option leads to "CLOSE_EVENT", then "UPI_SELECTED_EVENT". Errors appear as
 * the option's bottom-line text after an adapter refresh.
 */
package com.zenroro.b2b.checkout.payment.upi.multiple;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.nnnow.arvind.R;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.business.CheckVpaRequest;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentAdapter;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentItemDecorator;
import com.razorpay.ApplicationDetails;
import com.razorpay.BaseRazorpay;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MVDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UPIListPresenter extends MVDialogFragment<UPIListView> {

    private int paymentType;
    private ArrayList<CommonTransform> options;
    private CommonPaymentAdapter adapter;
    /**
     * An empty string means no selection; it decides whether Done is enabled and which option
     * findSelectedOption returns.
     */
    private String selectedCode = "";
    /**
     * Stays null until the razorpay callback delivers the list; while null, the installed-app
     * check is skipped.
     */
    private List<ApplicationDetails> upiApps;

    @Override
    public Class<UPIListView> getViewClass() {
        return UPIListView.class;
    }

    @Override
    protected void onBindView() {
        // Arguments are read and the adapter built only on the first bind, so a later bind keeps
        // the current selection and typed text.
        if (adapter == null) {
            paymentType = getArguments().getInt("TYPE");
            options = getArguments().getParcelableArrayList("ARGUMENTS");
            selectedCode = findSelectedCode(options);
            getview().setDoneEnabled(!selectedCode.isEmpty());

            this.adapter = new CommonPaymentAdapter(getContext(), getPicassoTag(), paymentType);
            this.adapter.setSelectedCode(selectedCode);
            this.adapter.setDataprovider(options);
            // Every payment type except 3 gets the divider decoration.
            if (paymentType != 3) {
                getview().listView.addItemDecoration(new CommonPaymentItemDecorator());
            }
        }
        // Each bind clears stale errors, starts the app lookup if needed, and reattaches the kept
        // adapter to the newly bound list.
        clearErrors();
        loadUpiApps();
        getview().listView.setAdapter(adapter);
    }

    private void loadUpiApps() {
        // The lookup is asynchronous; setUpiApps stores the result whenever the callback arrives.
        if (upiApps == null)
            BaseRazorpay.getAppsWhichSupportUpi(getContext(), list -> setUpiApps(list));
    }

    /**
     * Only items of type 6 or 7 can match, compared case-insensitively with selectedCode; returns
     * null when none has that code.
     */
    public CommonTransform findSelectedOption() {
        for (CommonTransform option : adapter.getDataprovider()) {
            if (option.getType() == 6 || option.getType() == 7)
                if (option.getPaymentTypeCode().equalsIgnoreCase(selectedCode)) {
                    return option;
                }
        }
        return null;
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("OPTION_SELECTED_EVENT")) {
            CoreEvent be = (CoreEvent) event;
            CommonTransform selectedOption = be.getmExtra().getParcelable("DATA");
            // The selected option comes from "DATA"; old error lines are cleared and the list is
            // redrawn with the new selection.
            selectedCode = selectedOption.getPaymentTypeCode();
            adapter.setSelectedCode(selectedCode);
            getview().setDoneEnabled(!selectedCode.isEmpty());
            clearErrors();
            adapter.notifyDataSetChanged();
        } else if (event.getType().equals("UPI_DONE_EVENT")) {
            hideKeyBoard();
            CommonTransform option = findSelectedOption();
            if (option == null) {
                APPNucleus.showToast(getString(R.string.error_select_upi_option));
            } else {
                if (option.getPaymentTypeCode().equalsIgnoreCase("UPI")) {
                    // PhonePe VPAs are checked with the server before the option is accepted
                    if (option.getRequestedPG().equalsIgnoreCase("phonepe")) {
                        // Local checks run first; if they fail, validateVpa has already shown the
                        // error and no request is sent.
                        if (validateVpa(option)) {
                            getview().setProgressVisibility(View.VISIBLE);
                            APPNucleus.getUiAPIClient().checkVpa(new CheckVpaRequest(adapter.inputText)).enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    if (response.isSuccessful()) {
                                        // The untyped body is re-serialized with Gson and parsed
                                        // with org.json to reach data.code. For example,
                                        // {"data":{"code":"SUCCESS"}} accepts the VPA. Any other
                                        // code, a missing key (caught as JSONException) or an HTTP
                                        // error shows the invalid message instead.
                                        String responseVPA = new Gson().toJson(response.body());
                                        try {
                                            JSONObject json = new JSONObject(responseVPA);
                                            json = json.getJSONObject("data");
                                            String code = json.getString("code");
                                            if (code.equalsIgnoreCase("SUCCESS")) {
                                                option.setVpaID(adapter.inputText);
                                                publishSelection(option);
                                            } else {
                                                clearErrors();
                                                showError(option.getInvalidErrorMessage(), option);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            clearErrors();
                                            showError(option.getInvalidErrorMessage(), option);
                                        }
                                    } else {
                                        clearErrors();
                                        showError(option.getInvalidErrorMessage(), option);
                                    }
                                    getview().setProgressVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable t) {
                                    // On a network failure only the progress overlay is hidden.
                                    getview().setProgressVisibility(View.GONE);
                                }
                            });
                        }
                        // Returns in every case, so for this gateway publishing happens only
                        // inside the async response.
                        return;
                    } else if (!validateVpa(option)) {
                        return;
                    } else {
                        // Other UPI gateways accept the VPA once the local checks pass, and it is
                        // stored on the option before publishing.
                        option.setVpaID(adapter.inputText);
                    }
                } else {
                    // The install check is skipped until the app list has loaded, and for options
                    // without a package.
                    if (upiApps != null && option.getUpiPackage() != null) {
                        if (!isUpiAppInstalled(option.getUpiPackage())) {
                            clearErrors();
                            showError(getString(R.string.error_upi_app_not_available, option.getTitle()), option);
                            return;
                        }
                    }
                }
                publishSelection(option);
            }
        }
    }

    /**
     * Returns true only if the input is non-empty and the whole string matches the option's regex;
     * Pattern.matches needs the entire text to match, not a substring.
     */
    private boolean validateVpa(CommonTransform option) {
        if (adapter.inputText.isEmpty()) {
            clearErrors();
            showError(option.getEmptyErrorMessage(), option);
            return false;
        } else if (!Pattern.matches(option.getTextValidationRegex(), adapter.inputText)) {
            clearErrors();
            showError(option.getInvalidErrorMessage(), option);
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are held only while the fragment is started, so events are not handled while
        // it is stopped.
        APPNucleus.getmDispatcher().addEventListener("OPTION_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("UPI_DONE_EVENT", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("OPTION_SELECTED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("UPI_DONE_EVENT", this);
    }

    private void clearErrors() {
        for (CommonTransform transform : options) {
            transform.setBottomLineErrorText(null);
        }
    }

    /**
     * The event carries the option under "DATA" and the payment type under "TYPE". "CLOSE_EVENT"
     * is dispatched just before it.
     */
    private void publishSelection(CommonTransform transform) {
        clearErrors();
        adapter.notifyDataSetChanged();
        CoreEvent event = new CoreEvent("UPI_SELECTED_EVENT", new Bundle());
        event.getmExtra().putParcelable("DATA", transform);
        event.getmExtra().putInt("TYPE", paymentType);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void showError(String error, CommonTransform transform) {
        transform.setBottomLineErrorText(error);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the code of the first option marked selected, or "" when none is.
     */
    private String findSelectedCode(ArrayList<CommonTransform> options) {
        for (CommonTransform option : options) {
            if (option.isSelected())
                return option.getPaymentTypeCode();
        }
        return "";
    }


    private boolean isUpiAppInstalled(String packageName) {
        // Package names are compared case-insensitively.
        for (ApplicationDetails details : upiApps) {
            if (details.getPackageName().equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * The raw list from the razorpay callback is stored without element checks.
     */
    private void setUpiApps(List list) {
        upiApps = list;
    }


}
