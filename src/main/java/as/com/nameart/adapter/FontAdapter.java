/*
 * Lists the fonts of one folder, previews each row in its own typeface with a 1-based number, and
 * applies the tapped font to MainActivity.et_name. FontManager.getTypeface(context, folder, name)
 * supplies the typeface both when binding and when clicking, so the preview and the applied font
 * come from the same call.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.util.FontManager;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    private Context context;
    ArrayList<String> fontList;
    /**
     * Folder handed to FontManager along with each name in fontList.
     */
    String fontFolder;

    public FontAdapter(Context context, ArrayList<String> fontList, String fontFolder) {
        this.context = context;
        this.fontList = fontList;
        this.fontFolder = fontFolder;
    }

    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new FontAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontAdapter.ViewHolder holder, final int position) {
        // Each row shows its sample text in the font it would apply.
        holder.tvFontSample.setTypeface(FontManager.getTypeface(context, fontFolder, fontList.get(position)));
        // The number is 1-based: position 0 shows "(1)".
        holder.tvFontCount.setText("(" + (position + 1) + ")");

        // Only the sample text takes clicks. Tapping the number does nothing.
        holder.tvFontSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.et_name.setTypeface(FontManager.getTypeface(context, fontFolder, fontList.get(position)));
            }
        });

    }


    @Override
    public int getItemCount() {
        return fontList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFontCount, tvFontSample;

        public ViewHolder(View view) {
            super(view);
            tvFontCount = view.findViewById(R.id.tvFontCount);
            tvFontSample = view.findViewById(R.id.tvFontSample);
        }
    }
}
