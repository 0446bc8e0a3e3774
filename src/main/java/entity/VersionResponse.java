/*
 * Adds a VersionData payload to the shared answer. CheckObserver kind 2 passes it to the start
 * screen.
 */
package entity;

import com.quanelin.myframe.bean.VersionData;

import platform.BaseResult;

/** Answer of platform-ns check-update. */
public final class VersionResponse extends BaseResult {
    private VersionData data;

    public VersionData getData() {
        return data;
    }
}
