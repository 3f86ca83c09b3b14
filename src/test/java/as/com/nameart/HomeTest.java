package as.com.nameart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import as.com.nameart.activity.HomeActivity;
import as.com.nameart.activity.SevedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives HomeActivity's editor end to end. Each test opens a fresh editor at a canvas size through
 * the start screen and taps bottom-bar entries, tabs and list rows as a user would. It then reads
 * the outcome from HomeActivity's static views, rendered bitmaps, toasts, started intents and
 * dialogs. The static views refer to the editor built last, so each test reads them only after its
 * own openEditor. Colour checks on rendered or decoded pixels go through near, which allows small
 * per-channel differences.
 */
public class HomeTest extends AppRun {

    /**
     * colors1[2]: swatch 3 among the background colours, behind the leading white, and row 2 among
     * the paint colours.
     */
    private static final int PINK = 0xFFE91E63;

    /** Entry n of the bottom bar, scrolled into view. */
    private static View entry(HomeActivity home, int n) {
        ((RecyclerView) home.findViewById(R.id.rvBottomMenu)).scrollToPosition(n);
        return row(home, R.id.rvBottomMenu, n);
    }

    /** Taps the last visible view under root whose text contains text (a dialog's buttons come last). */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches are case-insensitive substrings, so the text must be specific enough within
        // root.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        // Lets the click's effects run before the caller checks them.
        shadowOf(getMainLooper()).idle();
    }

    private static void answer(String button) {
        // The dialog is the one that the last menu item or back press opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private static TabLayout.Tab tab(HomeActivity home, int tabLayout, int n) {
        return ((TabLayout) home.findViewById(tabLayout)).getTabAt(n);
    }

    /** Background > Colors, then swatch n. */
    private static void pickColor(HomeActivity home, int n) {
        entry(home, 1).performClick();
        tab(home, R.id.tlbackgroundmain, 2).select();
        row(home, R.id.rvColor, n).performClick();
    }

    private static int color(View view) {
        // Only for views whose background is a plain ColorDrawable; the cast fails on bitmap
        // backgrounds.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static Bitmap shot(View view) {
        // Renders the view at its laid-out size, as it appears on screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void near(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha, and each must be within 11.
        // Expected 0xFF2196F3 against 0xFF2398F0 differs by 3, 2, 2 and 0, so it passes. The
        // failure message shows the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 255) - (actual >> shift & 255)) < 12);
        }
    }

    @Test
    public void barShowsTheFiveEntries() {
        HomeActivity home = openEditor(0);
        String[] titles = {"Add Text", "Background", "Gallery", "Stickers", "Paint"};
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rvBottomMenu)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) entry(home, i).findViewById(R.id.tvMenu)).getText().toString());
        }
    }

    @Test
    public void eachBackgroundTabShowsItsFolderAndItemZeroClears() throws Exception {
        final HomeActivity home = openEditor(0);
        entry(home, 1).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyBackground).getVisibility());
        waitFor(new Callable<Boolean>() {
            // Thumbnails load asynchronously; the grid counts as ready once row 2 shows one.
            public Boolean call() {
                return ((ImageView) row(home, R.id.rvChaildBackground, 2)).getDrawable() != null;
            }
        });
        // 8: the grid Background opens with (Splatter), then every tab from the last to the first.
        for (int i = 8; i >= 0; i--) {
            // i = 8 gives tab 0, which is already open; i = 7 down to 0 then selects each tab in
            // turn, ending on tab 0 again.
            TabLayout.Tab tab = tab(home, R.id.tlbackground_chaild, i % 8);
            tab.select();
            // Row 0 is the clearing item, so row 1 is the first image; the background must match
            // the tab's 2.png from the assets pixel for pixel.
            row(home, R.id.rvChaildBackground, 1).performClick();
            Bitmap shown = ((BitmapDrawable) HomeActivity.llBackGround.getBackground()).getBitmap();
            String file = tab.getText() + "/2.png";
            assertTrue(file, shown.sameAs(BitmapFactory.decodeStream(home.getAssets().open(file))));
        }
        row(home, R.id.rvChaildBackground, 0).performClick();
        assertNull(HomeActivity.llBackGround.getBackground());
    }

    @Test
    public void gradientsDrawEachStyleAndATapSetsColorBack() {
        HomeActivity home = openEditor(0);
        entry(home, 1).performClick();
        tab(home, R.id.tlbackgroundmain, 1).select();
        // The gradient tab hides the image grid.
        assertEquals(View.GONE, home.findViewById(R.id.lyBackground_child).getVisibility());
        Spinner spinner = home.findViewById(R.id.spgradient);
        // Where Linear, Sweep and Radial show the pair's start color (gradient_start[1], blue).
        int[][] starts = {{0, 0}, {399, 100}, {200, 100}};
        // Stepping from 2 down means every setSelection moves the spinner, and the loop ends on
        // style 0.
        for (int style = 2; style >= 0; style--) {
            spinner.setSelection(style);
            // Row 0 resets to white, so row 2 previews gradient pair 1.
            ImageView preview = (ImageView) row(home, R.id.rvGradiant, 2);
            near(0xFF2196F3, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(starts[style][0], starts[style][1]));
        }
        row(home, R.id.rvGradiant, 2).performClick();
        // The spinner last settled on style 0, Linear, so the applied bitmap shows the start
        // colour at its top-left pixel.
        near(0xFF2196F3, ((BitmapDrawable) HomeActivity.llcolorBack.getBackground()).getBitmap().getPixel(0, 0));
        row(home, R.id.rvGradiant, 0).performClick();
        assertEquals(Color.WHITE, color(HomeActivity.llcolorBack));
    }

    @Test
    public void colorsLeadWithWhiteThenColors1() {
        HomeActivity home = openEditor(0);
        pickColor(home, 3);
        // One leading white swatch plus every colors1 entry.
        assertEquals(1 + home.getResources().obtainTypedArray(R.array.colors1).length(),
                ((RecyclerView) home.findViewById(R.id.rvColor)).getAdapter().getItemCount());
        assertEquals(PINK, color(row(home, R.id.rvColor, 3)));
        assertEquals(PINK, color(HomeActivity.llcolorBack));
        row(home, R.id.rvColor, 0).performClick();
        assertEquals(Color.WHITE, color(HomeActivity.llcolorBack));
        // Switching back to tab 0 swaps the colour grid for the image grid.
        tab(home, R.id.tlbackgroundmain, 0).select();
        assertEquals(View.GONE, home.findViewById(R.id.lyColor_child).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyBackground_child).getVisibility());
    }

    @Test
    public void galleryShowsThePickedImage() throws Exception {
        // An 8×8 green PNG in the public Pictures folder gives the picker an image to list; item 0
        // is expected to be it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(new File(pictures, "green.png"));
        green.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        HomeActivity home = openEditor(0);
        entry(home, 2).performClick();
        shadowOf(getMainLooper()).idle();
        // The picker is a DialogFragment tagged picker whose view is the list; performItemClick
        // with no view picks position 0.
        ListView list = (ListView) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("picker")).getView();
        list.performItemClick(null, 0, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return HomeActivity.ivImage.getDrawable() != null;
            }
        });
        Bitmap shown = shot(HomeActivity.ivImage);
        // The centre pixel is sampled, so any scaling or margins around the image do not matter.
        near(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void paintDrawsInTheColorAndSizePickedAndUndoRedoEraseFollowTheStacks() {
        HomeActivity home = openEditor(1);
        entry(home, 4).performClick();
        // While the paint panel is open, lltemp is hidden; Close brings it back.
        assertEquals(View.GONE, home.findViewById(R.id.lltemp).getVisibility());
        row(home, R.id.rvPaintColor, 2).performClick(); // colors1[2]: no leading white here
        View panel = home.findViewById(R.id.lyPaint);
        tap(panel, "Size");
        SeekBar size = home.findViewById(R.id.size_seek_bar);
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(50);
        View drawing = home.findViewById(R.id.drawing_view);
        int y = drawing.getHeight() / 2;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at x 20, a move to 60 and up at 100, all at mid-height, make one horizontal
            // stroke whose middle, x 60, is sampled below.
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 + 40 * i, y, 0));
        }
        // 12 px off the line is inside a 31 px stroke (size 50) only.
        assertEquals(PINK, shot(drawing).getPixel(60, y + 12));
        View undo = home.findViewById(R.id.undo);
        View redo = home.findViewById(R.id.redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        // 0 is fully transparent: after undo nothing remains where the stroke was.
        assertEquals(0, shot(drawing).getPixel(60, y));
        tap(panel, "Erase"); // nothing to erase: the buttons stay
        // Undo moved the stroke to the redo stack, so undo has nothing left and redo is available.
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(PINK, shot(drawing).getPixel(60, y));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        tap(panel, "Erase");
        // Erase clears the drawing yet counts as a step of its own, so undo stays enabled and
        // brings the stroke back.
        assertEquals(0, shot(drawing).getPixel(60, y));
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertEquals(PINK, shot(drawing).getPixel(60, y));
        assertTrue(redo.isEnabled());
    }

    @Test
    public void closeHidesThePanels() {
        HomeActivity home = openEditor(0);
        entry(home, 1).performClick();
        entry(home, 4).performClick();
        // One Close hides both panels, including the background panel opened earlier.
        tap(home.findViewById(R.id.lyPaint), "Close");
        assertEquals(View.GONE, home.findViewById(R.id.lyBackground).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lyPaint).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lltemp).getVisibility());
    }

    @Test
    public void saveWritesTheCanvasAsJpegAndSevedActivityShowsIt() throws Exception {
        HomeActivity home = openEditor(0);
        pickColor(home, 3);
        // A file where the folder should be: the save fails and the editor keeps the work.
        File blocked = new File(Environment.getExternalStorageDirectory(), "Name Art");
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile());
        // The save cannot create its folder, so it shows the toast, starts nothing and keeps the
        // editor open.
        shadowOf(home).clickMenuItem(R.id.save_text);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        blocked.delete();
        shadowOf(home).clickMenuItem(R.id.save_text);
        Intent saved = shadowOf(home).getNextStartedActivity();
        File file = new File(saved.getStringExtra("fileName"));
        // Saved files land directly in the Name Art folder on external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Name Art"), file.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
        // The whole canvas is saved at its on-screen width.
        assertEquals(home.findViewById(R.id.llMain).getWidth(), jpeg.getWidth());
        // near, since JPEG compression shifts colours slightly.
        near(PINK, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2));
        // A successful save closes the editor after starting SevedActivity.
        assertTrue(home.isFinishing());
        // The viewer, built from the same intent, must show pixels identical to the decoded file.
        SevedActivity seved = Robolectric.buildActivity(SevedActivity.class, saved).setup().get();
        ImageView shown = seved.findViewById(R.id.ivSaved);
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(jpeg));
    }

    @Test
    public void eraseNoKeepsTheWorkAndYesRestartsWithTheSameSize() {
        // Size 3 gives llMain a height to compare against the restarted editor.
        HomeActivity home = openEditor(3);
        pickColor(home, 3);
        shadowOf(home).clickMenuItem(R.id.erase_text);
        // No closes the dialog and leaves the picked colour in place.
        answer("No");
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(PINK, color(HomeActivity.llcolorBack));
        shadowOf(home).clickMenuItem(R.id.erase_text);
        answer("Yes");
        assertTrue(home.isFinishing());
        // Yes finishes this editor and starts a new one. Its matching llMain height shows the size
        // carried over, and the static llcolorBack, now the new editor's, has no background.
        Intent again = shadowOf(home).getNextStartedActivity();
        HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class, again).setup().get();
        assertEquals(home.findViewById(R.id.llMain).getLayoutParams().height,
                fresh.findViewById(R.id.llMain).getLayoutParams().height);
        assertNull(HomeActivity.llcolorBack.getBackground());
    }

    @Test
    public void backNoStaysAndYesFinishes() {
        HomeActivity home = openEditor(0);
        // Back opens a confirmation dialog instead of finishing at once.
        home.onBackPressed();
        answer("No");
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answer("Yes");
        assertTrue(home.isFinishing());
    }
}
