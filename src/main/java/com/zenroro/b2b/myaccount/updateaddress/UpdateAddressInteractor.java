/*
 * Runs one of three address calls chosen by param.type: 31 adds an address, 32 updates one by its
 * old id, and 33 looks up pincode details. Add and edit replies come back as a map keyed by
 * address id, and the transform helpers copy that key into the address, so the result carries its
 * id (and on edit the old id too). Any other type returns the result field unchanged.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.pincode.PincodeDetails;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.HashMap;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class UpdateAddressInteractor extends AbstractProcessor<UpdateAddressResult, UpdateAddressArguments> {

    public UpdateAddressInteractor(UpdateAddressArguments updateAddressArguments, Scheduler scheduler, Subscriber<UpdateAddressResult> subscriber) {
        super(updateAddressArguments, scheduler, subscriber);
    }

    @Override
    protected UpdateAddressResult process(UpdateAddressArguments param) throws InteractionException {
        switch (param.type) {
            // add address
            case 31:
                // The body is taken as a map from address id to the stored address.
                HashMap<String, AccShippingAddress> resposne = (HashMap<String, AccShippingAddress>) execute(APPNucleus.getUiAPIClient()
                        .addAddress(AuthenticationManager.getInstance().getAccessToken(), new AddAddress("shippingaddress", param.newAddress, "Address added Successfully!")))
                        .body();
                result = transformAdd(resposne);
                break;

            // edit address
            case 32:
                HashMap<String, AccShippingAddress> resposnes = (HashMap<String, AccShippingAddress>) execute(APPNucleus.getUiAPIClient()
                        .updateAddress(AuthenticationManager.getInstance().getAccessToken(), param.getOldAddress().getAddressId(), param.getNewAddress()))
                        .body();
                result = transformEdit(resposnes, param.getOldAddress().getAddressId());
                break;

            // load pincode details
            case 33:
                Response<PincodeDetails> response = execute(APPNucleus.getUiAPIClient().getPincodeDetails(AuthenticationManager.getInstance().getAccessToken(), param.pincode));
                // The presenter treats a result whose address is null as this pincode lookup.
                result = new UpdateAddressResult(response.body());
                break;
        }
        return result;
    }

    private UpdateAddressResult transformAdd(HashMap<String, AccShippingAddress> hashMapSt) {
        AccShippingAddress addedAddress = null;
        // Each key is written into its address as the id. With several entries the last one
        // iterated wins, and HashMap order is unspecified; an empty map yields a null address.
        for (String key : hashMapSt.keySet()) {
            addedAddress = hashMapSt.get(key);
            addedAddress.setAddressId(key);
        }
        return new UpdateAddressResult(addedAddress, null);
    }

    private UpdateAddressResult transformEdit(HashMap<String, AccShippingAddress> hashMapSt, String oldAddId) {
        AccShippingAddress addedAddress = null;
        for (String key : hashMapSt.keySet()) {
            addedAddress = hashMapSt.get(key);
            addedAddress.setAddressId(key);
        }
        return new UpdateAddressResult(addedAddress, oldAddId);
    }
}
