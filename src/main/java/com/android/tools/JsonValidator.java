package com.android.tools;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValidator {

    /**
     * True when the text parses as one JSON object.
     */
    public static boolean isValidJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isJson(String text) {
        return isValidJson(text);
    }
}
