/*
 * Loads master page data for home, brand or category screens and turns the response into a
 * MasterVOTransform through MasterVOTransformer. For brand and category the base processor drives
 * fetch, emptiness checking and transformation. The home type overrides that flow: it reads a JSON
 * copy stored in app preferences, transforms it and returns at once while an asynchronous call
 * refreshes the stored copy. When nothing is stored, the call runs synchronously and the response
 * is saved for later.
 */
package com.zenroro.b2b.mastertemplate;

import com.google.gson.Gson;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransformer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class BrandInteractor extends AbstractProcessorWithTransformer<MasterResponse, MasterVOTransform, BrandParams, MasterVOTransformer> {

    public BrandInteractor(BrandParams requestParams, Scheduler scheduler, Subscriber<MasterVOTransform> subscriber) {
        super(requestParams, scheduler, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        // Also called from process when the home path finds no transformer yet.
        transformer = new MasterVOTransformer();
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams requestParams) {
        Call<MasterResponse> call;
        // 1 = home, 2 = brand, 3 = category
        switch (requestParams.type) {
            case 2:
                // Only the brand endpoint receives the template type and request body besides the
                // id.
                call = APPNucleus.getUiAPIClient().getBrandMaster(requestParams.getId(), requestParams.getBrandTemplateType(), requestParams.getRequest());
                break;
            case 3:
                call = APPNucleus.getUiAPIClient().getCategoryMaster(requestParams.getId());
                break;
            case 1:
            // Any type other than 2 or 3, not just 1, falls back to the home endpoint.
            default:
                call = APPNucleus.getUiAPIClient().getHomeMaster();
                break;
        }
        return call;
    }

    @Override
    protected MasterVOTransform getCachedResult() {
        // Reuses the previous result across calls; a fresh object is created only when none
        // exists.
        return result == null ? new MasterVOTransform() : result;
    }


    @Override
    protected boolean isEmpty(MasterResponse masterResponse) {
        // A null body, null data list or empty data list all count as empty; the home path throws
        // code 2 in that case.
        return masterResponse == null || masterResponse.getData() == null || masterResponse.getData().size() == 0;
    }


    @Override
    protected MasterVOTransform process(BrandParams requestParams) throws InteractionException {
        if (requestParams.getType() != 1)
            return super.process(requestParams);
        // Home page: serve the cached response if present and refresh the cache in the background
        String masterResponse = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW", null);
        result = getCachedResult();
        // The call is built before the branch because both the synchronous execution and the
        // background refresh use it.
        Call<MasterResponse> call = fetch(requestParams);
        if (masterResponse == null || masterResponse.isEmpty()) {
            Response<MasterResponse> response = execute(call);
            if (isEmpty(response.body())) {
                throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
            }
            try {
                ensureTransformer().transform(result, response.body(), requestParams);
                MasterResponse item = response.body();
                // The response is stored only after the transform succeeds, so a body that fails
                // to transform is never saved.
                APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW", new Gson().toJson(item));
            } catch (Exception ex) {
                throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
            }
        } else {
            if (transformer == null) {
                initiateTransformer();
            }
            try {
                // The returned result reflects the stored copy, which may be older than the
                // server's data; the enqueued call below updates the copy for the next home load.
                transformer.transform(result, new Gson().fromJson(masterResponse, MasterResponse.class), requestParams);
                call.enqueue(new Callback<MasterResponse>() {
                    @Override
                    public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {
                        // Failed or unsuccessful refreshes leave the stored copy unchanged.
                        if (response.isSuccessful()) {
                            MasterResponse item = response.body();
                            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW", new Gson().toJson(item));
                        }
                    }

                    @Override
                    public void onFailure(Call<MasterResponse> call, Throwable t) {

                    }
                });
            } catch (Exception ex) {
                // Clearing the stored copy makes the next home load take the synchronous path
                // instead of parsing the same bad JSON again.
                APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW", "");
                throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
            }

        }
        return result;
    }
}
