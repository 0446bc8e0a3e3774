/*
 * Keeps the Unline recharge screen's page counter and its presenter as public fields. The counter
 * starts at 1.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

import presenter.UnlineRechargePresenter;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class UnlineRechargeFragment extends Fragment {
    public int pageNum = 1;
    public UnlineRechargePresenter presenter;
}
