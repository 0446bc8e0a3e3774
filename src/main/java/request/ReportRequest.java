package request;

/** A report of the start screen; it carries no parameters. */
public final class ReportRequest {
}
