package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.u3dcc_2;
import androidx.recyclerview.widget.uc93_2;

import recycler.BaseRecyclerAdapter;
import viewholder.ItemViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final u3dcc_2 adapter;
    public final uc93_2 callback;

    public ItemLongClickListener(u3dcc_2 adapter, ItemViewHolder callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseRecyclerAdapter target = (BaseRecyclerAdapter) adapter;
        if (target.onItemLongClickListener != null) {
            ((ItemViewHolder) callback).getAdapterPosition();
            target.onItemLongClickListener.onItemLongClick();
        }
        return false;
    }
}
