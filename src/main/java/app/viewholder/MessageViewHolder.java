/*
 * View holder for plain message rows that adds nothing to the base holder's content view.
 */
package app.viewholder;

import android.view.View;

public final class MessageViewHolder extends BaseViewHolder {
    public MessageViewHolder(View view) {
        super(view);
    }
}
