/*
 * A bare dialog type that offers its callers only dismiss.
 */
package dialog;

/** A dialog of the market and mine screens, which are not in this program. */
public final class CommonDialog {
    public void dismiss() {
    }
}
