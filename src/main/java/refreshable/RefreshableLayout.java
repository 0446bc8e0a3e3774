package refreshable;

/** A list layout that can be pulled to refresh. */
public interface RefreshableLayout {
}
