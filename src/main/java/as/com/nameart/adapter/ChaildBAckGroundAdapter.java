package as.com.nameart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.HomeActivity;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ChaildBAckGroundAdapter extends RecyclerView.Adapter<ChaildBAckGroundAdapter.ViewHolder> {

    private Context context;
    ArrayList<String> patternsList;
    /**
     * Asset subfolder name. The code puts "/" after it, so it needs no trailing slash.
     */
    String folder;

    public ChaildBAckGroundAdapter(Context context, ArrayList<String> patternsList, String folder) {
        this.context = context;
        this.patternsList = patternsList;
        this.folder = folder;
    }

    @Override
    public ChaildBAckGroundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern, parent, false);
        return new ChaildBAckGroundAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChaildBAckGroundAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load("file:///android_asset/" +folder+"/"+ patternsList.get(position)).into(holder.ivPattern);

        holder.ivPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (position ==0){
                        HomeActivity.llBackGround.setBackground(null);
                    }else {
                        InputStream ims = context.getAssets().open(folder+"/"+patternsList.get(position));
                        InputStream ims1 = context.getAssets().open(folder+"/"+patternsList.get(position));
                        // Only the stream ims1 is decoded into the background drawable.
                        HomeActivity.llBackGround
                                .setBackground(Drawable.createFromStream(ims1,null));
                        ims.close();
                        ims1.close();
                        // Choosing a real pattern also clears any bitmap shown in
                        // HomeActivity.ivImage. Choosing position 0 does not.
                        HomeActivity.ivImage.setImageBitmap(null);
                    }
                } catch (IOException e) {
                    // If opening the asset fails, the error is only printed, and llBackGround
                    // keeps its earlier background.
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

        public ViewHolder(View view) {
            super(view);
            ivPattern = view.findViewById(R.id.ivPattern);
        }
    }
}
