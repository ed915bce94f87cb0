package cn.m4399.common.api;

import cn.m4399.operate.data.SdkContext;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose body is parsed into a JSONObject and handed to an ApiListener. send() queues it on
 * the SDK's shared HTTP client.
 */
public class ApiRequest<T> extends Request<JSONObject> {

    private HeaderMap headers;

    protected ApiListener<T> listener;

    /**
     * Creates a new request with the given method.
     * 
     * @param method
     *            the request method
     * @param url
     *            the request URL
     * @param listener
     *            Listener to receive the JSON response
     */
    public ApiRequest(int method, String url, ApiListener<T> listener) {
        super(method, url, listener);
        this.listener = listener;
    }

    /**
     * Parses the raw network response into a JSONObject.
     * 
     * @param response
     *            Response from the network
     * @return The parsed response, or an error response if parsing failed
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // A decoding or JSON failure becomes an error result instead of an exception.
        try {
            // String(byte[], String) throws UnsupportedEncodingException when the charset named in
            // the headers is unknown.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /** Returns the lazily created {@link HeaderMap}. */
    @Override
    public Map<String, String> getHeaders() {
        // One map per request, created on first use, so headers put into it persist across calls.
        if (headers == null) {
            headers = new HeaderMap();
        }
        return headers;
    }

    /** Delivers a request error to the listener. */
    @Override
    public void deliverError(VolleyError error) {
        // Errors are dropped when no listener is set.
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }

    @Override
    protected void deliverResponse(JSONObject json) {
        handleResponse(json);
    }

    public void handleResponse(JSONObject json) {
        if (listener != null) {
            if (listener.isSuccess(json)) {
                JSONObject result = json.optJSONObject("result");
                // The nested "result" object is used only when the top-level code is "100".
                if (result != null && "100".equals(json.optString("code"))) {
                    listener.onSuccess((T) result);
                } else {
                    listener.onSuccess((T) json);
                }
            } else {
                listener.onFailure(listener.parseResult(json));
            }
        }
    }

    /**
     * SdkContext's HTTP client must be set up before sending.
     */
    public void send() {
        SdkContext.getInstance().getHttpClient().add(this);
    }
}
