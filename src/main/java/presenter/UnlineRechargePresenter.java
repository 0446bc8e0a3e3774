/*
 * Accepts a recharge record request for the offline records and returns without acting on it.
 */
package presenter;

import app.model.RechargeRecordRequest;

/** Presenter of the offline recharge records, a screen of the larger program (not here). */
public final class UnlineRechargePresenter {
    public void loadUnlineRecords(RechargeRecordRequest request) {
    }
}
