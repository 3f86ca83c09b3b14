package as.com.nameart.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import as.com.nameart.R;
import as.com.nameart.activity.StartActivity;

import com.bumptech.glide.Glide;

public class AdvListAdapter extends RecyclerView.Adapter<AdvListAdapter.ViewHolder> {

    /**
     * Serves as the Glide context and as the context that starts the view intent from row clicks.
     */
    private Context ctx;

    public AdvListAdapter(Context ctx) {
        this.ctx=ctx;
    }

    @Override
    public AdvListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvListAdapter.ViewHolder holder, int position) {
        holder.lblName.setText(StartActivity.adList.get(position).getName());

        // getIcon() is handed straight to Glide, so it can be any source Glide accepts, such as a
        // URL string.
        Glide.with(ctx).load(StartActivity.adList.get(position).getIcon()).into(holder.image);
    }


    @Override
    public int getItemCount() {
        return StartActivity.adList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView lblName;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            lblName = view.findViewById(R.id.lblName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StartActivity.adList.get(getPosition()).getLink())));
                }
            });

        }
    }
}
