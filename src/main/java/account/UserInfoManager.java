/*
 * Keeps the logged-in user in one shared instance. saveUser holds the model in memory and also
 * writes it to the store, while refresh clears only the memory copy.
 */
package account;

import bean.UserModel;

import common.AppGlobals;

import storage.LocalStorage;

/** The logged-in user, kept as JSON in the store. */
public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private UserModel user;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserModel createUser() {
        return new UserModel();
    }

    /** Forgets the user held in memory; the store keeps the saved one. */
    public void refresh() {
        user = null;
    }

    public void saveUser(UserModel user) {
        this.user = user;
        // Gson turns the model to JSON, which is stored under the key "user" and overwrites
        // whatever was saved there before.
        LocalStorage.getInstance().putString("user", AppGlobals.getGson().toJson(user));
    }
}
