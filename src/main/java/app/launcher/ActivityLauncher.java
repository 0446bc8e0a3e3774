/*
 * Single-method supplier whose apply call returns an AndroidX ActivityResultLauncher for starting
 * activities.
 */
package app.launcher;

public interface ActivityLauncher {
    androidx.activity.result.ActivityResultLauncher apply();
}
