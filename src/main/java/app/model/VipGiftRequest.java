package app.model;

/** A request body of MainService; the screens that use it are not in this program. */
public final class VipGiftRequest {
}
