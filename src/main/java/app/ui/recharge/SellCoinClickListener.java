/*
 * Debounced click listener that hands clicks back to SellCoinActivity, whatever index it was
 * given.
 */
package app.ui.recharge;

import android.view.View;

import com.quanelin.myframe.ui.activity.market.SellCoinActivity;

public final class SellCoinClickListener extends click.DebouncedClickListener {
    public final int index;
    public final SellCoinActivity activity;

    public SellCoinClickListener(SellCoinActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    /**
     * Index 0 and any other value both reach activity.onClick(view), so the activity decides which
     * button was pressed from the view.
     */
    @Override
    public final void doClick(View view) {
        int index = this.index;
        SellCoinActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.onClick(view);
                return;
            default:
                activity.onClick(view);
                return;
        }
    }
}
