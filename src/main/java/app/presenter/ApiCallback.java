/*
 * Handles results for BettingGamePresenter, choosing the branch by the position given at
 * construction. Position 0 passes a BodyResponse straight to BettingGameFragment.onBodyResult, and
 * any other value treats the result as a UserPlatformResponse. Each branch first checks, through
 * the presenter's static getters, that a view is still attached, so a response that arrives after
 * the view is gone is dropped. On failure both positions pass the error to requestChangeLine, and
 * the non-zero position also hides the loading indicator.
 */
package app.presenter;

import com.quanelin.myframe.ui.fragment.mine.BettingGameFragment;
import com.zzjsi.eassdjuebf7732.R;

import app.bean.BodyResponse;
import app.bean.UserPlatformBean;
import app.bean.UserPlatformResponse;
import app.network.BaseObserver;
import app.util.ToastUtil;

public final class ApiCallback extends BaseObserver {
    public final int position;
    public final BettingGamePresenter owner;

    public ApiCallback(BettingGamePresenter owner, int position) {
        super();
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object object) {
        // position is fixed for each instance, so one callback object serves a single request
        // type.
        switch (position){
            case 0:
                BodyResponse bodyResponse = (BodyResponse) object;
                if (BettingGamePresenter.getViewZeta(owner) != null) {
                    ((BettingGameFragment) BettingGamePresenter.getViewEta(owner)).onBodyResult(bodyResponse);
                }
                break;
            default:
                UserPlatformResponse baseResponse = (UserPlatformResponse) object;
                if (BettingGamePresenter.getViewEpsilon(owner) != null) {
                    BettingGameFragment fragment = (BettingGameFragment) BettingGamePresenter.getViewAlpha(owner);
                    fragment.dismissLoading();
                    // Code 0 means success. Any other code shows the server message as a toast and
                    // leaves platformList as it was.
                    if (baseResponse.getCode() == 0){
                        fragment.platformList = baseResponse.getData();
                        // "all platforms" entry at the head of the list
                        UserPlatformBean userPlatformBean = new UserPlatformBean();
                        userPlatformBean.setName(fragment.getResources().getString(R.string.qbpt));
                        // Inserting at index 0 shifts the server entries down by one, so a list of
                        // three platforms becomes four with the added entry first.
                        fragment.platformList.add(0, userPlatformBean);
                    } else {
                        ToastUtil.show(baseResponse.getMsg());
                    }
                }
                break;
        }

    }

    @Override
    public final void onFailure(Throwable e, String cause) {
        // Mirrors onSuccess: position 0 only forwards the error, while other positions also stop
        // the loading indicator first.
        switch (position){
            case 0:
                if (BettingGamePresenter.getViewGamma(owner) != null) {
                    requestChangeLine(e);
                }
                break;
            default:
                if (BettingGamePresenter.getViewTheta(owner) != null) {
                    ((BettingGameFragment) BettingGamePresenter.getViewBeta(owner)).dismissLoading();
                    requestChangeLine(e);
                }
                break;
        }

    }

}
