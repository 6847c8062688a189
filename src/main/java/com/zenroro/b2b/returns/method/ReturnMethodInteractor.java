/*
 * Works out, off the main thread, which return methods are offered and whether the reverse pickup
 * row needs an address chosen first. It takes the pincode from the REVERSEPICKUP entry and asks
 * the pincode eligibility API when a pincode exists. It then edits the same list in place and
 * returns it as the result.
 */
package com.zenroro.b2b.returns.method;

import android.view.View;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.pincode.Pincodeeligibility.PincodeEligibility;

import com.zenroro.b2b.core.APPNucleus;
import account.AuthManager;
import account.RemoteConfigManager;

import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

public class ReturnMethodInteractor extends AbstractProcessor<List<ReturnMethodVO>, List<ReturnMethodVO>> {

    public ReturnMethodInteractor(List<ReturnMethodVO> params, Scheduler scheduler, Subscriber<List<ReturnMethodVO>> subscriber) {
        super(params, scheduler, subscriber);
    }

    @Override
    protected List<ReturnMethodVO> process(List<ReturnMethodVO> params) throws InteractionException {
        String pincode = null;
        // The loop does not break, so if several REVERSEPICKUP entries exist, the last one's
        // pincode wins.
        for (ReturnMethodVO returnMethodVO : params) {
            if (returnMethodVO.getType().equals("REVERSEPICKUP")) {
                pincode = returnMethodVO.getPincode();
            }
        }
        PincodeEligibility pincodeEligibility;

        // A null or empty pincode skips the network call and is treated as not eligible.
        if (null == pincode || pincode.isEmpty()) {
            pincodeEligibility = new PincodeEligibility();
            pincodeEligibility.setReturnAvailability(Boolean.FALSE);
        } else {
            // A blocking call made through execute with the current access token; the response
            // body is cast to PincodeEligibility.
            pincodeEligibility = (PincodeEligibility) execute(APPNucleus.getUiAPIClient().pincodeEligibility(AuthManager.getInstance().getAccessToken(), pincode)).body();
        }
        // The list is stored in the processor's result field as well as being returned.
        result = applyReturnMethodAvailability(params, pincodeEligibility);

        return result;
    }

    /**
     * Mutates and returns the list it is given, so anyone holding that list sees the removal and
     * the visibility changes.
     */
    private List<ReturnMethodVO> applyReturnMethodAvailability(List<ReturnMethodVO> methodVOS, PincodeEligibility pincodeEligibility) {
        for (ReturnMethodVO returnMethodVO : methodVOS) {
            if (returnMethodVO.getType().equals("SELFSHIP")) {
                // When the remote flag disables self ship, only the first SELFSHIP entry is
                // removed. The loop stops right after the removal, so it never continues over the
                // changed list.
                if (!RemoteConfigManager.getInstance().isSelfShipReturnFlowEnabled()) {
                    methodVOS.remove(returnMethodVO);
                    break;
                }
            }
        }
        for (ReturnMethodVO returnMethodVO : methodVOS) {
            if (returnMethodVO.getType().equals("REVERSEPICKUP")) {
                // Ineligible pincode: the address is hidden and the select-address control shown,
                // which the fragment treats as blocking Next until an address is picked.
                if (!pincodeEligibility.getReturnAvailability()) {
                    returnMethodVO.setAddressVisibility(View.GONE);
                    returnMethodVO.setSelectAddressVisibility(View.VISIBLE);
                } else {
                    returnMethodVO.setAddressVisibility(View.VISIBLE);
                    returnMethodVO.setSelectAddressVisibility(View.GONE);
                }
            } else {
                returnMethodVO.setAddressVisibility(View.VISIBLE);
                returnMethodVO.setSelectAddressVisibility(View.GONE);
            }

        }
        return methodVOS;
    }
}
