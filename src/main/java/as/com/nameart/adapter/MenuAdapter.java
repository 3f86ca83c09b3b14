/*
 * Binds MenuModel items to bottom-menu rows, each with an icon and a title. The adapter sets no
 * click handling, so anything that reacts to a menu item must be wired up elsewhere.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import as.com.nameart.R;
import as.com.nameart.model.MenuModel;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    ArrayList<MenuModel> menuList =new ArrayList<>();

    public MenuAdapter(Context context, ArrayList<MenuModel> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_menu, parent, false);
        return new MenuAdapter.ViewHolder(view);

    }

     @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, final int position) {

         // getMenuImage() must return a drawable resource id, because it goes to setImageResource.
         holder.ivMenu.setImageResource(menuList.get(position).getMenuImage());
         holder.tvMenu.setText(menuList.get(position).getMenuTitle());

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenu;
        TextView tvMenu;

        public ViewHolder(View view) {
            super(view);
            ivMenu = view.findViewById(R.id.ivMenu);
            tvMenu = view.findViewById(R.id.tvMenu);
        }
    }
}
