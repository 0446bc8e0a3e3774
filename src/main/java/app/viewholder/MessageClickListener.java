/*
 * Click handler for one chat row that acts on the message kind. For types 0, 1 and 5 a room
 * officer gets a dialog with a mute option and a mute list; type 101 bet messages either open the
 * bet panel to follow someone else's bet or show the winning overlay for the user's own win. It
 * assumes adapter.listener is the RoomMainActivity and that type 101 messages are BetMessage
 * instances.
 */
package app.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import java.util.Arrays;

import adapter.ChatAdapter;

import bean.BetMessage;
import bean.BetMessageData;
import bean.ChatMessage;

import dialog.ListDialog;

import global.AppSession;

import listener.ItemClickHandler;

import mute.MuteOptionListener;

import popup.Dialoger;

import ui.RoomFragment;
import ui.WinningView;

/**
 * 消息点击监听器
 * <p>
 * 处理具体的点击逻辑
 * </p>
 */
public final class MessageClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;
    public final ChatMessage message;

    /**
     * 构建点击监听器
     *
     * @param adapter  适配器实例
     * @param position 消息位置
     * @param message  消息对象
     */
    public MessageClickListener(ChatAdapter adapter, int position, ChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Log.d("onBindViewHolder", "" + position);

        // The adapter's listener is cast to the room activity, whose fragment, user id, click
        // limiter and overlay container every branch uses.
        RoomMainActivity activity = (RoomMainActivity) adapter.listener;
        if (message.getType() == 0 || message.getType() == 5 || message.getType() == 1) {
            // A current user with officer value 0 gets no dialog, so ordinary users' clicks do
            // nothing here.
            if (AppSession.currentUser.getOfficer() == 0) {
                // 只有房管才能禁言
            } else {
                RoomFragment fragment = activity.roomFragment;
                // 弹出选择
                ListDialog dialog = new ListDialog(fragment.getActivity());
                dialog.items = Arrays.asList(new Object[]{"禁言", "禁言列表"});
                BaseAdapter listAdapter = dialog.getAdapter();
                dialog.listView.setAdapter(listAdapter);
                // The mute selection is handled by MuteOptionListener with the clicked message,
                // while ItemClickHandler manages the list clicks on the dialog.
                dialog.listView.setOnItemClickListener(new ItemClickHandler(2, dialog));
                dialog.selectListener =
                        new MuteOptionListener(fragment, message);
                ((Dialoger) dialog.getDialoger()).show();
            }
        } else if (message.getType() == 101) {

            BetMessageData msgInfo = ((BetMessage) message).getData();

            // A bet message without data is ignored.
            if (msgInfo != null) {
                // 发起接龙
                if (msgInfo.getBetInfo().getKindID() != 2001 &&
                        !activity.userId.equals(msgInfo.getUserId()) &&
                        msgInfo.getMsg().contains("下注")) {
                    // The 500ms fast-click guard prevents a quick second tap from opening the bet
                    // panel again; kind 2001 bets and the user's own bets never open it.
                    if (!activity.clickLimiter.isFastClick(500L)) {
                        activity.showBetPanel(msgInfo.getBetInfo().getKindID(), "", msgInfo.getBetInfo());
                    }
                } else if (activity.userId.equals(msgInfo.getUserId()) && msgInfo.getMsg().contains("中奖")) {
                    // The overlay is replaced only while the activity is still alive: it is reset,
                    // cleared and then given a new WinningView.
                    if (!activity.isFinishing()) {
                        activity.resetOverlay();
                        activity.winningView = new WinningView(activity);
                        activity.overlayContainer.removeAllViews();
                        activity.overlayContainer.addView(activity.winningView);
                    }
                }
            }
        }
    }
}
