package check;

/** The view that a presenter is attached to. */
public interface BaseView {
    /** A request of this view failed before it had an answer. */
    default void onRequestFailed() {
    }
}
