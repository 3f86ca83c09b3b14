/*
 * Keeps a static handle to the running Application so screens post all their network requests to
 * one shared queue.
 */
package as.com.nameart;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The application: holds the one request queue that the screens post their server requests to.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Built on the first request and reused after that; every request is tagged before it is
        // queued.
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue();
        }
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
