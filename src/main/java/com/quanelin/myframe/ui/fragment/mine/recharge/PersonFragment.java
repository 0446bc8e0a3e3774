package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class PersonFragment extends Fragment {
}
