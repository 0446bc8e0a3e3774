/*
 * Base RecyclerView holder for chat rows that caches the item view, its Context and the tv_content
 * TextView, and builds each message line into one SpannableStringBuilder. bindMessage appends, in
 * order, the user's level badge, guard badge, officer badge and nickname, then the message text in
 * the caller's colour, and finally sets the result on contentView. Icons go through
 * ImageLoader.appendImage with fixed dp sizes and margins, and the nickname colour comes from the
 * lazily created AppContext instance.
 */
package app.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.app.R;

import bean.UserInfo;

import core.AppContext;

import global.AppSession;

import image.ImageLoader;

import level.LevelIcons;

import span.IconSpan;

import util.ViewUtil;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SpannableStringBuilder contentBuilder;
    public final Context context;
    public final TextView contentView;
    public final View itemView;

    public BaseViewHolder(View view) {
        super(view);
        this.contentBuilder = new SpannableStringBuilder();
        Context context = view.getContext();
        this.context = context;
        // Runs before any view lookup so the session sees the current Configuration of the item
        // view's Context.
        AppSession.updateConfiguration(context, context.getResources().getConfiguration());
        this.itemView = view;
        // Layouts used for bound messages need a tv_content view, since bindMessage writes to
        // contentView.
        this.contentView = (TextView) findView(R.id.tv_content);
    }

    public final View findView(int i) {
        return this.itemView.findViewById(i);
    }

    /**
     * A null user skips every badge and the nickname, leaving only the content text.
     */
    public final void bindMessage(UserInfo user, String content, int color, int msgType) {
        SpannableStringBuilder spannableStringBuilder = this.contentBuilder;
        Context context = this.context;
        int levelIcon;
        IconSpan drawable;
        Integer levelSize;
        int gap;
        int smallGap;
        int officerGap;
        // The level badge is added only when LevelIcons maps the user's level to a non-zero
        // resource; it is 27dp tall with 5dp left and 2dp right margins.
        if (user != null && (levelIcon = LevelIcons.iconFor(user.getUser_level())) != 0) {
            drawable = new IconSpan(context, levelIcon);
            levelSize = ViewUtil.dpToPx(27.0f);
            drawable.options().height = levelSize;
            drawable.options().align = 1;
            gap = ViewUtil.dpToPx(5.0f);
            drawable.options().marginLeft = gap;
            smallGap = ViewUtil.dpToPx(2.0f);
            drawable.options().marginRight = smallGap;
            ImageLoader.appendImage(spannableStringBuilder, "level", drawable);
        }
        IconSpan drawable2;
        // Guard type 1 selects the silver badge and 2 the gold one, each sized 15dp square with
        // the same margins as the level badge.
        if (user != null && user.getGuardType() != 0) {
            Integer guardSize;
            if (user.getGuardType() == 1) {
                drawable2 = new IconSpan(context, R.mipmap.ic_guard_silver);
            } else if (user.getGuardType() == 2) {
                drawable2 = new IconSpan(context, R.mipmap.ic_guard_gold);
            } else {
                drawable2 = null;
            }
            guardSize = ViewUtil.dpToPx(15.0f);
            drawable2.options().height = guardSize;
            guardSize = ViewUtil.dpToPx(15.0f);
            drawable2.options().width = guardSize;
            drawable2.options().align = 1;
            gap = ViewUtil.dpToPx(5.0f);
            drawable2.options().marginLeft = gap;
            smallGap = ViewUtil.dpToPx(2.0f);
            drawable2.options().marginRight = smallGap;
            ImageLoader.appendImage(spannableStringBuilder, "guard", drawable2);
        }
        // Officer 1 and 2 choose between the two room-manager icons, laid out like the guard
        // badge.
        if (user != null && user.getOfficer() != 0) {
            Integer officerSize;
            if (user.getOfficer() == 1) {
                drawable = new IconSpan(context, R.mipmap.ic_room_manager);
            } else if (user.getOfficer() == 2) {
                drawable = new IconSpan(context, R.mipmap.ic_c_room_manager);
            } else {
                drawable = null;
            }
            officerSize = ViewUtil.dpToPx(15.0f);
            drawable.options().height = officerSize;
            officerSize = ViewUtil.dpToPx(15.0f);
            drawable.options().width = officerSize;
            drawable.options().align = 1;
            officerGap = ViewUtil.dpToPx(5.0f);
            drawable.options().marginLeft = officerGap;
            gap = ViewUtil.dpToPx(2.0f);
            drawable.options().marginRight = gap;
            ImageLoader.appendImage(spannableStringBuilder, "officer", drawable);
        }
        if (user != null) {
            String nickName;
            // Message types 107 and 22 show the raw nickname; every other type uses the formatted
            // one.
            if (msgType != 107 && msgType != 22) {
                nickName = user.getNick_nameFormat();
            } else {
                nickName = user.getNick_name();
            }
            // Lazily creates the shared AppContext so its context can supply the system message
            // colour for the nickname.
            if (AppContext.instance == null) {
                AppContext.instance = new AppContext();
            }
            spannableStringBuilder.append((CharSequence) nickName, new ForegroundColorSpan(AppContext.instance.context.getResources().getColor(R.color.room_system_msg_color)), 0);
        }
        spannableStringBuilder.append((CharSequence) content, new ForegroundColorSpan(color), 0);
        this.contentView.setText(spannableStringBuilder);
    }
}
