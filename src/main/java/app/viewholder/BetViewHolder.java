/*
 * View holder for a bet row that adds the zj_btn text button, the xiazhu_btn image button and the
 * iv_reward icon to the base content view.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.app.R;

public final class BetViewHolder extends BaseViewHolder {
    public final ImageView rewardIcon;
    public final ImageView xiazhuButton;
    public final TextView zjButton;

    public BetViewHolder(View view) {
        super(view);
        this.zjButton = (TextView) findView(R.id.zj_btn);
        this.xiazhuButton = (ImageView) findView(R.id.xiazhu_btn);
        this.rewardIcon = (ImageView) findView(R.id.iv_reward);
    }
}
