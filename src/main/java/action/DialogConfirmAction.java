/*
 * Pairs an ActionHandler with an int kind, so a recharge alert's confirm button can carry both;
 * both are fixed at construction.
 */
package action;

import app.ui.recharge.ActionHandler;

/** The confirm button of a recharge screen's alert (the screens are not in this program). */
public final class DialogConfirmAction {
    public final ActionHandler handler;
    public final int kind;

    public DialogConfirmAction(ActionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}
