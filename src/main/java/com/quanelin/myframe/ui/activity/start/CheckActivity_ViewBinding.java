/*
 * The constructor looks up four views in source by id and stores each in a CheckActivity field,
 * failing if any is missing or of the wrong type. unbind drops the activity reference first and
 * then nulls the fields.
 */
package com.quanelin.myframe.ui.activity.start;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.game.app.R;

/** Binds the splash layout onto CheckActivity's fields; unbind() clears them. */
public class CheckActivity_ViewBinding implements Unbinder {
    public CheckActivity activity;

    public CheckActivity_ViewBinding(CheckActivity activity, View source) {
        this.activity = activity;
        // The text names the field in the error Butter Knife raises when the view is absent.
        activity.check_img = findRequiredViewAsType(source, R.id.check_img, "field 'check_img'", ImageView.class);
        activity.tvBanben = findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
        activity.checkPro = findRequiredViewAsType(source, R.id.checkPro, "field 'checkPro'", ProgressBar.class);
        activity.layout = findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        CheckActivity activity = this.activity;
        // A second unbind fails at once instead of passing silently, because the first one already
        // cleared the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.check_img = null;
        activity.tvBanben = null;
        activity.checkPro = null;
        activity.layout = null;
    }
}
