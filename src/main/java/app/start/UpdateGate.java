/*
 * Presenter that passes update progress to BaseCheckPresenter.onUpdate only when its kind is
 * outside 1 to 3. For example, kind 0 forwards an update while kind 2 drops it.
 */
package app.start;

import entity.UpdateResult;

import com.quanelin.myframe.base.BaseCheckPresenter;

public final class UpdateGate extends BaseCheckPresenter {
    /**
     * Fixed at construction, so an instance's filtering never changes.
     */
    public final int kind;

    public UpdateGate(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onUpdate(int progress, UpdateResult updateResult) {
        // Kinds 1 to 3 ignore update results
        switch (kind) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                super.onUpdate(progress, updateResult);
        }
    }
}
