/*
 * ConfirmDialog sizes its window width and background dim from these values.
 */
package app.options;

/** How a dialog window sits on the screen. */
public final class DialogOptions {
    public float widthRatio = 0.8f;
    public float dimAmount = 0.5f;
}
