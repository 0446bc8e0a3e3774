/*
 * Routes click, refresh and paging callbacks from several screens to one shared host object. Each
 * instance is built with a kind and a data object. onItemChildClick and onRefresh switch on kind
 * to choose the screen and its work, while the other three callbacks ignore kind. Each branch
 * casts data to the type it expects, so a kind paired with the wrong data fails with
 * ClassCastException on the first callback. The branches read and change their host's public
 * fields directly, and the room branch also writes the static RoomStore state.
 */
package app.ui.click;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalBanksActivity;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.OneBallTabContentFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.PersonalReportFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.widget.GameVenue;
import com.zzjsi.eassdjuebf7732.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.callback.FollowCallback;
import app.contract.LiveFragmentContract;
import app.follow.FollowPresenter;
import app.gift.GiftPresenter;
import app.item.BankCardItem;
import app.live.LiveRefreshCallback;
import app.lottery.OneBallItem;
import app.mount.UserMountInfo;
import app.presenter.MinePresenter;
import app.presenter.OrderDetailPresenter;
import app.purchase.PurchaseClickCallback;
import app.refresh.ChildClickCallback;
import app.refresh.RefreshCallback;
import app.res.ColorUtil;
import app.room.RoomStore;
import app.ui.listener.OnItemChildClickListener;
import app.ui.listener.RecyclerAdapter;
import app.user.presenter.UserInfoPresenter;
import app.view.ViewUtil;

// 按 kind 把多个界面回调分发到对应的宿主实例
public final class ClickDispatcher implements
        OnItemChildClickListener,
        RefreshCallback,
        PurchaseClickCallback,
        ChildClickCallback,
        LiveRefreshCallback {

    // 用于区分不同回调分支
    public final int kind;
    // 持有对应回调需要处理的宿主实例
    public final Object data;

    /**
     * The kind must match the branch the listener is registered for, and data must be that
     * branch's host type, because no check happens until a callback casts it.
     */
    public ClickDispatcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kinds 0, 4, 5 and 6 have their own branches. Every other kind, including 3, which onRefresh
     * uses, falls through to the room-panel default.
     */
    @Override
    public final void onItemChildClick(int position, View view, RecyclerAdapter adapter) {
        switch (this.kind) {
            case 0: {
                // One球选号逻辑
                OneBallTabContentFragment fragment = (OneBallTabContentFragment) this.data;
                // Selection toggles: a position already in selectedNumbers is removed, and any
                // other position is added and painted with the selected colour.
                if (fragment.selectedNumbers.contains(position)) {
                    // On deselect, the item is rebound through the adapter instead of being
                    // recoloured by hand, so its normal background comes back.
                    fragment.adapter.notifyItemChanged(position);
                    // The cast to Integer makes this List.remove(Object), which removes the value.
                    // Without it, remove(int) would remove by index; for example, position 7 in a
                    // list [3, 7] would throw instead of removing the 7.
                    fragment.selectedNumbers.remove((Integer) position);
                } else {
                    view.setBackgroundColor(ColorUtil.getColor(fragment.requireContext(), R.color.liuhecai_selected_cell));
                    fragment.selectedNumbers.add(position);
                }
                // Whatever the toggle did, the host is told about the item at this position.
                OneBallItem item = (OneBallItem) fragment.items.get(position);
                fragment.updateSelection(item);
                return;
            }
            // The tapped title picks the time key. "今天" sets "today", "昨天" sets "yesterday" and
            // "一个月内" sets "month". Any other title leaves the previous key in place, and that key
            // is reloaded.
            case 4: {
                // 报表时间维度刷新
                PersonalReportFragment fragment = (PersonalReportFragment) this.data;
                if (((String) fragment.titles.get(position)).equals("今天")) {
                    fragment.request.setEnumReqTime("today");
                } else if (((String) fragment.titles.get(position)).equals("昨天")) {
                    fragment.request.setEnumReqTime("yesterday");
                } else if (((String) fragment.titles.get(position)).equals("一个月内")) {
                    fragment.request.setEnumReqTime("month");
                }
                // The selection is marked before the list is redrawn and the orders are reloaded,
                // so the highlight and the query agree.
                fragment.adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                ((OrderDetailPresenter) fragment.presenter).loadOrder(fragment.request);
                return;
            }
            case 5: {
                // Card 提现跳转 (银行与卡片)
                WithdrawalCardFragment fragment = (WithdrawalCardFragment) this.data;
                // Only the iteration whose index equals the tapped position does any work; it uses
                // the same index to read both names and ids.
                for (int i = 0; i <= fragment.names.size(); i++) {
                    if (position == i) {
                        String details = (String) fragment.names.get(i);
                        Log.d("data_CardFragment", "key: " + details + " value: " + fragment.ids.get(i));
                        Intent intent = new Intent(fragment.getActivity(), WithdrawalBanksActivity.class);
                        // Sends one name twice: once with "添加" in front of it as a label, and once
                        // unchanged as the bank.
                        intent.putExtra("NameBank", "添加" + ((String) fragment.names.get(i)));
                        intent.putExtra("bank", (String) fragment.names.get(i));
                        // The cast to Serializable selects the putExtra(String, Serializable)
                        // overload for the id.
                        intent.putExtra("bankId", (Serializable) fragment.ids.get(i));
                        fragment.startActivity(intent);
                    }
                }
                return;
            }
            case 6: {
                // Self 提现跳转
                WithdrawalSelfFragment fragment = (WithdrawalSelfFragment) this.data;
                // Same flow as the card branch, but it reads the WithdrawalSelfFragment lists and
                // logs under its own tag.
                for (int i = 0; i <= fragment.names.size(); i++) {
                    if (position == i) {
                        String details = (String) fragment.names.get(i);
                        Log.d("data_click", "key: " + details + " value: " + fragment.ids.get(i));
                        Intent intent = new Intent(fragment.getActivity(), WithdrawalBanksActivity.class);
                        intent.putExtra("NameBank", "添加" + ((String) fragment.names.get(i)));
                        intent.putExtra("bank", (String) fragment.names.get(i));
                        intent.putExtra("bankId", (Serializable) fragment.ids.get(i));
                        fragment.startActivity(intent);
                    }
                }
                return;
            }
            default: {
                // 房间右侧面板点击项，打开抽屉
                FragmentRightRoomTab fragment = (FragmentRightRoomTab) this.data;
                java.util.ArrayList<BankCardItem> list = fragment.items;
                // Does nothing when the list is empty or when the position is -1, which
                // RecyclerView reports for an item with no adapter position.
                if (list.size() != 0 && position != -1) {
                    // RoomStore is static, so these assignments outlive the fragment and are seen
                    // by any code that reads them. They are all written before the drawer opens.
                    RoomStore.currentItem = list.get(position);
                    RoomStore.items = list;
                    RoomStore.roomInfo = fragment.roomInfo;
                    RoomStore.currentIndex = position;
                    RoomStore.opened = true;
                    // drawerLayout is a static field on FragmentRightRoomTab, so it must be
                    // assigned before any click arrives.
                    androidx.drawerlayout.widget.DrawerLayout drawer = FragmentRightRoomTab.drawerLayout;
                    android.view.View drawerView = drawer.findDrawerWithGravity(android.view.Gravity.END);
                    if (drawerView != null) {
                        drawer.openDrawer(drawerView);
                    } else {
                        // A missing end drawer is raised as IllegalArgumentException, with the
                        // same message wording DrawerLayout uses for its gravity-based openDrawer.
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.END));
                    }
                }
                return;
            }
        }
    }

    /**
     * Ignores kind, and the data field must be a GiftPresenter. The data parameter is the tapped
     * item and hides the field of the same name, which is why the presenter is read through
     * this.data.
     */
    @Override
    public final void onPurchaseClick(int position, View view, Object data) {
        // 点击坐骑项时更新选中状态与按钮
        GiftPresenter presenter = (GiftPresenter) this.data;
        UserMountInfo mountItem = (UserMountInfo) data;
        presenter.selectedMount = mountItem;
        // Moves the count wheel to the tapped position, then clears the count, message text, panel
        // and list, so nothing from the previous selection is left.
        presenter.countPicker.getWheel().setSelectedIndex(position);
        presenter.countAdapter.reset();
        presenter.quantity = 0;
        presenter.messageView.setText("");
        ViewUtil.clearView(presenter.panelView);
        ViewUtil.hideView(presenter.listView);

        // The order decides the label. Either gift flag wins and shows "送礼" before the status is
        // read. Otherwise status 1 gives "购买", 2 gives "领取", 3 gives "使用", and any other value
        // gives "已使用", the only case that passes true. For example, with both flags false and
        // status 2, the label is "领取".
        if (presenter.giftEnabled) {
            presenter.showButton("送礼", false);
        } else if (presenter.giftOnly) {
            presenter.showButton("送礼", false);
        } else if (mountItem.getUserMountStatus() == 1) {
            presenter.showButton("购买", false);
        } else if (mountItem.getUserMountStatus() == 2) {
            presenter.showButton("领取", false);
        } else if (mountItem.getUserMountStatus() == 3) {
            presenter.showButton("使用", false);
        } else {
            presenter.showButton("已使用", true);
        }
    }

    /**
     * Ignores kind, and data must be a FollowFragment. Each call fetches the next page of follows.
     */
    @Override
    public final void onDeviceReport(FollowCallback data) {
        // 关注列表加载下一页
        FollowFragment fragment = (FollowFragment) this.data;
        // The callback is stored on the fragment, so whatever handles the response can find it.
        fragment.followCallback = data;
        // The page is increased before the request is built, so a fragment on page 1 asks for page
        // 2. Each call moves forward exactly one page.
        fragment.page++;
        fragment.request.setPageNum(fragment.page);
        fragment.getActivity();
        ((FollowPresenter) fragment.presenter).fetchFollows(fragment.request);
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        switch (this.kind) {
            // Kind 3 reloads user info, wallet and balance, in that order, and then calls
            // refreshView right after those three calls are made.
            case 3: {
                // “我的”页面刷新逻辑
                MineFragment fragment = (MineFragment) this.data;
                ((MinePresenter) fragment.presenter).loadUserInfo();
                ((MinePresenter) fragment.presenter).loadWallet();
                ((MinePresenter) fragment.presenter).loadBalance();
                fragment.refreshView();
                return;
            }
            // Any kind other than 3 is treated as a game venue and reloads through its
            // venueLoader.
            default:
                // 游戏场馆刷新
                ((GameVenue) this.data).venueLoader.reload();
                return;
        }
    }

    /**
     * Ignores kind; data must be a LiveFragment whose presenter is a UserInfoPresenter, or one of
     * the casts throws.
     */
    @Override
    public final void onLiveRefresh() {
        // 直播页刷新
        LiveFragmentContract fragment = (LiveFragment) this.data;
        ((UserInfoPresenter) fragment.presenter).fetchDefault();
    }
}
