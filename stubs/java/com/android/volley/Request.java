// Stand-in for Volley (com.android.volley, the flavour with error.* and request.* packages):
// a request that RequestQueue sends; subclasses turn the body into T and deliver it.
package com.android.volley;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The tag is only stored: this stub has no cancelAll(tag), for which Volley keeps it.
     */
    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * POST parameters, sent form-encoded. Null sends none.
     */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    /**
     * Turns the response body (read as UTF-8) into the result. Runs on the queue's thread.
     */
    protected abstract T parseResponse(String body);

    /**
     * Hands the result to the listener. Runs on the main thread.
     */
    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
