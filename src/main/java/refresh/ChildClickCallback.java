/*
 * Callback for a click on a child view of a list row; it gets the row position, the clicked view
 * and the adapter.
 */
package refresh;

import android.view.View;

import app.ui.listener.RecyclerAdapter;

/** A click on a view inside a list row. */
public interface ChildClickCallback {
    void onChildViewClick(int position, View view, RecyclerAdapter adapter);
}
