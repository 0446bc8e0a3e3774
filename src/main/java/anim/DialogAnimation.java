/*
 * Supplies the platform's standard dialog animation style, which ConfirmDialog puts on its window.
 */
package anim;

/** The animation a dialog window shows and hides with. */
public final class DialogAnimation {
    public final int windowAnimations = android.R.style.Animation_Dialog;
}
