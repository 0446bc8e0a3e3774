/*
 * Server answer for the two login calls, adding LoginData to what BaseResult carries.
 */
package platform;

import bean.LoginData;

/** Answer of login-phone and login-device. */
public final class LoginResult extends BaseResult {
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
