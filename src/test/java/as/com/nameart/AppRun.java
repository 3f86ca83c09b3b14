/*
 * Base for the UI tests: before each test the local content server starts. The helpers drive the
 * real screens under Robolectric, from the start screen through a size button into HomeActivity.
 * Activities are built with setup(), so they are created, started and resumed before a helper
 * returns them.
 */
package as.com.nameart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;

import as.com.nameart.activity.HomeActivity;
import as.com.nameart.activity.StartActivity;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person would: from the launcher, with the content server reached through the
 * proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    @Before
    public void startServer() throws Exception {
        ContentServer.start();
    }

    /** Lets the main thread run until done holds, for server replies and Glide loads. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 100 rounds of 50 ms, about five seconds; the final assert fails the test if done
        // still does not hold.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    public static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Taps canvas size n on the start screen and opens the editor it starts. */
    public static HomeActivity openEditor(int size) {
        StartActivity start = launch();
        ((GridLayout) start.findViewById(R.id.glSizes)).getChildAt(size).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Row n of a RecyclerView, once the main thread has laid it out. */
    public static View row(Activity activity, int recyclerId, int n) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so rows
        // off screen must be scrolled to first.
        return list.findViewHolderForAdapterPosition(n).itemView;
    }
}
