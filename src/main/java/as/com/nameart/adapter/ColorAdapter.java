/*
 * Shows one swatch for each color in colorList. Tapping a swatch makes that color the solid text
 * color of MainActivity.et_name. The click first clears the text paint's shader, so a gradient set
 * earlier by a gradient adapter no longer covers the new color.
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

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private Context context;
    ArrayList<Integer> colorList;


    public ColorAdapter(Context context, ArrayList<Integer> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    @Override
    public ColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ColorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorAdapter.ViewHolder holder, final int position) {

        holder.ivColor.setBackgroundColor(colorList.get(position));

        holder.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Paint with a shader draws with that shader instead of its color, so the shader
                // must go before setTextColor can show.
                MainActivity.et_name.getPaint().setShader(null);
                // The position captured at bind time selects the color, the same one the swatch
                // was given.
                MainActivity.et_name.setTextColor(colorList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        return colorList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivColor;

        public ViewHolder(View view) {
            super(view);
            ivColor = view.findViewById(R.id.ivPattern);
        }
    }
}
