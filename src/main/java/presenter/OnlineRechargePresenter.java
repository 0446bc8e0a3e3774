/*
 * Accepts a recharge record request for the online records and returns without acting on it.
 */
package presenter;

import app.model.RechargeRecordRequest;

/** Presenter of the online recharge records, a screen of the larger program (not here). */
public final class OnlineRechargePresenter {
    public void loadOnlineRecords(RechargeRecordRequest request) {
    }
}
