/*
 * Robolectric tests of the start screen, built on AppRun's helpers. Launching the screen sets the
 * interstitial key and creates both ad objects. Its grid of nine size buttons opens the editor
 * with the chosen size. The more-apps list is filled from ContentServer and opens the store. With
 * the server stopped, a toast appears and the sizes still work. Tests that stop the server depend
 * on the @After hook to start it again.
 */
package as.com.nameart;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import as.com.nameart.activity.HomeActivity;
import as.com.nameart.activity.StartActivity;
import as.com.nameart.util.SettingValue;
import as.com.nameart.util.UtilsFile;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppRun {

    /**
     * Runs after every test, so a test that stopped ContentServer does not leave it down for the
     * next one.
     */
    @After
    public void restartServer() throws Exception {
        ContentServer.start();
    }

    @Test
    public void startLoadsSettingsAndBothAds() {
        launch();
        assertEquals(UtilsFile.GoogleInterstitial, SettingValue.interstitialAdvKey);
        // Both ad objects must exist, but neither has loaded an ad yet.
        assertNotNull(UtilsFile.interstitialAd);
        assertNotNull(UtilsFile.mInterstitialAd);
        assertFalse(UtilsFile.interstitialAd.isAdLoaded());
    }

    @Test
    public void eachSizeOpensTheEditorWithThatSize() {
        StartActivity start = launch();
        GridLayout sizes = start.findViewById(R.id.glSizes);
        assertEquals(9, sizes.getChildCount());
        assertEquals("Portrait 4:5", ((Button) sizes.getChildAt(2)).getText().toString());
        HomeActivity home = openEditor(2);
        assertEquals(2, home.getIntent().getIntExtra("size", -1));
        // Size 2 is a 4:5 box 80% of the screen wide, so its height is width × 0.8 × 1.25, cut to
        // int; a 320-pixel screen gives 256 wide and 320 high.
        assertEquals((int) (HomeActivity.getScreenWidth() * .8 * 1.25),
                home.findViewById(R.id.llMain).getLayoutParams().height);
    }

    @Test
    public void moreAppsComeFromTheServerAndOpenTheStore() throws Exception {
        final StartActivity start = launch();
        // The list fills asynchronously, so the test waits for all three server entries before
        // reading a row.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return StartActivity.adList.size() == 3;
            }
        });
        assertEquals("Quote Maker", ((TextView) row(start, R.id.rvApps, 1).findViewById(R.id.lblName)).getText());
        row(start, R.id.rvApps, 1).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.quotemaker", intent.getDataString());
    }

    @Test
    public void serverDownShowsAToastAndTheSizesStillWork() throws Exception {
        ContentServer.stop();
        // adList is static; three entries left by an earlier test would otherwise break the
        // zero-size check below.
        StartActivity.adList.clear();
        launch();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals(0, StartActivity.adList.size());
        assertEquals(5, openEditor(5).getIntent().getIntExtra("size", -1));
    }
}
