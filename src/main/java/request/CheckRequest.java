package request;

/** The version check asks with no parameters. */
public final class CheckRequest {
}
