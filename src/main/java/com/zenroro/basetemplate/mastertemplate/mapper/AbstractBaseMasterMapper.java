/*
 * Turns CMS JSON into view-ready transform objects: map(JsonElement) parses an element with Gson
 * into the subclass's item class, asks the subclass to validate it, and only then hands it to the
 * typed map(T1) that the subclass implements. mapList applies this to a whole array or to a single
 * element and drops entries that fail. The layout context (URL prefix, span factor, nesting level,
 * current index) sits in package-private fields that subclasses read when sizing and linking
 * content, and the setters let one instance be reused in another context. Mapping runs one way
 * only.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseMasterMapper<T1 extends BaseMasterItem, T2 extends BaseMasterItemTransform> extends Mapper<T1, T2> {
    String urlPrefix;
    double spanFactor;
    int nestingLevel;
    int currentIndex;
    String globalPcmData;

    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super();
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
    }


    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String globalPcmData) {
        super();
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.globalPcmData = globalPcmData;
    }

    abstract protected boolean validate(T1 item);
    abstract protected Class<T1> getItemClass();

    /**
     * A new Gson is made per call. An item that fails validate is not mapped: its raw JSON is
     * written to the Crashlytics log and null is returned, so callers must handle null.
     */
    protected T2 map(JsonElement jsonElement){
        Gson gson = new Gson();
        T1 item;
        item = gson.fromJson(jsonElement, getItemClass());
        if (validate(item)) {
            return map(item);
        }
        FirebaseCrashlytics.getInstance().log(jsonElement.toString());
        return null;
    }

    public List<T2> mapList(JsonElement jsonElement){
        List<T2> listOfT2 = new ArrayList<>();
        if(jsonElement.isJsonArray()){
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            T2 result;
            // Positions are 1-based and advance for every array element, dropped ones included, so
            // they keep the source index. Of three elements where the second is invalid, the
            // results get positions 1 and 3.
            int position = 1;
            for(JsonElement jsonElementInList : jsonArray){
                result = map(jsonElementInList);
                if(result != null){
                    result.setPosition(position);
                    listOfT2.add(result);
                }
                position ++;
            }
        }
        else {
            // A single non-array element gives at most a one-item list and no position is set on
            // it.
            T2 result = map(jsonElement);
            if(result != null){
                listOfT2.add(result);
            }
        }
        return listOfT2;
    }

    @Override
    public T1 reverseMap(T2 _t2Object) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public void setSpanFactor(double spanFactor) {
        this.spanFactor = spanFactor;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
