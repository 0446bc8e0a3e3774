package app.check;

import check.BaseView;

/** The view of the start check. */
public interface CheckView extends BaseView {
}
