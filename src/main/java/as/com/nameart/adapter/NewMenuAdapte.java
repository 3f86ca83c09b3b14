/*
 * Adds taps to MenuAdapter's rows: each bind replaces the row's click listener with one that
 * passes that row's MenuModel to the callback given at construction.
 */
package as.com.nameart.adapter;

import android.view.View;

import as.com.nameart.model.MenuModel;

import java.util.ArrayList;

/**
 * MenuAdapter's rows with a click: a tap on a row hands that row's MenuModel to the listener.
 */
public class NewMenuAdapte extends MenuAdapter {

    public interface OnItemClickListener {
        void onItemClick(MenuModel itemmodel);
    }

    private OnItemClickListener listener;

    public NewMenuAdapte(ArrayList<MenuModel> menuList, OnItemClickListener listener) {
        // MenuAdapter only stores the context and never reads it.
        super(null, menuList);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the row reports the item it was last bound
                // to; menuList is MenuAdapter's list.
                listener.onItemClick(menuList.get(position));
            }
        });
    }
}
