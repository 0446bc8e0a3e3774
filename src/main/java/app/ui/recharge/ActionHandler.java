/*
 * Serves as one callback object for many unrelated screens: kind chooses a branch, and data and
 * owner are cast to whatever each role needs. The roles are a dialog confirm and cancel handler,
 * an OkHttp callback that streams an update APK to disk and then installs it, a click handler for
 * payment-account rows, a pager for recharge record lists, a Comparator-based predicate, a
 * SharedPreferences wrapper over a future, and a lock-guarded cache of weak references. Each
 * instance serves only the role it was built for, and calling another role's method fails on a
 * cast. In the download path, the callback's data is a second ActionHandler whose owner is the
 * CheckActivity and whose data is the file name.
 */
package app.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.market.SellCoinActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.zzjsi.eassdjuebf7732.R;

import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.model.RechargeRecordRequest;

import util.ClipboardUtil;

import common.ToastUtils;

import alert.AlertBuilder;

import action.DialogConfirmAction;

import presenter.OnlineRechargePresenter;

import dialog.CommonDialog;
import dialog.OnDialogClickListener;

import download.DownloadListener;
import download.DownloadUtil;

import progress.ProgressRunnable;

import refresh.ChildClickCallback;
import refresh.RefreshCallback;

import bean.PayAccountBean;

import cache.ObjectCache;

import app.ui.listener.OnItemViewClickListener;
import app.ui.listener.RecyclerAdapter;

public final class ActionHandler implements OnDialogClickListener, DownloadListener, ChildClickCallback, OnItemViewClickListener, RefreshCallback, Callback, Predicate, ObjectCache {

    /**
     * Chooses the branch in onConfirm and onCancel: 0 for the SellCoinActivity dialog and any
     * other value for the MineFragment one. The constructors also set 11 for the cache and 7 for
     * the preferences wrapper.
     */
    public final int kind;
    /**
     * Payload that depends on the role: the dialog, the download listener or file name, the
     * account list, the record request, a Comparator, a future of SharedPreferences, or the cache
     * map.
     */
    public final Object data;
    /**
     * Context that depends on the role: the screen to act on, the file name for the download
     * callback, the threshold for test, or the lock guarding the cache map.
     */
    public final Object owner;

    /**
     * Releases the cache lock taken by lock(), so each unlock must pair with a lock on the same
     * thread.
     */
    @Override
    public final void unlock() {
        ((ReentrantLock) owner).unlock();
    }

    /**
     * Blocks until the future delivers the SharedPreferences, then reads the key. A missing key,
     * an interrupt and a failed future all give the same empty default.
     */
    public final String getPreference(String key) {
        try {
            return ((SharedPreferences) ((Future) this.data).get()).getString(key, "");
        } catch (InterruptedException | ExecutionException ignored) {
            return "";
        }
    }

    /**
     * Dismisses the dialog and opens BindPhoneActivity, starting it from the activity for kind 0
     * and from the MineFragment otherwise.
     */
    @Override
    public final void onConfirm() {
        switch (kind) {
            case 0:
                ((CommonDialog) data).dismiss();
                Context context = (SellCoinActivity) owner;
                context.startActivity(new Intent(context, BindPhoneActivity.class));
                break;
            default:
                ((CommonDialog) data).dismiss();
                Fragment fragment = (MineFragment) owner;
                fragment.startActivity(new Intent(fragment.getActivity(), BindPhoneActivity.class));
                break;
        }
    }

    /**
     * Waits for the SharedPreferences as getPreference does and writes with apply(), which saves
     * asynchronously. If the future is interrupted or failed, the write is dropped without notice.
     */
    public final void putPreference(String key, String value) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) ((Future) this.data).get()).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (InterruptedException | ExecutionException ignored) {
        }
    }

    /**
     * For kind 0, cancelling only closes the dialog; for other kinds it also opens
     * WithdrawalActivity from the MineFragment.
     */
    @Override
    public final void onCancel() {
        switch (kind) {
            case 0:
                ((CommonDialog) data).dismiss();
                break;
            default:
                ((CommonDialog) data).dismiss();
                Fragment fragment = (MineFragment) this.owner;
                fragment.startActivity(new Intent(fragment.getActivity(), WithdrawalActivity.class));
                break;
        }
    }

    /**
     * Installs the file named by data from the download folder through the CheckActivity in owner,
     * and sends any install error to onDownloadFailed.
     */
    public final void installDownloadedApk() {
        // Without mounted external storage it returns silently, with no install and no failure
        // report.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File file = new File(DownloadUtil.downloadDir + ((String) this.data));
        try {
            CheckActivity.installApk((CheckActivity) this.owner, file);
        } catch (Exception e) {
            onDownloadFailed();
        }
    }

    /**
     * The update was not downloaded or not installed: the partial file goes, the user is told, and
     * the popup shows its buttons again so that the update can be tried once more.
     */
    @Override
    public final void onDownloadFailed() {
        CheckActivity activity = (CheckActivity) this.owner;
        new File(DownloadUtil.downloadDir + ((String) this.data)).delete();
        ToastUtils.show("更新失败，请重试");
        // The view changes are posted to the UI thread because this may run on the network
        // callback thread, through onFailure or onResponse.
        activity.runOnUiThread(() -> {
            // A flag of "1" marks the update as forced, so only the force-update button comes
            // back; otherwise nextLayout is shown instead.
            boolean forced = "1".equals(MyApplication.versionInfo.getData().getLatest_fore());
            activity.proLayout.setVisibility(View.GONE);
            activity.forceUpdateButton.setVisibility(forced ? View.VISIBLE : View.GONE);
            activity.nextLayout.setVisibility(forced ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Cache role: an empty map from id to WeakReference, guarded by a fresh ReentrantLock.
     */
    public ActionHandler() {
        this.kind = 11;
        this.data = new HashMap();
        this.owner = new ReentrantLock();
    }

    /**
     * Takes owner before data, while the other three-argument constructor takes data first, so
     * mixing up the two calls swaps the roles of the objects.
     */
    public ActionHandler(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Preferences role: the task must produce SharedPreferences, and both getPreference and
     * putPreference block on it.
     */
    public ActionHandler(FutureTask futureTask) {
        this.kind = 7;
        this.owner = "";
        this.data = futureTask;
    }

    public ActionHandler(Object data, Object owner, int kind) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Network errors are passed straight to the listener held in data.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        ((DownloadListener) this.data).onDownloadFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // A response without a body counts as a failed download.
        ResponseBody responseBody = response.body();
        Object listener = this.data;
        if (responseBody == null) {
            ((DownloadListener) listener).onDownloadFailed();
            return;
        }
        // Creates the download folder on first use so that the output stream can open.
        File file = new File(DownloadUtil.downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // OkHttp reports -1 when the length is unknown, and the progress step then shows 0
        // percent.
        long contentLength = responseBody.contentLength();
        byte[] buffer = new byte[1024];
        // The output name comes from owner, while the listener's data names the file that is later
        // installed or deleted, so both must hold the same name.
        File apkFile = new File(file.getCanonicalPath(), (String) this.owner);
        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(apkFile)) {
            long total = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                total += read;
                // Each chunk of up to 1024 bytes posts a percentage to the CheckActivity UI
                // thread; for example, 512 of 2048 bytes gives 512 / 2048 * 100 = 25.
                ActionHandler handler = (ActionHandler) listener;
                ((CheckActivity) handler.owner).runOnUiThread(new ProgressRunnable(contentLength > 0 ? (int) (total * 1.0f / contentLength * 100.0f) : 0, 1, handler));
            }
            // The file is flushed before installing so the installer sees every byte. Any
            // exception from reading, writing or installing reports a failure.
            fileOutputStream.flush();
            ((ActionHandler) listener).installDownloadedApk();
        } catch (Exception ignored) {
            ((DownloadListener) listener).onDownloadFailed();
        }
    }

    /**
     * Handles the three buttons of a payment-account row in PersonFragment. The Alipay and WeChat
     * buttons copy that account to the clipboard and show a one-button dialog naming it, and the
     * third opens the account's customer-service page. The row's position indexes the
     * PayAccountBean list in data.
     */
    @Override
    public final void onChildViewClick(int position, View view, RecyclerAdapter adapter) {
        int id = view.getId();
        Object items = this.data;
        Object fragmentRef = this.owner;
        if (id != R.id.btn_al) {
            if (id == R.id.btn_wx) {
                // Both cancel options are turned off and the negative button is hidden, leaving
                // only the positive button. Its action is a DialogConfirmAction on this handler,
                // with 0 for WeChat and 1 for Alipay.
                AlertBuilder builder = new AlertBuilder(27);
                builder.params.cancelOptions.cancelable = false;
                builder.params.cancelOptions.cancelOnTouchOutside = false;
                builder.setMessage("已复制" + ((PayAccountBean) ((List) items).get(position)).getWechatAccount());
                builder.setPositiveButton("确定", new DialogConfirmAction(this, 0));
                builder.hideNegativeButton();
                builder.params.positiveStyle.textColor = ((PersonFragment) fragmentRef).getResources().getColor(R.color.main_red);
                builder.show(((PersonFragment) fragmentRef).getChildFragmentManager());
                ClipboardUtil.copyToClipboard(((PersonFragment) fragmentRef).getActivity(), ((PayAccountBean) ((List) items).get(position)).getWechatAccount());
                return;
            }
            if (id != R.id.btn_zx) {
                return;
            }
            // An empty or null custom_url leaves the click without effect.
            String custom_url = ((PayAccountBean) ((List) items).get(position)).getCustom_url();
            if (TextUtils.isEmpty(custom_url)) {
                return;
            }
            Intent intent = new Intent(((PersonFragment) fragmentRef).getActivity(), CustomerWebViewActivity.class);
            intent.putExtra("custom_url", custom_url);
            ((PersonFragment) fragmentRef).startActivity(intent);
            return;
        }
        AlertBuilder builder = new AlertBuilder(27);
        builder.params.cancelOptions.cancelable = false;
        builder.params.cancelOptions.cancelOnTouchOutside = false;
        builder.setMessage("已复制" + ((PayAccountBean) ((List) items).get(position)).getAlipayAccount());
        builder.setPositiveButton("确定", new DialogConfirmAction(this, 1));
        builder.hideNegativeButton();
        builder.params.positiveStyle.textColor = ((PersonFragment) fragmentRef).getResources().getColor(R.color.main_red);
        builder.show(((PersonFragment) fragmentRef).getChildFragmentManager());
        ClipboardUtil.copyToClipboard(((PersonFragment) fragmentRef).getActivity(), ((PayAccountBean) ((List) items).get(position)).getAlipayAccount());
    }

    /**
     * Advances the UnlineRechargeFragment to the next page, for example from 2 to 3, stores that
     * page in the shared request and asks the presenter for it. The footer is closed right after
     * the request is issued.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        UnlineRechargeFragment unlineRechargeFragment = (UnlineRechargeFragment) this.owner;
        unlineRechargeFragment.pageNum++;
        RechargeRecordRequest rechargeRecordRequest = (RechargeRecordRequest) this.data;
        rechargeRecordRequest.setPageNum(unlineRechargeFragment.pageNum);
        unlineRechargeFragment.presenter.loadUnlineRecords(rechargeRecordRequest);
        ((SmartRefreshLayout) refreshLayout).finishLoadMore();
    }

    @Override
    public final void setPageSize(int i) {
    }

    /**
     * Resets both OnlineRechargeFragment and the request to page 1 before reloading, so paging
     * restarts from the first page.
     */
    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        OnlineRechargeFragment onlineRechargeFragment = (OnlineRechargeFragment) this.owner;
        onlineRechargeFragment.pageNum = 1;
        RechargeRecordRequest rechargeRecordRequest = (RechargeRecordRequest) this.data;
        rechargeRecordRequest.setPageNum(1);
        OnlineRechargePresenter presenter = onlineRechargeFragment.presenter;
        onlineRechargeFragment.getActivity();
        presenter.loadOnlineRecords(rechargeRecordRequest);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Passes values that the Comparator in data ranks equal to or above owner; with natural order
     * and owner 10, the values 10 and 12 pass and 9 fails.
     */
    @Override
    public final boolean test(Object value) {
        return ((Comparator) this.data).compare(value, this.owner) >= 0;
    }

    /**
     * Stores a weak reference, so the cache never keeps a value alive. Unlike putLocked it takes
     * no lock, leaving that to a surrounding lock() and unlock().
     */
    @Override
    public final void put(Long id, Object value) {
        ((HashMap) this.data).put(id, new WeakReference(value));
    }

    @Override
    public final void putLocked(Long id, Object value) {
        ReentrantLock reentrantLock = (ReentrantLock) this.owner;
        reentrantLock.lock();
        try {
            ((HashMap) this.data).put(id, new WeakReference(value));
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Returns null both for an unknown id and for a value already collected, so callers cannot
     * tell the two apart. It reads without taking the lock.
     */
    @Override
    public final Object get(Long id) {
        Reference reference = (Reference) ((HashMap) this.data).get(id);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final void lock() {
        ((ReentrantLock) this.owner).lock();
    }

    /**
     * Empties the map under the same lock that putLocked uses.
     */
    @Override
    public final void clear() {
        ((ReentrantLock) this.owner).lock();
        try {
            ((HashMap) this.data).clear();
        } finally {
            ((ReentrantLock) this.owner).unlock();
        }
    }
}
