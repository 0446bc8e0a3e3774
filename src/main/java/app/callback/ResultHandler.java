package app.callback;

import base.BaseView;

/**
 * Marker interface that adds no methods beyond BaseView.
 */
public interface ResultHandler extends BaseView {
}
