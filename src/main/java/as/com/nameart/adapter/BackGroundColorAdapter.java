/*
 * Shows a grid of color swatches with an extra white swatch in front. Tapping a swatch paints
 * HomeActivity.llcolorBack with that color. Adapter positions are shifted by one from colorList:
 * position 0 is white from resources, and position n uses colorList.get(n - 1). The click writes
 * to a static view of HomeActivity, so that view must exist when a swatch is tapped.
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

public class BackGroundColorAdapter extends RecyclerView.Adapter<BackGroundColorAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds color ints. Index i here appears at adapter position i + 1.
     */
    ArrayList<Integer> colorList;


    public BackGroundColorAdapter(Context context, ArrayList<Integer> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    @Override
    public BackGroundColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new BackGroundColorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackGroundColorAdapter.ViewHolder holder, final int position) {

        // position 0 is the extra white item placed before the list colors
        if (position == 0) {
            holder.ivColor.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else{
            holder.ivColor.setBackgroundColor(colorList.get(position - 1));
        }

        // The listener captures the position at bind time and maps it the same way as the swatch
        // above. Position 3 applies colorList.get(2).
        holder.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    HomeActivity.llcolorBack.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else{
                    HomeActivity.llcolorBack.setBackgroundColor(colorList.get(position - 1));
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // The extra 1 is the leading white swatch, so an empty list still shows one item.
        return colorList.size()+1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivColor;

        public ViewHolder(View view) {
            super(view);
            // The color layout reuses the ivPattern id also used by the pattern and gradient rows.
            ivColor = view.findViewById(R.id.ivPattern);
        }
    }
}
