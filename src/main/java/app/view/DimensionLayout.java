/*
 * Spacing helper over DimensionConfig that returns fixed small, medium and large spacings by
 * passing 8, 16 and 24 to toPixels, plus a 14sp text size.
 */
package app.view;

import android.content.Context;
import android.util.TypedValue;

import dimen.DimensionConfig;

import style.SpacingStyle;

/**
 * 间距配置类
 * <p>
 * 统一管理不同级别的尺寸设置
 * </p>
 */
public final class DimensionLayout extends DimensionConfig {

    /**
     * An argument of 1 builds the SpacingStyle with 5; every other value builds it with 4.
     */
    public DimensionLayout(int i) {
        super(new SpacingStyle(i != 1 ? 4 : 5));
    }

    public DimensionLayout(Context context) {
        super(context);
    }

    // ========== 便捷方法 ==========

    /**
     * 获取小间距
     */
    public int smallSpacing() {
        return toPixels(8.0F);
    }

    /**
     * 获取中等间距
     */
    public int mediumSpacing() {
        return toPixels(16.0F);
    }

    /**
     * 获取大间距
     */
    public int largeSpacing() {
        return toPixels(24.0F);
    }

    /**
     * 获取文字大小
     */
    public float getTextSize() {
        // Converts 14sp using the host's display metrics, which requires host to be a Context; the
        // cast to int drops any fractional pixels before the value is widened back to float.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, ((Context) host).getResources().getDisplayMetrics());
    }
}
