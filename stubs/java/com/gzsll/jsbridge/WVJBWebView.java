// Stand-in for jsbridge (com.gzsll.jsbridge): a WebView with a message bridge between the page's JavaScript and
// handlers registered in Java, on android.webkit's JavaScript interface. WVJBWebViewClient puts into each page
// window.WebViewJavascriptBridge {registerHandler(name, fn(data, respond)), callHandler(name, data, fn(response))}
// and then runs the set-up callbacks a page queued in window.WVJBCallbacks.
package com.gzsll.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var h={},c={},n=0;"
            + "function send(m){WVJBInterface.send(JSON.stringify(m))}"
            + "window.WebViewJavascriptBridge={registerHandler:function(a,f){h[a]=f},"
            + "callHandler:function(a,d,f){if(typeof d=='function'){f=d;d=null}var m={handlerName:a,data:d};"
            + "if(f){m.callbackId='js_cb_'+(++n);c[m.callbackId]=f}send(m)},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];"
            + "if(f)f(m.responseData);return}var g=h[m.handlerName];if(g)g(m.data,function(r){"
            + "if(m.callbackId)send({responseId:m.callbackId,responseData:r})})}};"
            + "var q=window.WVJBCallbacks||[];delete window.WVJBCallbacks;"
            + "for(var i=0;i<q.length;i++)q[i](window.WebViewJavascriptBridge)})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private long lastCallbackId;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Inbox(this), "WVJBInterface");
    }

    /** Where the page's messages come in (on a WebView thread); they are handled on the main thread. */
    public static class Inbox {
        private final WVJBWebView view;

        Inbox(WVJBWebView view) {
            this.view = view;
        }

        @JavascriptInterface
        public void send(String message) {
            view.post(() -> view.receive(message));
        }
    }

    public void registerHandler(String name, WVJBHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name) {
        callHandler(name, null, null);
    }

    public void callHandler(String name, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            if (data != null) message.put("data", JSONObject.wrap(data));
            if (callback != null) {
                String id = "java_cb_" + (++lastCallbackId);
                responseCallbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        dispatch(message);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromJava(" + message + ")", null);
    }

    void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                WVJBResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) callback.callback(value(message, "responseData"));
                return;
            }
            WVJBHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                Log.w("WVJBWebView", "no handler for " + json);
                return;
            }
            String callbackId = message.has("callbackId") ? message.getString("callbackId") : null;
            handler.request(value(message, "data"), response -> {
                if (callbackId == null) return;
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId).put("responseData", JSONObject.wrap(response));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                dispatch(answer);
            });
        } catch (JSONException e) {
            Log.w("WVJBWebView", "bad bridge message " + json, e);
        }
    }

    private static Object value(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
