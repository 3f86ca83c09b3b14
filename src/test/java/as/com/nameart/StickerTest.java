/*
 * Robolectric tests of the sticker layer in HomeActivity's editor. Stickers come either from the
 * server, where category tabs and their lists load asynchronously and a tapped cell adds a
 * StickerView, or directly from addStickerView with a 40-pixel square. The drag helper returns
 * whether a view took the down. The tests use that to probe hit areas: the sticker body, a delete
 * corner at top-left and a resize corner at bottom-right. They also check that the children of the
 * static llStickerView and the mViews list stay in step.
 */
package as.com.nameart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import as.com.nameart.Sticker.StickerView;
import as.com.nameart.activity.HomeActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StickerTest extends AppRun {

    /** A touch at (x, y) dragged by (dx, dy) and lifted; returns whether v took the down. */
    private static boolean drag(View v, float x, float y, float dx, float dy) {
        // Only the down's result is returned, since that alone shows whether the point lies in the
        // view's touch area.
        boolean taken = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Running the main looper lets posted work, such as the click a tap produces on release,
        // happen before the caller asserts.
        shadowOf(getMainLooper()).idle();
        return taken;
    }

    /**
     * Waits until the sticker list has an adapter holding exactly n items, which is how the tests
     * know a category's stickers have arrived.
     */
    private static void waitForStickers(HomeActivity home, final int n) throws Exception {
        final RecyclerView list = home.findViewById(R.id.rvStickers);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
    }

    /** Taps sticker cell n once Glide has shown it; returns the StickerView it added. */
    private static StickerView tapSticker(HomeActivity home, int n) throws Exception {
        final ImageView cell = (ImageView) row(home, R.id.rvStickers, n);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cell.getDrawable() != null;
            }
        });
        cell.performClick();
        shadowOf(getMainLooper()).idle();
        // The new sticker must be both the layer's last child and the current view, and mViews
        // must hold one entry per child.
        RelativeLayout layer = HomeActivity.llStickerView;
        assertSame(layer.getChildAt(layer.getChildCount() - 1), HomeActivity.mCurrentView);
        assertEquals(layer.getChildCount(), HomeActivity.mViews.size());
        return HomeActivity.mCurrentView;
    }

    @Test
    public void serverStickersAreAddedMovedAndDeleted() throws Exception {
        HomeActivity home = openEditor(0);
        final TabLayout tabs = home.findViewById(R.id.tlstickers);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() == 3;
            }
        });
        assertEquals("Smileys", tabs.getTabAt(0).getText());
        assertEquals("Stars", tabs.getTabAt(2).getText());
        // Adding the first tab selects it, which loads its stickers.
        waitForStickers(home, 2);
        // Opening the Stickers panel (bottom menu row 3) leaves the first tab's two stickers in
        // place; the third tab then brings three.
        row(home, R.id.rvBottomMenu, 3).performClick();
        waitForStickers(home, 2);
        tabs.getTabAt(2).select();
        waitForStickers(home, 3);

        StickerView first = tapSticker(home, 0);
        StickerView second = tapSticker(home, 1);
        RelativeLayout layer = HomeActivity.llStickerView;
        // A sticker is placed centred in the layer, with the cell's width as its side; a 400-wide
        // layer with 100-pixel cells puts its left edge at 150.
        int size = row(home, R.id.rvStickers, 0).getWidth();
        float left = (layer.getWidth() - size) / 2f, top = (layer.getHeight() - size) / 2f;
        // Moving by size + 10 shifts the sticker 10 pixels beyond its own width, so its old and
        // new areas cannot overlap.
        float d = size + 10, y = top + size / 2f;
        // The new sticker lies on the first; dragging it from the middle moves it clear.
        assertTrue(drag(layer, left + size / 2f, y, d, 0));
        // Only the second sticker is drawn: opaque at its new centre and transparent at the old
        // one proves it moved rather than stayed.
        Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        second.draw(new Canvas(shot));
        assertEquals(255, Color.alpha(shot.getPixel((int) (left + d + size / 2f), (int) y)));
        assertEquals(0, Color.alpha(shot.getPixel((int) (left + size / 2f), (int) y)));
        // The first sticker lost edit mode: its delete corner is dead.
        assertFalse(drag(first, left - 6, top - 6, 0, 0));
        // The moved sticker's top-left corner is its delete corner, so a tap there removes it and
        // leaves only the first.
        assertTrue(drag(layer, left + d, top, 0, 0));
        assertEquals(1, layer.getChildCount());
        assertSame(first, layer.getChildAt(0));
        assertEquals(1, HomeActivity.mViews.size());
        assertSame(first, HomeActivity.mViews.get(0));
    }

    @Test
    public void serverDownShowsAToast() throws Exception {
        ContentServer.stop();
        HomeActivity home = openEditor(0);
        // The start screen's app list fails first, then the sticker categories.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        // The category request failed, so no tabs were added.
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tlstickers)).getTabCount());
        // With no categories, Stickers opens an empty panel.
        row(home, R.id.rvBottomMenu, 3).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyStickers).getVisibility());
    }

    /**
     * A 40×40 opaque bitmap; the tests below compute its edges and corners from this size.
     */
    private static Bitmap square() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        return bitmap;
    }

    @Test
    public void resizeCornerScalesAboutTheCentreAndDeleteFollows() {
        HomeActivity home = openEditor(0);
        home.addStickerView(square());
        shadowOf(getMainLooper()).idle();
        RelativeLayout layer = HomeActivity.llStickerView;
        StickerView sticker = HomeActivity.mCurrentView;
        float left = (layer.getWidth() - 40) / 2f, top = (layer.getHeight() - 40) / 2f;
        // The centre stays at (left+20, top+20); dragging the corner from 20 to 30 pixels off the
        // centre scales by 1.5, so the sides run from left-10 to left+50 and from top-10 to
        // top+50.
        assertTrue(drag(sticker, left + 40, top + 40, 10, 10));
        // 60 wide now, around the same centre.
        assertTrue(drag(sticker, left - 9.5f, top + 20, 0, 0));
        assertFalse(drag(sticker, left - 10.5f, top + 20, 0, 0));
        assertTrue(drag(sticker, left + 49.5f, top - 9.5f, 0, 0));
        assertFalse(drag(sticker, left + 49.5f, top - 10.5f, 0, 0));
        // The delete corner now sits at the scaled top-left, (left-10, top-10), and a tap there
        // empties both the layer and mViews.
        assertTrue(drag(layer, left - 10, top - 10, 0, 0));
        assertEquals(0, layer.getChildCount());
        assertEquals(0, HomeActivity.mViews.size());
    }

    @Test
    public void touchesOffTheBitmapPassAndATapSelectsAnother() {
        HomeActivity home = openEditor(0);
        home.addStickerView(square());
        home.addStickerView(square());
        shadowOf(getMainLooper()).idle();
        RelativeLayout layer = HomeActivity.llStickerView;
        StickerView first = (StickerView) layer.getChildAt(0), second = HomeActivity.mCurrentView;
        float left = (layer.getWidth() - 40) / 2f, top = (layer.getHeight() - 40) / 2f;
        // Moves the top (second) sticker 60 pixels right, clear of the 40-wide first one, which is
        // exposed at the centre.
        drag(layer, left + 20, top + 20, 60, 0);
        // A tap on the first sticker makes it current and last in mViews; the second leaves edit mode.
        assertTrue(drag(layer, left + 20, top + 20, 0, 0));
        assertSame(first, HomeActivity.mCurrentView);
        assertSame(first, HomeActivity.mViews.get(1));
        // After the move, the second sticker's old delete corner is at (left+54, top-6); refusing
        // it shows the second left edit mode.
        assertFalse(drag(second, left + 54, top - 6, 0, 0));
        // Off every bitmap: no sticker takes it, and the layer's click ends edit mode.
        assertFalse(drag(first, 5, 5, 0, 0));
        drag(layer, 5, 5, 0, 0);
        assertFalse(drag(first, left - 6, top - 6, 0, 0));
        assertEquals(2, layer.getChildCount());
    }
}
