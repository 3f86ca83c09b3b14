/*
 * Loads Typeface objects from font files bundled in the app's assets under the Fonts folder.
 */
package as.com.nameart.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    public static final String ROOT = "Fonts/",
            FONTAWESOME = ROOT + "fontawesome-webfont.ttf", MYFONT = ROOT+"UndergroundNF.ttf";

    public static Typeface getTypeface(Context context, String font, String type) {
        // For example, getTypeface(ctx, "Sans", "Bold.ttf") loads the asset at
        // "Fonts/Sans/Bold.ttf".
        return Typeface.createFromAsset(context.getAssets(), ROOT + font+"/"+type);
    }
}
