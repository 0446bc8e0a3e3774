package signin;

/** A result of MainService; the screens that use it are not in this program. */
public final class SignResult {
}
