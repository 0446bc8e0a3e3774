/*
 * Routes the outcome of OrderListPresenter's requests to the order screen. Each instance is fixed
 * to one kind when it is built. onSuccess casts the payload to the type that kind expects and
 * hands it to OrderFragment. onFailure does the same thing for all kinds: it checks the view and
 * then passes the Throwable to requestChangeLine. Each branch first checks the presenter's view
 * for null, so results that arrive after the view is gone are dropped.
 */
package app.order;

import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;

import app.entity.ActionResult;
import app.entity.ListResult;
import app.entity.PageResult;

import app.market.OrderView;

import app.net.BaseCallback;

/**
 * Kind 0 handles page results from requestOrderList. Kind 1 handles action results from
 * requestGoldReceiptDetail. Any other kind, which is 2 from requestGoldReceipt, handles list
 * results.
 */
public final class OrderCallback extends BaseCallback {
    /**
     * Any value other than 0 or 1 falls to the default branches.
     */
    public final int kind;
    /**
     * Read only through its static getView accessors, and all of them return its mView.
     */
    public final OrderListPresenter presenter;

    public OrderCallback(OrderListPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * The message string s is not used in any branch; only the Throwable reaches
     * requestChangeLine.
     */
    @Override
    public final void onFailure(Throwable e, String s) {
        OrderListPresenter orderListPresenter;
        switch (kind) {
            case 0:
                orderListPresenter = this.presenter;
                if (OrderListPresenter.getViewFifth(orderListPresenter) != null) {
                    ((OrderView) OrderListPresenter.getViewFirst(orderListPresenter)).getClass();
                    requestChangeLine(e);
                }
                break;
            case 1:
                orderListPresenter = this.presenter;
                if (OrderListPresenter.getViewFourth(orderListPresenter) != null) {
                    ((OrderView) OrderListPresenter.getViewTenth(orderListPresenter)).getClass();
                    requestChangeLine(e);
                }
                break;
            default:
                orderListPresenter = this.presenter;
                if (OrderListPresenter.getViewThird(orderListPresenter) != null) {
                    ((OrderView) OrderListPresenter.getViewTwelfth(orderListPresenter)).getClass();
                    requestChangeLine(e);
                }
        }
    }

    /**
     * Every payload cast runs before the view check, so a payload of the wrong type throws even
     * when the view is already gone.
     */
    @Override
    public final void onSuccess(Object obj) {
        PageResult pageResult;
        OrderListPresenter orderListPresenter;
        switch (kind) {
            case 0:
                orderListPresenter = this.presenter;
                pageResult = (PageResult) obj;
                if (OrderListPresenter.getViewSixth(orderListPresenter) != null) {
                    // The view is cast first to OrderView and then to OrderFragment, so success
                    // handling works only while the bound view is an OrderFragment.
                    OrderFragment orderFragment = (OrderFragment) ((OrderView) OrderListPresenter.getViewSeventh(orderListPresenter));
                    orderFragment.showPage(pageResult);
                }
                break;
            case 1:
                orderListPresenter = this.presenter;
                ActionResult actionResult = (ActionResult) obj;
                if (OrderListPresenter.getViewNinth(orderListPresenter) != null) {
                    OrderFragment orderFragment = (OrderFragment) ((OrderView) OrderListPresenter.getViewSecond(orderListPresenter));
                    orderFragment.showAction(actionResult);
                }
                break;
            default:
                orderListPresenter = this.presenter;
                ListResult listResult = (ListResult) obj;
                if (OrderListPresenter.getViewEighth(orderListPresenter) != null) {
                    OrderFragment orderFragment = (OrderFragment) ((OrderView) OrderListPresenter.getViewEleventh(orderListPresenter));
                    orderFragment.showList(listResult);
                }
        }
    }
}
