/*
 * Read-only holder of the check-update answer. It carries the same captcha id, switch and product
 * id as the init answer, plus idle, whether a newer version exists, that version, its notes,
 * latest_fore and the download URL.
 */
package com.quanelin.myframe.bean;

/** The data of the check-update answer. */
public final class VersionData {
    private String captchaId;
    private String action_switch;
    private String product_id;
    private int idle;
    private boolean has_new;
    private String latest_version;
    private String update_text;
    private String latest_fore;
    private String down_url;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getAction_switch() {
        return action_switch;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getIdle() {
        return idle;
    }

    public boolean isHas_new() {
        return has_new;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public String getLatest_fore() {
        return latest_fore;
    }

    public String getDown_url() {
        return down_url;
    }
}
