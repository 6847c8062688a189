/*
 * Loads master page data for home, brand or category screens and maps it into a MasterVOTransform
 * for a subscriber. The constructor passes params, scheduler and subscriber to the base processor,
 * which drives fetch, isEmpty and transform in its own process. This class overrides process only
 * for home requests (type 1). For those, JSON cached in app preferences is mapped directly, and
 * the network is called only when no cache exists; the response is stored before it is mapped.
 * Both home paths append a footer item to the mapped list.
 */
package com.zenroro.basetemplate.mastertemplate;

import com.google.gson.Gson;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterTransformMapper;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class BaseBrandInteractor extends AbstractProcessorWithMapper<MasterResponse, MasterVOTransform, BrandParams, MasterTransformMapper> {
    /**
     * @param param      The type of parameter that needs to be passed into the {@link #process} method.
     * @param subscriber The {@link rx.Subscriber} that will receive events.
     */
    public BaseBrandInteractor(BrandParams param, Scheduler threadExecutor, Subscriber<MasterVOTransform> subscriber) {
        super(param, threadExecutor, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        // process also calls this when the cached home path finds mapper still null.
        mapper = new MasterTransformMapper("",1.0, 0);
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams brandParams) {
        // Type selects the endpoint: 1 is home, 2 is brand and 3 is category, and any other value
        // falls back to home.
        switch (brandParams.getType()) {
        case 1:
            return APPNucleus.getUiAPIClient().getHome();
        case 2:
            // getBrandTemplateType must be non-null here; "BaseTemplate", compared ignoring case,
            // uses the id-only endpoint.
            if(brandParams.getBrandTemplateType().equalsIgnoreCase("BaseTemplate")){
                return APPNucleus.getUiAPIClient().getBaseBrandMaster(brandParams.getId());
            }else {
                return APPNucleus.getUiAPIClient().getBrandMaster(brandParams.getId(), brandParams.getBrandTemplateType(), brandParams.getRequest());
            }
        case 3:
            return APPNucleus.getUiAPIClient().getCategoryMaster(brandParams.getId());
        default:
            return APPNucleus.getUiAPIClient().getHome();
        }
    }

    @Override
    protected MasterVOTransform transform(MasterResponse brandResponse) {
        return super.transform(brandResponse);
    }

    @Override
    protected MasterVOTransform getCachedResult() {
        // Until a result is stored this returns a fresh empty MasterVOTransform, so it never
        // yields null.
        return result == null ? new MasterVOTransform() : result;
    }

    @Override
    protected boolean isEmpty(MasterResponse serverResponse) {
        // A null body, null data or a data list of size 0 all count as empty.
        return (serverResponse == null) || (serverResponse.getData() == null) || (serverResponse.getData().size() == 0);
    }

    @Override
    protected MasterVOTransform process(BrandParams brandParams) throws InteractionException {
        if(brandParams.getType() == 1) {
            // Home page data is cached in preferences; fetched from the server only when no cache exists
            String appPreference = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
            result = getCachedResult();
            // The call is built even on the cached path, but it is only executed when no JSON is
            // stored.
            Call<MasterResponse> fetch = fetch(brandParams);
            if (appPreference == null) {
                Response<MasterResponse> response = (Response<MasterResponse>) execute(fetch);
                MasterResponse masterResponse = response.body();
                // An empty home response throws code 2 before anything is cached, so the next home
                // request tries the network again.
                if (isEmpty(masterResponse)) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
                }
                // Once stored, later home requests take the cached branch, and nothing in this
                // class clears the key.
                APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", new Gson().toJson(response.body()));
                result = mapper.map(response.body());
            } else {
                // Only the cached branch checks mapper for null before mapping.
                if (mapper == null) {
                    initiateTransformer();
                }
                result = mapper.map(new Gson().fromJson(appPreference, MasterResponse.class));
            }
            // getList must return a mutable list, since the footer is appended on both home paths.
            result.getList().add(new FooterTransform("", "", ""));

            return result;
        }else{
            // Brand, category and other types use the base processor's flow with the fetch above.
            return super.process(brandParams);
        }
    }

}
