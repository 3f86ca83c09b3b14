package contentserver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import as.com.nameart.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Host that stubs/start runs (not a test: Surefire's run leaves it out): starts the content server,
 * runs the launcher activity under Robolectric and saves its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 50 && StartActivity.adList.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
