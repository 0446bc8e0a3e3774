/*
 * Debounced click listener that hands clicks back to MarketActivity. The index selects a branch,
 * but every branch makes the same onClick(view) call.
 */
package app.ui.recharge;

import android.view.View;

import com.quanelin.myframe.ui.activity.market.MarketActivity;

public final class MarketClickListener extends click.DebouncedClickListener {
    public final int index;
    public final MarketActivity activity;

    public MarketClickListener(MarketActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    /**
     * Indices 0 to 3 and any other value all reach activity.onClick(view), so the activity decides
     * which button was pressed from the view it receives.
     */
    @Override
    public final void doClick(View view) {
        int index = this.index;
        MarketActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.onClick(view);
                return;
            case 1:
                activity.onClick(view);
                return;
            case 2:
                activity.onClick(view);
                return;
            case 3:
                activity.onClick(view);
                return;
            default:
                activity.onClick(view);
                return;
        }
    }
}
