/*
 * Callback for a click on a child view inside a list item, given the item's position.
 */
package app.ui.listener;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(int position, View view, RecyclerAdapter adapter);
}
