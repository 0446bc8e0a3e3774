package app.ui.listener;

/** Adapter of a list of the larger program, which is not here. */
public class RecyclerAdapter {
}
