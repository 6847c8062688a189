/*
 * Reads a raw Android resource into a string at construction, and then lets callers parse that
 * string with Gson into any class. Read and close errors are swallowed, so a failed read leaves
 * the partial text or an empty string.
 */
package com.zenroro.b2b.search;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

public class JSONResourceReader {

    private static final String LOGTAG = "abc";

    public String jsonString;

    public JSONResourceReader(Resources resources, int id) {
        InputStream resourceReader = resources.openRawResource(id);
        Writer writer = new StringWriter();
        try {

            BufferedReader reader = new BufferedReader(new InputStreamReader(resourceReader, "UTF-8"));
            String line = reader.readLine();
            // readLine strips line terminators, so lines are joined with no separator, which keeps
            // JSON valid but removes newlines inside string values.
            while (line != null) {
                writer.write(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
        } finally {
            try {
                resourceReader.close();
            } catch (Exception e) {
            }
        }
        // Assigned after the finally block, so it holds whatever was written before any error.
        jsonString = writer.toString();
    }

    public <T> T constructUsingGson(Class<T> cls) {
        Gson gson = new GsonBuilder().create();
        T jsonObject = gson.fromJson(jsonString, cls);
        return jsonObject;
    }
}
