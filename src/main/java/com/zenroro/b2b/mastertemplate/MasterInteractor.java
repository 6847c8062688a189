/*
 * Loads the master page data and turns the server response into a MasterVOTransform for display.
 * For every type other than 1 it defers to the base processor, with fetch choosing the endpoint by
 * type. For type 1, the home page, process serves a JSON copy kept in app preferences when one
 * exists and refreshes that copy in the background; otherwise it fetches synchronously and stores
 * the result. The shared result field is filled in place by the transformer and then returned.
 */
package com.zenroro.b2b.mastertemplate;

import com.google.gson.Gson;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransformer;

import java.util.Calendar;

import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class MasterInteractor extends AbstractProcessorWithTransformer<MasterResponse, MasterVOTransform, BrandParams, MasterVOTransformer> {
    public MasterInteractor(BrandParams requestParams, Scheduler scheduler, Subscriber<MasterVOTransform> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected boolean isEmpty(MasterResponse response) {
        return (response == null || response.getData() == null || response.getData().size() == 0);
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams requestParams) {
        // Type 2 sends the id, template type and request body, and type 3 sends only the id; every
        // other type, including 1, goes to the home endpoint.
        switch (requestParams.type) {
            case 2:
                return APPNucleus.getUiAPIClient().getBrandMaster(requestParams.getId(), requestParams.getBrandTemplateType(), requestParams.getRequest());
            case 3:
                return APPNucleus.getUiAPIClient().getBrandMaster(requestParams.getId());
            default:
                return APPNucleus.getUiAPIClient().getHomeMaster();
        }
    }

    @Override
    protected MasterVOTransform getCachedResult() {
        // Reuses the previous result object when there is one, so transforms write into the same
        // instance.
        return result == null ? new MasterVOTransform() : result;
    }


    @Override
    protected MasterVOTransform process(BrandParams requestParams) throws InteractionException {
        if (requestParams.getType() != 1) {
            return super.process(requestParams);
        } else {
            // home page: show the stored copy when there is one and refresh it in the background
            String sharedPref = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
            result = getCachedResult();
            Call<MasterResponse> call = fetch(requestParams);

            // With no stored copy the user waits for the network. An empty body raises error code
            // 2, and any failure while transforming or saving raises code 3; a failed transform
            // leaves nothing stored.
            if (sharedPref == null) {
                Response<MasterResponse> response = execute(call);
                if (isEmpty(response.body())) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
                }
                try {
                    ensureTransformer().transform(result, response.body(), requestParams);
                    APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", new Gson().toJson(response.body()));
                    APPNucleus.getAppPreferences().put("SPLASH_HOME_API_EXPIRY", Calendar.getInstance().getTimeInMillis());
                } catch (Exception ex) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
                }
            } else {
                // ensureTransformer is not used on this path, so the transformer is created here
                // before its first use.
                if (transformer == null) {
                    initiateTransformer();
                }

                try {
                    MasterResponse responseBody = new Gson().<MasterResponse>fromJson(sharedPref, MasterResponse.class);
                    transformer.transform(result, responseBody, requestParams);

                    // The background refresh only rewrites the stored JSON and timestamp after a
                    // successful response. It does not touch result, so the new data appears on
                    // the next load; network failures are ignored and the stored copy stays.
                    call.enqueue(new Callback<MasterResponse>() {
                        @Override
                        public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {
                            if (response.isSuccessful()) {
                                APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", new Gson().toJson(response.body()));
                                APPNucleus.getAppPreferences().put("SPLASH_HOME_API_EXPIRY", Calendar.getInstance().getTimeInMillis());
                            }
                        }

                        @Override
                        public void onFailure(Call<MasterResponse> call, Throwable t) {

                        }
                    });
                } catch (Exception ex) {
                    // A stored copy that cannot be parsed or transformed is cleared, so the next
                    // load takes the network path instead of failing again.
                    APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
                }
            }
            return result;
        }
    }

    @Override
    protected void initiateTransformer() {
        transformer = new MasterVOTransformer();
    }
}
