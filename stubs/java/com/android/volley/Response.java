// Stand-in for Volley (com.android.volley, the flavour with error.* and request.* packages):
// the listeners a request reports to.
package com.android.volley;

import com.android.volley.error.VolleyError;

public final class Response {

    private Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
