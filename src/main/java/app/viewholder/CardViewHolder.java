/*
 * View holder for a card row that keeps the R.id.ll_View container found in its item view.
 */
package app.viewholder;

import android.view.View;

import com.live.app.R;

public final class CardViewHolder extends BaseViewHolder {
    public final View llView;

    public CardViewHolder(View view) {
        super(view);
        this.llView = findView(R.id.ll_View);
    }
}
