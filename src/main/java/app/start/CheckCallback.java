/*
 * Handles the results of the start-up check requests made through CheckPresenter. Kind 0 carries
 * an app init result. When that result succeeds with code 0, it may store the invitation code in
 * MyApplication and submit the activity's device info with that code. Any other kind carries a
 * LotteryIssue; that branch and both failure branches do nothing beyond checking and casting the
 * view.
 */
package app.start;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.model.DeviceInfo;

import platform.AppInitResult;
import app.entity.LotteryIssue;

import app.check.CheckView;

import network.BaseCallback;

public final class CheckCallback extends BaseCallback {
    /**
     * 0 selects the init result path; every other value takes the default branches.
     */
    public final int kind;
    public final CheckPresenter presenter;

    public CheckCallback(CheckPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Throwable e, String msg) {
        CheckPresenter checkPresenter;
        switch (kind) {
            case 0:
                checkPresenter = this.presenter;
                if (CheckPresenter.getViewFourth(checkPresenter) != null) {
                    ((CheckView) CheckPresenter.getViewFirst(checkPresenter)).getClass();
                }
                break;
            default:
                checkPresenter = this.presenter;
                if (CheckPresenter.getViewFifth(checkPresenter) != null) {
                    CheckView checkView = (CheckView) CheckPresenter.getViewSixth(checkPresenter);
                    e.getMessage();
                    checkView.getClass();
                }
        }
    }

    @Override
    public final void onSuccess(Object data) {
        CheckPresenter checkPresenter;
        switch (kind) {
            case 0:
                checkPresenter = this.presenter;
                // The cast runs before the view check, so a payload of another type throws even
                // when there is no view.
                AppInitResult inviteResponse = (AppInitResult) data;
                if (CheckPresenter.getViewThird(checkPresenter) != null) {
                    CheckActivity checkActivity = (CheckActivity) CheckPresenter.getViewEighth(checkPresenter);
                    checkActivity.getClass();
                    // The log runs before the code is checked: a failure may come without data.
                    Log.d("promo-old", "invitation code:" + (inviteResponse.getData() == null ? null
                            : inviteResponse.getData().getInvitation_code()));
                    // A non-zero code leaves the stored code and the device info unchanged.
                    if (inviteResponse.getCode() != 0) {
                    } else if (MyApplication.invitationCode.isEmpty() || MyApplication.invitationCode.equals("0")) {
                        String invitationCode = inviteResponse.getData().getInvitation_code();
                        // A null from the server becomes an empty string, so the stored value
                        // stays non-null for the check above.
                        if (invitationCode == null) {
                            invitationCode = "";
                        }
                        MyApplication.invitationCode = invitationCode;
                        // An empty or "0" code is still stored, but no device info is sent. For
                        // example, a server code of "0" stores "0", and a later response can still
                        // replace it.
                        if (invitationCode.equals("0") || TextUtils.isEmpty(invitationCode)) {
                        } else {
                            // The activity's own DeviceInfo is filled in place with the lowercased
                            // device model, the activity's ip and os version, and the new code,
                            // then submitted.
                            DeviceInfo deviceInfo = checkActivity.deviceInfo;
                            deviceInfo.setDeviceTypeAndroid();
                            deviceInfo.setDevice(Build.MODEL.toLowerCase());
                            deviceInfo.setInvitationCode(MyApplication.invitationCode);
                            deviceInfo.setIp(checkActivity.ipAddress);
                            deviceInfo.setOsVersion(checkActivity.osVersion);
                            checkActivity.submitDeviceInfo(deviceInfo);
                        }
                    }
                }
                break;
            default:
                checkPresenter = this.presenter;
                // The LotteryIssue is cast but not used, so a payload of another type still
                // throws.
                LotteryIssue lotteryIssue = (LotteryIssue) data;
                if (CheckPresenter.getViewSeventh(checkPresenter) != null) {
                    ((CheckView) CheckPresenter.getViewSecond(checkPresenter)).getClass();
                }
        }
    }
}
