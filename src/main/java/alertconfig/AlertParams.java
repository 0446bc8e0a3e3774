/*
 * Holds an alert's dismissal flags and confirm-button style in two nested objects, made once for
 * each params object.
 */
package alertconfig;

/** Settings of an AlertBuilder. */
public final class AlertParams {
    public final CancelOptions cancelOptions = new CancelOptions();
    public final ButtonStyle positiveStyle = new ButtonStyle();

    public static final class CancelOptions {
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = true;
    }

    public static final class ButtonStyle {
        public int textColor;
    }
}
