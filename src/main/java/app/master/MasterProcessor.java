/*
 * Loads master page data and maps it into a MasterVOTransform for the screen. fetch picks the API
 * call from the request type: brand pages, category pages, or home for any other type. Type 1
 * takes its own path in process. That path keeps the home response as JSON in app preferences,
 * reuses the stored copy when one exists, and appends a footer tile to the mapped list. Other
 * types go through the base processor.
 */
package app.master;

import com.google.gson.Gson;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterTransformMapper;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;

import java.util.Calendar;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class MasterProcessor extends AbstractProcessorWithMapper<MasterResponse, MasterVOTransform,
        BrandParams, MasterTransformMapper> {

    public MasterProcessor(BrandParams arguments, Scheduler workerThread, Subscriber<MasterVOTransform> uiThread) {
        super(arguments, workerThread, uiThread);
    }

    @Override protected Call<MasterResponse> fetch(BrandParams arguments) {

        // Type 2 with template type "BaseTemplate", in any letter case, uses the base brand call
        // with only the id; other brand templates also send the template type and request. Type 3
        // is category, and anything else, type 1 included, is home.
        switch (arguments.getType()) {
            case 2:
                if (arguments.getBrandTemplateType().equalsIgnoreCase("BaseTemplate"))
                    return APPNucleus.getUiAPIClient().getBaseBrandMaster(arguments.getId());
                return APPNucleus.getUiAPIClient().getBrandMaster(arguments.getId(), arguments.getBrandTemplateType(), arguments.getRequest());
            case 3:
                return APPNucleus.getUiAPIClient().getCategoryMaster(arguments.getId());
            default:
                return APPNucleus.getUiAPIClient().getHome();
        }

    }

    @Override protected MasterVOTransform getCachedResult() {

        // Never returns null: with no earlier result, a new empty transform is given.
        return result == null ? new MasterVOTransform() : result;
    }

    /**
     * A response counts as empty when it is null, its data is null, or the data list has no items.
     */
    @Override protected boolean isEmpty(MasterResponse response) {
        return response == null || response.getData() == null || response.getData().size() == 0;
    }

    @Override
    protected MasterVOTransform process(BrandParams brandParams) throws InteractionException {

        if (brandParams.getType() != 1)
            return super.process(brandParams);
        else {
            // Home page: reuse the stored response when present, otherwise fetch and store it
            String homepageData = APPNucleus.getAppPreferences()
                    .getString("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", null);
            // The call is built before the stored JSON is checked, but it is only executed when
            // nothing is stored.
            result = getCachedResult();
            Call<MasterResponse> call = fetch(brandParams);
            Response<MasterResponse> response;
            if (homepageData == null) {
                response = execute(call);
                if (isEmpty(response.body())) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.",
                            2);
                }
                // The raw body is stored before mapping, with the current time in milliseconds
                // under a separate key; this method writes that time but never reads it.
                APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE_NEW_HOME", new Gson().toJson(response.body()));
                APPNucleus.getAppPreferences().put("SPLASH_HOME_API_EXPIRY", Calendar.getInstance().getTimeInMillis());
                result = mapper.map(response.body());
            } else {
                // The mapper is created here on demand before the stored JSON is decoded with Gson
                // and mapped.
                if (mapper == null) {
                    initiateTransformer();
                }
                result = mapper.map(new Gson().fromJson(homepageData, MasterResponse.class));
            }
            // The footer is appended after mapping in both branches, so it is always the last tile
            // of the home list.
            result.getList().add(new FooterTransform("", "", ""));
            return result;
        }
    }

    @Override protected MasterVOTransform transform(MasterResponse masterResponse) {
        return super.transform(masterResponse);
    }

    @Override protected void initiateTransformer() {
        mapper = new MasterTransformMapper("", 1.0, 0);
    }

}
