/*
 * Shows the images of one sticker category and, on a tap, places a new StickerView carrying that
 * image onto HomeActivity's sticker container. The adapter keeps no sticker state of its own. It
 * works on HomeActivity's static llStickerView layout, on the mViews list of added stickers, and
 * on mCurrentView, the sticker in edit mode. Each new sticker goes into the layout and the list,
 * then becomes the current edit target.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import as.com.nameart.R;
import as.com.nameart.Sticker.StickerView;
import as.com.nameart.activity.HomeActivity;
import as.com.nameart.model.StickerByCat;

import com.bumptech.glide.Glide;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    private Context context;
    StickerByCat stickerByCat;

    public StickerAdapter(Context context, StickerByCat stickerByCat) {
        this.context = context;
        this.stickerByCat = stickerByCat;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the custom layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Glide.with(context)
                .load(stickerByCat.getData().get(position).getImage())
                .into(holder.ivStickers);

        holder.ivStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshots the cell as drawn, so the sticker gets the image Glide has already
                // shown, at the cell's size.
                holder.ivStickers.buildDrawingCache();
                Bitmap bm = holder.ivStickers.getDrawingCache();
                addStickerView(bm);
            }
        });


    }


    @Override
    public int getItemCount() {
        return stickerByCat.getData().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStickers;

        public ViewHolder(View v) {

            super(v);
            ivStickers = v.findViewById(R.id.ivStickers);

        }


    }

    public void addStickerView(Bitmap bm) {
        final StickerView stickerView = new StickerView(context);
        stickerView.setBitmap(bm);
        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                // Removed from both the list and the layout so the two stay in step.
                HomeActivity.mViews.remove(stickerView);
                HomeActivity.llStickerView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Hands edit mode from the current sticker to the one that reported the edit.
                HomeActivity.mCurrentView.setInEdit(false);
                HomeActivity.mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews. For example, with [a, b, c], onTop(a)
                // removes a at index 0 and appends it, giving [b, c, a], while a sticker that is
                // already last returns at once. Only the list order changes; llStickerView's
                // children are not reordered here.
                int position = HomeActivity.mViews.indexOf(stickerView);
                if (position == HomeActivity.mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) HomeActivity.mViews.remove(position);
                HomeActivity.mViews.add(HomeActivity.mViews.size(), stickerTemp);
            }
        });
        // MATCH_PARENT makes each sticker view cover the whole container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        HomeActivity.llStickerView.addView(stickerView, lp);
        HomeActivity.mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Clears edit mode on the previous current sticker, if one is set, then makes the given
     * sticker current and puts it in edit mode.
     */
    public static void setCurrentEdit(StickerView stickerView) {
        if (HomeActivity.mCurrentView != null) {
            HomeActivity.mCurrentView.setInEdit(false);
        }
        HomeActivity.mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

}
