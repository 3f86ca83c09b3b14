/*
 * Robolectric tests of the text editor, MainActivity, which the editor's Add Text item starts.
 * They cover fonts, colours, gradients, patterns with tiling and emboss, shadows, and Done, which
 * hands the rendered text back to HomeActivity as one sticker. The tests read and set the statics
 * these screens share (MainActivity.et_name, HomeActivity.etText, bmp, isNewSticker,
 * PatternFragment.bitmap) directly. The home field keeps the HomeActivity that addText opened, so
 * a test can later pause and resume it. Tool tabs and spinner picks run the main looper so their
 * listeners have acted before anything is checked.
 */
package as.com.nameart;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import as.com.nameart.Sticker.StickerView;
import as.com.nameart.activity.HomeActivity;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.fragmant.PatternFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TextTest extends AppRun {

    private HomeActivity home;

    /** Opens the editor, taps Add Text and builds the text editor it starts. */
    private MainActivity addText() {
        // Row 0 of the bottom menu is Add Text. Robolectric only records the started intent, so
        // the text editor is built from that intent to see what it received.
        home = openEditor(0);
        row(home, R.id.rvBottomMenu, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * In these tests, tab 1 is colour, tab 2 gradient, tab 3 pattern and tab 4 shadow.
     */
    private static void tool(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tlTools)).getTabAt(tab).select();
        shadowOf(getMainLooper()).idle();
    }

    private static void pick(MainActivity main, int spinner, int n) {
        ((Spinner) main.findViewById(spinner)).setSelection(n);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the shader's private mTileX by reflection and compares it with TileMode ordinals, so
     * it is only called once a BitmapShader is set.
     */
    private static int tileMode() {
        return (Integer) ReflectionHelpers.getField(MainActivity.et_name.getPaint().getShader(), "mTileX");
    }

    @Test
    public void addTextOpensTheTextEditorWithTheLastText() {
        // etText is static and is set before launching, so the editor must take its starting text
        // from it.
        HomeActivity.etText = "Anna";
        MainActivity main = addText();
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());
        // The static et_name must point at this activity's own field, since every later check goes
        // through it.
        assertSame(main.findViewById(R.id.et_name), MainActivity.et_name);
        assertEquals("Anna", MainActivity.et_name.getText().toString());
    }

    @Test
    public void eachFontTabListsItsTwoFontsAndATapSetsTheTypeface() {
        MainActivity main = addText();
        TabLayout tabs = main.findViewById(R.id.tlfont);
        assertEquals(8, tabs.getTabCount());
        Set<Typeface> seen = new HashSet<>();
        for (int t = 0; t < 8; t++) {
            tabs.getTabAt(t).select();
            assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvFont)).getAdapter().getItemCount());
            for (int n = 0; n < 2; n++) {
                TextView sample = row(main, R.id.rvFont, n).findViewById(R.id.tvFontSample);
                sample.performClick();
                assertSame(sample.getTypeface(), MainActivity.et_name.getTypeface());
                seen.add(MainActivity.et_name.getTypeface());
            }
        }
        // Eight tabs of two fonts each give 16 distinct typefaces; any repeat would shrink the
        // set.
        assertEquals(16, seen.size());
    }

    @Test
    public void aColorSetsTheTextColorAndClearsTheShader() {
        MainActivity main = addText();
        tool(main, 1);
        Paint paint = MainActivity.et_name.getPaint();
        // A gradient is set first so the test can see a colour swatch remove it.
        paint.setShader(new LinearGradient(0, 0, 9, 9, Color.RED, Color.BLUE, Shader.TileMode.CLAMP));
        View swatch = row(main, R.id.rvColor, 3);
        swatch.performClick();
        assertNull(paint.getShader());
        assertEquals(0xFF9C27B0, ((ColorDrawable) swatch.getBackground()).getColor());
        assertEquals(0xFF9C27B0, MainActivity.et_name.getCurrentTextColor());
    }

    @Test
    public void eachGradientTypeSetsItsShader() {
        MainActivity main = addText();
        tool(main, 2);
        // Gradient spinner positions 0, 1 and 2 map to linear, sweep and radial shaders, applied
        // when a gradient row is tapped.
        Class<?>[] types = {LinearGradient.class, SweepGradient.class, RadialGradient.class};
        for (int type = 0; type < 3; type++) {
            pick(main, R.id.spgradient, type);
            row(main, R.id.rvGradiant, 1).performClick();
            assertEquals(types[type], MainActivity.et_name.getPaint().getShader().getClass());
        }
    }

    @Test
    public void aPatternFillsTheTextAndTheSpinnersSetItsTilingAndEmboss() throws Exception {
        // Static: a pattern tapped in an earlier test would count as chosen.
        PatternFragment.bitmap = null;
        final MainActivity main = addText();
        tool(main, 3);
        Paint paint = MainActivity.et_name.getPaint();
        // Choosing a tiling with no pattern picked must set no shader.
        pick(main, R.id.spmirror, 1);
        assertNull(paint.getShader());
        // A cell tapped before Glide has shown its image still fills the text.
        ImageView unloaded = (ImageView) row(main, R.id.rvPatterns, 1);
        unloaded.setImageDrawable(null);
        unloaded.performClick();
        assertTrue(paint.getShader() instanceof BitmapShader);

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) row(main, R.id.rvPatterns, 0)).getDrawable() != null;
            }
        });
        row(main, R.id.rvPatterns, 0).performClick();
        assertTrue(paint.getShader() instanceof BitmapShader);
        // A fresh tap uses REPEAT even though the spinner still shows position 1. Going through
        // position 2 before returning to 1 matters, because setting the position already shown
        // fires no listener.
        assertEquals(Shader.TileMode.REPEAT.ordinal(), tileMode());
        pick(main, R.id.spmirror, 2);
        assertEquals(Shader.TileMode.CLAMP.ordinal(), tileMode());
        pick(main, R.id.spmirror, 1);
        assertEquals(Shader.TileMode.MIRROR.ordinal(), tileMode());

        pick(main, R.id.spemboss, 1);
        MaskFilter emboss = paint.getMaskFilter();
        assertTrue(emboss instanceof EmbossMaskFilter);
        pick(main, R.id.spemboss, 2);
        assertTrue(paint.getMaskFilter() instanceof EmbossMaskFilter);
        // Emboss positions 1 and 2 install different filters, and position 0 removes the filter.
        assertNotSame(emboss, paint.getMaskFilter());
        pick(main, R.id.spemboss, 0);
        assertNull(paint.getMaskFilter());
    }

    @Test
    public void aShadowColorAndTheSeekBarsSetTheShadowLayer() {
        MainActivity main = addText();
        tool(main, 4);
        EditText text = MainActivity.et_name;
        View swatch = row(main, R.id.rvShadow, 2);
        swatch.performClick();
        int color = ((ColorDrawable) swatch.getBackground()).getColor();
        assertEquals(color, text.getShadowColor());
        // Tapping a shadow swatch sets its colour with a radius of 5 and an offset of 5.
        assertEquals(5f, text.getShadowRadius(), 0);
        assertEquals(5f, text.getShadowDx(), 0);

        ((SeekBar) main.findViewById(R.id.sbRadius)).setProgress(12);
        ((SeekBar) main.findViewById(R.id.sbdxdy)).setProgress(7);
        // The seek-bar values map one to one onto the radius and onto both offsets, and changing
        // them keeps the swatch's colour.
        assertEquals(12f, text.getShadowRadius(), 0);
        assertEquals(7f, text.getShadowDx(), 0);
        assertEquals(7f, text.getShadowDy(), 0);
        assertEquals(color, text.getShadowColor());
    }

    @Test
    public void doneHandsTheTextToTheEditorAsOneSticker() {
        MainActivity main = addText();
        MainActivity.et_name.setText("Hello");
        main.findViewById(R.id.btnDone).performClick();
        assertTrue(main.isFinishing());
        assertEquals("Hello", HomeActivity.etText);
        assertTrue(HomeActivity.isNewSticker);
        Bitmap bmp = HomeActivity.bmp;
        assertEquals(MainActivity.et_name.getWidth(), bmp.getWidth());
        // The snapshot must match the field's width and differ from a blank bitmap of the same
        // size, so the text was really drawn.
        assertFalse(bmp.sameAs(Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888)));

        RelativeLayout stickers = HomeActivity.llStickerView;
        int before = stickers.getChildCount();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Two pause–resume rounds must add exactly one sticker, so the first resume has to consume
        // isNewSticker.
        for (int i = 0; i < 2; i++) {
            instrumentation.callActivityOnPause(home);
            instrumentation.callActivityOnResume(home);
            assertEquals(before + 1, stickers.getChildCount());
        }
        StickerView sticker = (StickerView) stickers.getChildAt(before);
        // The sticker holds the same pixels Done produced, read from its private mBitmap.
        assertTrue(bmp.sameAs((Bitmap) ReflectionHelpers.getField(sticker, "mBitmap")));
        assertFalse(HomeActivity.isNewSticker);
    }
}
