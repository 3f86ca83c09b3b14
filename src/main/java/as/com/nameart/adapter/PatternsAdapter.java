/*
 * Fills a grid with the image files under the Patterns asset folder and turns a tap on one into a
 * tiled fill for the text in MainActivity.et_name. Thumbnails load through Glide from the
 * android_asset path, while a tap works from a Bitmap. The tap stores that Bitmap in the static
 * PatternFragment.bitmap, which PatternFragment's tile-mode spinner later reuses, and sets a
 * repeating BitmapShader on et_name's paint.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.fragmant.PatternFragment;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PatternsAdapter extends RecyclerView.Adapter<PatternsAdapter.ViewHolder> {

    private Context context;
    ArrayList<String> patternsList;

    public PatternsAdapter(Context context, ArrayList<String> patternsList) {
        this.context = context;
        this.patternsList = patternsList;
    }

    @Override
    public PatternsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the custom layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern, parent, false);
        return new PatternsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PatternsAdapter.ViewHolder holder, final int position) {

        // The file name is joined to the same Patterns folder that the tap handler opens. Each
        // entry must therefore be a bare file name inside that folder, which is how
        // AssetManager.list returns them.
        Glide.with(context)
                .load("file:///android_asset/Patterns/" + patternsList.get(position))
                .into(holder.ivPattern);


        holder.ivPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = null;
                try {
                    // If opening the asset throws, the catch below leaves both the shader and
                    // PatternFragment.bitmap as they were.
                    InputStream ims = context.getAssets().open("Patterns/" + patternsList.get(position));
                    // The shader uses the bitmap Glide put into this cell, or a decode of the asset
                    // file while Glide has not shown it yet.
                    Drawable drawable = holder.ivPattern.getDrawable();
                    bmp = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap()
                            : BitmapFactory.decodeStream(ims);
                    ims.close();
                    // Saved before the shader is built, so a later change of tile mode in
                    // PatternFragment redraws this same pattern.
                    PatternFragment.bitmap = bmp;
                    // REPEAT matches the first entry of PatternFragment's tile spinner.
                    BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    MainActivity.et_name.getPaint().setShader(shader);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return patternsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPattern;

        public ViewHolder(View v) {

            super(v);
            ivPattern = v.findViewById(R.id.ivPattern);

        }


    }
}
