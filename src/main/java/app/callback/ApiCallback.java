/*
 * Callbacks through which a view receives the loaded data, info and list responses, or an HTTP
 * error message.
 */
package app.callback;

import model.DataResponse;
import model.InfoResponse;
import model.ListResponse;

import base.BaseView;

public interface ApiCallback extends BaseView {
    void httpError(String message);

    void onDataLoaded(DataResponse response);

    void onInfoLoaded(InfoResponse response);

    void onListLoaded(ListResponse response);
}
