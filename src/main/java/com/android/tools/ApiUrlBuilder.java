package com.android.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common request parameters and the URLs built from them. The common map starts empty; each
 * caller fills in its own keys.
 */
public class ApiUrlBuilder {

    public static Map<String, String> build() {
        return new LinkedHashMap<String, String>();
    }

    public static Map<String, String> buildParams() {
        return build();
    }

    public static Map<String, String> commonParams() {
        return build();
    }

    public static Map<String, String> createParams() {
        return build();
    }

    public static Map<String, String> defaultParams() {
        return build();
    }

    public static Map<String, String> getCommonParams() {
        return build();
    }

    public static Map<String, String> newParams() {
        return build();
    }

    /**
     * Appends the params as url?k1=v1&k2=v2&, the same form ApiRequest gives a GET. An empty map
     * leaves the url as it is.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url).append('?');
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static String build(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }
}
