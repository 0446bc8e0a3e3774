package statusbarconfig;

import statusbar.StatusBarStyle;

public final class StatusBarConfig {
    public static StatusBarStyle style = StatusBarStyle.TRANSLUCENT;

    private StatusBarConfig() {
    }
}
