package statusbar;

/** How the status bar is drawn over a screen. */
public enum StatusBarStyle {
    TRANSLUCENT
}
