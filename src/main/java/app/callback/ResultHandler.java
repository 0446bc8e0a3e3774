/*
 * Marker interface that adds no methods of its own to the check package's BaseView.
 */
package app.callback;

import check.BaseView;

public interface ResultHandler extends BaseView {
}
