/*
 * Delivers MarketPresenter's results to the market view. Kind 0 handles the gold list page, and
 * any other kind, which is 1 from requestLockGold, handles the lock result. Each branch reads the
 * presenter's view through its static accessors and does nothing when the view is null.
 */
package app.order;

import app.entity.ListResult;
import app.entity.PageResult;

import app.market.PageView;

import app.net.BaseCallback;

public final class PageCallback extends BaseCallback {
    /**
     * Only 0 is tested; every other value takes the default branches.
     */
    public final int kind;
    public final MarketPresenter presenter;

    public PageCallback(MarketPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Throwable e, String s) {
        MarketPresenter marketPresenter;
        switch (kind) {
            case 0:
                marketPresenter = this.presenter;
                if (MarketPresenter.getViewThird(marketPresenter) != null) {
                    ((PageView) MarketPresenter.getViewEighth(marketPresenter)).httpError(s);
                    requestChangeLine(e);
                }
                break;
            default:
                marketPresenter = this.presenter;
                if (MarketPresenter.getViewSeventh(marketPresenter) != null) {
                    ((PageView) MarketPresenter.getViewSecond(marketPresenter)).hideLoading();
                    requestChangeLine(e);
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        MarketPresenter marketPresenter;
        switch (kind) {
            case 0:
                marketPresenter = this.presenter;
                // The cast runs before the view check, so a payload of the wrong type throws even
                // when there is no view.
                PageResult pageResult = (PageResult) obj;
                if (MarketPresenter.getViewFifth(marketPresenter) != null) {
                    ((PageView) MarketPresenter.getViewSixth(marketPresenter)).showPage(pageResult);
                }
                break;
            default:
                marketPresenter = this.presenter;
                ListResult listResult = (ListResult) obj;
                if (MarketPresenter.getViewFourth(marketPresenter) != null) {
                    ((PageView) MarketPresenter.getViewFirst(marketPresenter)).showList(listResult);
                    break;
                }
                // This is reached only when the view is null; here, return ends the method just as
                // break does.
                return;
        }
    }
}
