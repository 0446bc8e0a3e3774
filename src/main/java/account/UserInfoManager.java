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

    /** Forgets the user held in memory, so the next read comes from the store. */
    public void refresh() {
        user = null;
    }

    public void saveUser(UserModel user) {
        this.user = user;
        LocalStorage.getInstance().putString("user", AppGlobals.getGson().toJson(user));
    }

    public UserModel getUser() {
        if (user == null) {
            String json = LocalStorage.getInstance().getString("user");
            user = json.isEmpty() ? null : AppGlobals.getGson().fromJson(json, UserModel.class);
        }
        return user;
    }
}
