/*
 * A single callback that hands a list its page size as an int.
 */
package app.ui.listener;

/** Paging of a list. */
public interface OnItemViewClickListener {
    void setPageSize(int size);
}
