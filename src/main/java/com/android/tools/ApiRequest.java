/*
 * Volley string request that sends either a raw UTF-8 body or a parameter map, with an optional
 * gzip Accept-Encoding header and an auth token header fixed at construction. GET parameters are
 * appended to the URL in getUrl, while other methods send the body from getBody. A response is
 * gunzipped when its first two bytes carry the gzip magic number, and any text that is not a JSON
 * object is run through TextDecoder. On errors the loading dialog is dismissed and an auth failure
 * opens the relogin dialog. A trial-mode POST also offers registration before the error reaches
 * the listener.
 */
package com.android.tools;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * API接口的请求类，过滤Token过期事件，服务器返回gzip事件<br>
 * <br>
 */
public class ApiRequest extends StringRequest {
    private static final String TAG = ApiRequest.class.getName();
    private String body;
    /**
     * Filled once in the constructors, so a token set after construction is not sent with this
     * request.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    private boolean gzipEnabled;
    private String url;
    private Map<String, String> params;

    public ApiRequest(int method, String url, String body, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, boolean gzipEnabled) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.gzipEnabled = gzipEnabled;
        this.url = url;
        if (gzipEnabled) {
            headers.put("Accept-Encoding", "gzip,deflate");
        }
        // An empty or null token means no W-AUTH-TOKEN header is sent at all.
        if (!TextUtils.isEmpty(AppApplication.userToken)) {
            headers.put("W-AUTH-TOKEN", AppApplication.userToken);
        }
        // Only this raw-body constructor adds a Content-Type header; the params constructor leaves
        // it out.
        headers.put("Content-Type", "text/plain;charset=UTF-8");
        headers.put("charset", "utf-8");
        // Caching is turned off by both constructors.
        setShouldCache(false);
    }

    /**
     * Parameter form: body stays null, so getBody falls back to Volley encoding getParams.
     */
    public ApiRequest(int method, String url, Map<String, String> params,
                      Response.Listener<String> listener,
                      Response.ErrorListener errorListener, boolean gzipEnabled) {
        super(method, url, listener, errorListener);
        this.params = params;
        this.gzipEnabled = gzipEnabled;
        this.url = url;
        if (gzipEnabled) {
            headers.put("Accept-Encoding", "gzip,deflate");
        }
        if (!TextUtils.isEmpty(AppApplication.userToken)) {
            headers.put("W-AUTH-TOKEN", AppApplication.userToken);
        }
        headers.put("charset", "utf-8");
        setShouldCache(false);
    }

    /**
     * Joins two bytes big-endian with the low byte masked to 0..255, e.g. {0x1f, 0x8b} gives
     * 0x1f8b = 8075.
     */
    private int readShort(byte[] b) {
        int a = b[1] & 0xff;
        int c = (b[0] << 8) | a;
        return c;
    }

    private String encodeParams(Map<String, String> params) {
        try {
            StringBuilder encodedParams = new StringBuilder();
            // Every pair ends in '&', so the result keeps a trailing one: {q: "a b"} becomes
            // "q=a+b&".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is reported unsupported; callers then get an empty query string.
        return "";
    }

    private String decodeGzip(byte[] data) throws IOException {
        // 8075 == 0x1f8b, the gzip magic number
        byte[] check = {data[0], data[1]};
        // Expects at least two bytes of data to read the magic number.
        int magic = readShort(check);
        boolean isContentGzipped = magic == 8075;

        StringBuilder builder = new StringBuilder();
        InputStream is = new ByteArrayInputStream(data);
        // Bytes without the magic number are read as plain text from the same array.
        if (isContentGzipped) {
            is = new GZIPInputStream(is);
        }
        // InputStreamReader here uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 1000);

        // readLine drops line breaks, so "a\nb" comes back as "ab".
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            builder.append(line);
        }
        is.close();
        return builder.toString();
    }

    @Override
    public void deliverError(VolleyError error) {
        try {
            // Runs before the auth check so the loading indicator goes away for every error.
            ProgressDialogHelper.dismissLoading();
            // An auth failure is detected by the error's string form containing the class name,
            // not by instanceof.
            if (error != null && error.toString().contains("AuthFailureError")) {
                ReloginDialogManager.showReloginDialog(ActivityStack.getCurrentActivity());
            }
            // The registration prompt shows only for a POST by the test account while
            // AppConfig.tryNow is set; getUrl sends those same requests to the test server.
            if (!AppConfig.tryNow || getMethod() != Request.Method.POST || !AppApplication.isTestAccount()) {
                // do nothing
            } else {
                MessageHelper.showTwoButtonDialog(ActivityStack.getCurrentActivity(), R.string.app_name_exp, "更多体验请注册",
                        R.string.register, R.string.cancel, new RegisterDialogListener(this), new RegisterPromptCancelListener(this));
            }
        } catch (Exception e) {

        }
        // Exceptions from the dialogs are swallowed above, so the error listener is always called.
        super.deliverError(error);
    }

    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] byteBody = null;
        // A non-empty raw body wins; otherwise Volley's default body, built from getParams, is
        // used.
        if (!TextUtils.isEmpty(body)) {
            try {
                byteBody = body.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                byteBody = super.getBody();
            }
        } else {
            byteBody = super.getBody();
        }
        return byteBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public byte[] getPostBody() throws AuthFailureError {
        // The older POST body path returns the same bytes as getBody.
        return getBody();
    }

    @Override
    public String getUrl() {
        try {
            if (getMethod() == Request.Method.GET && getParams() != null
                    && getParams().size() > 0) {
                return url + "?" + encodeParams(getParams());
            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }


        // Trial-mode POSTs by the test account go to a fixed test server URL instead of the
        // request URL.
        return AppConfig.tryNow && getMethod() == Request.Method.POST
                && AppApplication.isTestAccount() ? "https://test.server.example" : super
                .getUrl();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Read failures, including a corrupt gzip stream, become a ParseError.
            parsed = decodeGzip(response.data);
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ParseError());
        }

        try {
            // Text that is a valid JSON object passes through unchanged; anything else, including
            // a JSON array, is decoded with TextDecoder.
            if (!parsed.startsWith("{") || !parsed.endsWith("}") || !JsonValidator.isValidJson(parsed)) {
                parsed = TextDecoder.decode(parsed);
            }
        } catch (Exception e) {
            // If decoding throws, the undecoded text is still delivered as a success.
            e.printStackTrace();
        }

        return Response
                .success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

}
