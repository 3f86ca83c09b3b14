// Stand-in for Volley (com.android.volley, the flavour with error.* and request.* packages):
// the error a request's getParams may throw.
package com.android.volley.error;

public class AuthFailureError extends VolleyError {

    public AuthFailureError(String message) {
        super(message);
    }
}
