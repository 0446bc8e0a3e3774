/*
 * Adds an UpdateData payload to the shared answer of a code and a message.
 */
package entity;

import com.quanelin.myframe.bean.UpdateData;

import platform.BaseResult;

/** Answer of platform-ns init. */
public final class UpdateResult extends BaseResult {
    private UpdateData data;

    public UpdateData getData() {
        return data;
    }
}
