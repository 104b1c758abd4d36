/*
 * A two-way JSON message bridge between a page and the app. Page to app: the injected script calls
 * IxbeTecBridge.receive. receive moves the message onto the WebView's thread, and dispatch either
 * settles a pending app callback by responseId or hands the request to a handler together with a
 * reply closure. App to page: callHandler builds the message and keeps the callback under a
 * "java_N" id. The message is queued until the first onPageFinished after init(), and afterwards
 * goes straight in through loadUrl. The callbacks map and the startup queue are the state the two
 * directions share.
 */
package cn.ixbetec.support.utils;

import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebViewClient with a message bridge between the page and the app. The page gets
 * window.WebViewJavascriptBridge (send, callHandler, registerHandler; the "WebViewJavascriptBridgeReady"
 * event says it is there) once init() has been called; its messages reach the handler registered
 * under their name, or the default handler, and the handler's answer goes back to the page's
 * callback. The app calls the page the same way with send and callHandler; messages sent before
 * the page has loaded wait until it has.
 */
public class BaseWebViewClient extends WebViewClient {

    public interface ResponseCallback {
        void onResult(Object data);
    }

    /**
     * The app-side handler type; JsHandler and JsCallback are an equivalent pair that wrap adapts
     * to this one.
     */
    public interface MessageHandler {
        void handle(String data, ResponseCallback callback);
    }

    public interface JsCallback {
        void respond(Object data);
    }

    public interface JsHandler {
        void handle(String data, JsCallback callback);
    }

    /**
     * The early return when window.WebViewJavascriptBridge already exists keeps a second injection
     * into the same page from wiping its pending callbacks and registered handlers. The page marks
     * its own calls with "js_N" ids and answers the app by sending responseId.
     */
    private static final String SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},n=0;"
            + "function post(m,cb){if(cb){var id='js_'+(++n);cbs[id]=cb;m.callbackId=id;}IxbeTecBridge.receive(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "send:function(d,cb){post({data:d},cb);},"
            + "callHandler:function(h,d,cb){post({handlerName:h,data:d},cb);},"
            + "registerHandler:function(h,f){hs[h]=f;},"
            + "_fromJava:function(m){if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];if(c)c(m.responseData);return;}"
            + "var r=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var f=hs[m.handlerName]||hs['_default'];if(f)f(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    protected final WebView mWebView;
    private final MessageHandler defaultHandler;
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, ResponseCallback> callbacks = new HashMap<>();
    /**
     * Non-null until the bridge is first injected, then set to null for good, so messages sent
     * while any later page is loading go out at once.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    /**
     * Stays false until init(); until then onPageFinished injects nothing and queued messages stay
     * queued.
     */
    private boolean enabled;
    /**
     * Source of app-side callback ids, so the first callback is "java_1".
     */
    private long lastId;

    public BaseWebViewClient(WebView webView) {
        this(webView, (MessageHandler) null);
    }

    public BaseWebViewClient(WebView webView, JsHandler handler) {
        this(webView, wrap(handler));
    }

    public BaseWebViewClient(WebView webView, MessageHandler handler) {
        this.mWebView = webView;
        this.defaultHandler = handler;
        // JavaScript must be on for both the injected script and the interface, and the interface
        // name must match the IxbeTecBridge the script calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "IxbeTecBridge");
    }

    private static MessageHandler wrap(JsHandler handler) {
        // A null handler stays null, so dispatch can fall back to the default handler, and a
        // missing callback stays null instead of becoming a no-op.
        return handler == null ? null : (data, callback) -> handler.handle(data, callback == null ? null : callback::onResult);
    }

    /**
     * Puts the bridge into every page loaded from now on.
     */
    public void init() {
        enabled = true;
    }

    public void registerDefaultHandler() {
        init();
    }

    public void registerHandler(String name, MessageHandler handler) {
        handlers.put(name, handler);
    }

    public void registerHandler(String name, JsHandler handler) {
        handlers.put(name, wrap(handler));
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, ResponseCallback callback) {
        callHandler(null, data, callback);
    }

    public void callHandler(String name, Object data, ResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            if (name != null) {
                message.put("handlerName", name);
            }
            // org.json's put drops the key when data is null, so the page then receives m.data as
            // undefined.
            message.put("data", data);
            if (callback != null) {
                String id = "java_" + (++lastId);
                // The callback stays in the map until the page answers with this id; if the page
                // never answers, the entry is never removed.
                callbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            LogUtils2.logErrorWithTrace("BaseWebViewClient", "message", e);
            return;
        }
        // The queue has no limit, and it keeps growing while init() has not been called.
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            toPage(message);
        }
    }

    private void toPage(JSONObject message) {
        // The JSONObject's text is valid JavaScript, so it is passed to _fromJava as an object
        // literal.
        mWebView.loadUrl("javascript:WebViewJavascriptBridge._fromJava(" + message + ");");
    }

    /**
     * A message from the page, on the bridge thread: handled on the WebView's thread.
     */
    @JavascriptInterface
    public void receive(String json) {
        // JavascriptInterface methods are called on a background thread; post moves the dispatch,
        // and with it every handler and callbacks-map access, onto the WebView's thread.
        mWebView.post(() -> {
            try {
                dispatch(new JSONObject(json));
            } catch (JSONException e) {
                LogUtils2.logErrorWithTrace("BaseWebViewClient", json, e);
            }
        });
    }

    private void dispatch(JSONObject message) throws JSONException {
        // An answer to an earlier app call is removed from the map, so each callback runs at most
        // once, and an unknown id is ignored.
        if (message.has("responseId")) {
            ResponseCallback callback = callbacks.remove(message.getString("responseId"));
            if (callback != null) {
                callback.onResult(message.opt("responseData"));
            }
            return;
        }
        String callbackId = message.optString("callbackId", null);
        // A reply closure exists only when the page asked for an answer; it sends the id back as
        // responseId so the page's _fromJava finds its stored callback.
        ResponseCallback callback = callbackId == null ? null : data -> {
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            toPage(response);
        };
        // optString gives "" when handlerName is missing, so a plain send looks up "" and, unless
        // something is registered under that name, falls through to the default handler.
        MessageHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            Object data = message.opt("data");
            // A missing value and JSON null both reach the handler as null; objects, arrays and
            // numbers arrive as their JSON text, e.g. {"a":1} as the string {"a":1}.
            handler.handle(data == null || data == JSONObject.NULL ? null : data.toString(), callback);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!enabled) {
            return;
        }
        // Runs on every finished page, since a newly loaded page has no bridge object.
        view.loadUrl(SCRIPT);
        if (startupMessages != null) {
            List<JSONObject> waiting = startupMessages;
            // Set to null before the queued messages are flushed, so a send made from here on goes
            // straight to the page instead of into a list that is being dropped.
            startupMessages = null;
            for (JSONObject message : waiting) {
                toPage(message);
            }
        }
    }
}
