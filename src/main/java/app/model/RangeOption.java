/*
 * Labelled numeric range: a title with optional min and max bounds. All three are set once in the
 * constructor and only read afterwards, because the class has no setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RangeOption implements Serializable {
    @SerializedName("min")
    private Integer min;

    @SerializedName("max")
    private Integer max;

    @SerializedName("title")
    private String title;

    /**
     * Bounds are boxed Integers, so either one may be null. The constructor does not check that
     * min is at most max, so a caller can pass them in either order.
     */
    public RangeOption(String title, Integer min, Integer max) {
        this.title = title;
        this.min = min;
        this.max = max;
    }

    /** 获取最小值。 */
    public Integer getMin() {
        return min;
    }

    /** 获取最大值。 */
    public Integer getMax() {
        return max;
    }

    /** 获取显示标题。 */
    public String getTitle() {
        return title;
    }
}
