/*
 * Holds the string key CHOOSECHIP, whose value equals its name.
 */
package constant;

/** Storage keys. */
public final class Constants {
    public static final String CHOOSECHIP = "CHOOSECHIP";

    private Constants() {
    }
}
