/*
 * Forwards a long press on a list item to the long-click listener stored on the
 * BaseRecyclerAdapter, but only when one has been set.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;
import viewholder.ItemViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter is cast to BaseRecyclerAdapter, so this listener works only with adapters of
        // that type.
        BaseRecyclerAdapter target = (BaseRecyclerAdapter) adapter;
        if (target.onItemLongClickListener != null) {
            holder.getAdapterPosition();
            target.onItemLongClickListener.onItemLongClick();
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
