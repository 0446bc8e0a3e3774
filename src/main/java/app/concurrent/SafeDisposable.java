/*
 * Disposable base whose subclass teardown, runOnMainThread, is reached through dispose at most
 * once per instance. dispose flips an atomic flag, reads a boolean from a shared UserInfoManager,
 * and either calls runOnMainThread inline or schedules a DisposeRunnable on the Android
 * main-thread scheduler.
 */
package app.concurrent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicBoolean;

import app.user.UserInfoManager;

import app.toast.ViewDragCallback;

public abstract class SafeDisposable implements Disposable {
    /**
     * This flag is set before any teardown starts, so isDisposed already reports true while posted
     * work is still pending.
     */
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any repeated or concurrent calls through; every
        // later call returns without doing anything.
        if (disposed.compareAndSet(false, true)) {
            UserInfoManager manager = ViewDragCallback.EMPTY;
            boolean asBoolean;
            try {
                asBoolean = manager.getAsBoolean();
            } catch (Exception e) {
                // propagate rethrows unchecked exceptions unchanged and wraps checked ones. The
                // flag is already set at this point, so a failure here leaves disposed true with
                // no teardown run.
                throw Exceptions.propagate(e);
            }
            // Run the disposal right away, or post it to the main thread
            if (asBoolean) {
                runOnMainThread();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new app.task.DisposeRunnable(13, this));
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    public abstract void runOnMainThread();
}
