/*
 * The nested Data mirrors the JSON object under data. Its field keeps the snake_case key name, so
 * Gson maps it without annotations.
 */
package platform;

/** Answer of browse-ns app/init: the invitation code for this device. */
public final class AppInitResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }
    }
}
