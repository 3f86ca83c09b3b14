/*
 * Lists shadow colors as tappable swatches. A tap gives the text in MainActivity.et_name a drop
 * shadow in that color and records the color in the static ShadowFragment.shadowColor.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.fragmant.ShadowFragment;

import java.util.ArrayList;

public class ShadowAdapter extends RecyclerView.Adapter<ShadowAdapter.ViewHolder> {

    private Context context;
    ArrayList<Integer> shadowList;

    public ShadowAdapter(Context context, ArrayList<Integer> colorList) {
        this.context = context;
        this.shadowList = colorList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the custom layout

        View shadowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(shadowView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The swatch background is the same int that a tap uses for the shadow.
        holder.ivShadow.setBackgroundColor(shadowList.get(position));
        holder.ivShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blur radius 5, with the shadow offset 5 pixels right and 5 down; every swatch
                // uses these fixed values and differs only in color.
                MainActivity.et_name.setShadowLayer(5, 5, 5, shadowList.get(position));
                // Kept in step with the shadow just applied, so the stored value matches the last
                // tapped swatch.
                ShadowFragment.shadowColor = shadowList.get(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return shadowList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivShadow;

        public ViewHolder(View v) {

            super(v);
            ivShadow = v.findViewById(R.id.ivPattern);
        }


    }
}
