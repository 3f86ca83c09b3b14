// Stand-in for Volley (com.android.volley, the flavour with error.* and request.* packages):
// the error handed to a request's error listener.
package com.android.volley.error;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }
}
