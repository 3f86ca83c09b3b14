/*
 * Shows a list of color ints as tappable swatches in a RecyclerView. Tapping one writes that color
 * into the static HomeActivity.brushSettings, so the choice reaches the drawing code through
 * shared activity state rather than through a callback.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.HomeActivity;

import java.util.ArrayList;

public class PaintColorAdapter extends RecyclerView.Adapter<PaintColorAdapter.ViewHolder> {

    private Context context;
    /**
     * Read on every bind and in getItemCount; the adapter keeps the caller's list itself, so its
     * size is the item count.
     */
    ArrayList<Integer> colorList;

    public PaintColorAdapter(Context context, ArrayList<Integer> colorList) {
        this.context = context;
        this.colorList = colorList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the custom layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint_color, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The swatch shows the color as its background, and a tap hands the same int from
        // colorList to the brush.
        holder.ivColor.setBackgroundColor(colorList.get(position));
        holder.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.brushSettings.setColor(colorList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        return colorList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivColor;

        public ViewHolder(View v) {

            super(v);
            ivColor = v.findViewById(R.id.ivPattern);
        }


    }
}
