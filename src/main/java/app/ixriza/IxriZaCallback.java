/*
 * Receives the outcome of a wash request and shows it on the screen held by an
 * IxriZaListPresenter. The type chosen at construction picks the presenter accessor that supplies
 * the view: 0 for detail, any other value for list. Every accessor returns the same mView, so both
 * branches reach the same screen. Success casts the payload to WashResult, hides loading and shows
 * the result; failure only hides loading.
 */
package app.ixriza;

import com.quanelin.myframe.ui.activity.ixriza.WashingCodeActivity;

import network.BaseCallback;

import response.WashResult;

public final class IxriZaCallback extends BaseCallback
{
    public final IxriZaListPresenter presenter;
    /**
     * Fixed routing key: 0 selects the detail branches and any other value the list branches, in
     * both onSuccess and onFailure.
     */
    public final int type;
    public IxriZaCallback(IxriZaListPresenter presenter, int type)
    {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data)
    {
        switch (type)
        {
            case 0:
                handleResult((WashResult) data);
                break;
            default:
                handleResult((WashResult) data);
                break;
        }

    }

    @Override
    public void onFailure(final Throwable t, final String msg)
    {
        switch (type)
        {
            case 0:
                ((WashingCodeActivity) IxriZaListPresenter.getDetailFailureView(presenter)).hideLoading();
                break;
            default:
                ((WashingCodeActivity) IxriZaListPresenter.getListFailureView(presenter)).hideLoading();
                break;
        }

    }

    /**
     * Public and reached from onSuccess for every type; the view must be a WashingCodeActivity or
     * the cast throws.
     */
    public void handleResult(final WashResult data)
    {
        switch (type)
        {
            case 0:
                WashingCodeActivity view = (WashingCodeActivity) IxriZaListPresenter.getDetailResultView(presenter);
                view.hideLoading();
                view.showWashResult(data);
                break;
            default:
                view = (WashingCodeActivity) IxriZaListPresenter.getListResultView(presenter);
                view.hideLoading();
                view.showWashResult(data);
                break;

        }
    }
}
