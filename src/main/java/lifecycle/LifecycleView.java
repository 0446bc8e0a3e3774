package lifecycle;

/** A screen whose requests end with it. */
public interface LifecycleView {
    boolean isDestroyed();
}
