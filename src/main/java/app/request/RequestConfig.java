/*
 * Builds a RequestConfig from a JSON string. url is copied only when the key is present and not
 * JSON null. Each object in the params array becomes a RequestParam through
 * JsonUtil.fromJsonString, using the given SdkStore. Malformed JSON, or a params value that is not
 * an array, throws JSONException.
 */
package app.request;

import java.util.ArrayList;

import core.SdkStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.RequestParam;

public final class RequestConfig
{
    public String url;
    public ArrayList params;

    public static RequestConfig parse(SdkStore sdkStore, String json) throws JSONException
    {
        JSONObject object = new JSONObject(json);
        RequestConfig config = new RequestConfig();
        ArrayList paramList = new ArrayList<>();
        config.url = !object.isNull("url") ? object.getString("url") : null;
        JSONArray paramsArray = !object.isNull("params") ? object.getJSONArray("params") : null;
        if (paramsArray != null && paramsArray.length() > 0)
        {
            for (int i = 0; i < paramsArray.length(); i++)
            {
                JSONObject parameterObject = (JSONObject) JsonUtil.get(paramsArray, i);
                // Entries for which JsonUtil.get returns null are skipped, so the list can be
                // shorter than the array.
                if (parameterObject != null)
                {
                    RequestParam param = (RequestParam) JsonUtil.fromJsonString(
                            parameterObject.toString(), sdkStore, RequestParam.class);
                    paramList.add(param);
                }
            }
        }
        // params is never null after parse: a missing, null or empty array leaves an empty list,
        // e.g. {"url":"x"} gives url "x" and zero params.
        config.params = paramList;
        return config;
    }
}
