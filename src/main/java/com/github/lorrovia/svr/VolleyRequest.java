/*
 * A Volley request that reads the body as JSON, gunzipping it when needed, and parses it into
 * responseClass with LoganSquare. It also drives optional UI around the call: setView disables a
 * view until the request ends, and setStateView receives an ErrorViewContent. On success the
 * response listener runs first, then the finish listener. On failure the error listener runs
 * through super, then the state view and the finish listener; a toast appears only when neither of
 * the two listeners is set. Every request sends the saved preference pairs as headers.
 */
package com.github.lorrovia.svr;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bluelinelabs.logansquare.LoganSquare;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class VolleyRequest<T> extends Request<T> {
    /**
     * Called once per request: (true, response, null) on success or (false, null, error) on
     * failure.
     */
    public interface FinishListener<T> {
        void onFinishResponse(boolean success, T response, VolleyError error);
    }

    protected Listener<T> responseListener;
    protected FinishListener<T> finishListener;
    protected Class<T> responseClass;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    View view = null;
    StateView stateView = null;

    /**
     * The view stays disabled and unclickable until deliverResponse or deliverError turns it back
     * on. Returns this so the setters can be chained.
     */
    public VolleyRequest<T> setView(View view) {
        this.view = view;
        if (view != null) {
            view.setEnabled(false);
            view.setClickable(false);
        }
        return this;
    }

    public VolleyRequest<T> setFinishListener(FinishListener<T> listener) {
        this.finishListener = listener;
        return this;
    }

    public VolleyRequest<T> setStateView(StateView stateView) {
        this.stateView = stateView;
        return this;
    }

    /**
     * Always overwritten by the constructor argument.
     */
    private int timeoutMs = 15000;

    public VolleyRequest(int method, String url, Class<T> clazz, Listener<T> resListener, ErrorListener errListener,
                         Map<String, String> params, Map<String, String> headers, int timeoutMs) {
        super(method, url, errListener);
        this.responseClass = clazz;
        this.responseListener = resListener;
        // A null map becomes an empty one, so getParams never returns null.
        this.params = params == null ? new HashMap<String, String>() : params;
        this.timeoutMs = timeoutMs;
        this.headers = headers;
        // getRetryPolicy is overridden to build a new policy from timeoutMs with zero retries.
        // There is one attempt, then a TimeoutError.
        this.setRetryPolicy(getRetryPolicy());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // With no caller headers, the stored pairs alone are sent. Otherwise they are merged into
        // the caller's own map, and a stored value replaces a caller value with the same key.
        if (headers == null || headers.size() == 0) {
            return SvrVolley.getInstance().loadFromPreferences();
        } else {
            headers.putAll(SvrVolley.getInstance().loadFromPreferences());
            return headers;
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // Hands the error to the error listener passed to the constructor.
        super.deliverError(volleyError);
        int msgId = R.string.state_error_network;
        if (volleyError instanceof NoConnectionError) {
            msgId = R.string.state_error_no_connect;
        } else if (volleyError instanceof TimeoutError) {
            msgId = R.string.state_error_timeout;
        } else if (volleyError instanceof ServerError) {
            msgId = R.string.state_error_server_error;
        } else if (volleyError instanceof ParseError) {
            msgId = R.string.state_error_parse_error;
        }
        if (view != null) {
            view.setClickable(true);
            view.setEnabled(true);
        }
        if (stateView != null) {
            // No response at all maps to code -1: no-network picture plus retry button. A 503, for
            // example, maps to CODE_503 text with the state_404 picture and a retry button.
            if (volleyError.networkResponse == null) {
                // 服务器通讯失败
                ErrorViewContent error = ErrorViewContent.forStatusCode(-1);
                stateView.setState(error);
            } else if (volleyError.networkResponse.statusCode > 0) {
                int code = volleyError.networkResponse.statusCode;
                ErrorViewContent error = ErrorViewContent.forStatusCode(code);
                // 手动设置error页面内容
                stateView.setState(error);
            } else {
                // 服务器通讯失败
                ErrorViewContent error = ErrorViewContent.forStatusCode(-1);
                stateView.setState(error);
            }
        }
        if (finishListener != null) {
            finishListener.onFinishResponse(false, null, volleyError);
        }
        // The toast text is the msgId chosen above by error type, with state_error_network for any
        // other type.
        if (finishListener == null && getErrorListener() == null) {
            Toast.makeText(SvrVolley.getContext(), msgId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (view != null) {
            view.setClickable(true);
            view.setEnabled(true);
        }
        // forStatusCode(0) returns null, so the state view receives null on success.
        if (stateView != null) {
            // 默认的StateView Request结束时调用此方法
            ErrorViewContent finish = ErrorViewContent.forStatusCode(0);
            stateView.setState(finish);
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        if (finishListener != null) {
            finishListener.onFinishResponse(true, response, null);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json;
            if (NetworkUtil.isGzip(response)) {
                json = GzipUtil.decompressToString(response.data);
            } else {
                // The charset comes from the Content-Type header.
                json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            }
            VolleyLog.v("response json = %s", json);
            return Response.success(LoganSquare.parse(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
