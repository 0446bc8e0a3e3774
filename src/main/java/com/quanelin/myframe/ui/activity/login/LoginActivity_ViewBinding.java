/*
 * Binds the login screen's views from a source hierarchy into LoginActivity's fields and gives
 * five clickable views their own LoginClickListener, numbered 0 to 4. The constructor finds each
 * view with findRequiredView, which throws if the id is absent, then casts it to the widget type
 * the field expects. The five clickable views are also kept here so that unbind can detach their
 * listeners. unbind then clears everything the constructor set, and may run only once.
 */
package com.quanelin.myframe.ui.activity.login;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanelin.myframe.utils.CustomVideoView;
import com.zzjsi.eassdjuebf7732.R;

import listeners.LoginClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here marks the bindings as already
     * cleared.
     */
    public LoginActivity activity;
    /**
     * Kept only so unbind can remove the click listener from the send-code view.
     */
    public View sendCodeView;
    public View loginOrRegisterView;
    public View onlineView;
    public View onlineCustomView;
    public View changeLineView;

    /**
     * Precondition: source must contain every id looked up below, or findRequiredView throws and
     * binding stops partway, leaving earlier fields set.
     */
    public LoginActivity_ViewBinding(LoginActivity activity, View source) {
        this.activity = activity;
        activity.etPhone = castView(findRequiredView(source, R.id.et_phone, "field 'etPhone'"),
                R.id.et_phone, "field 'etPhone'", EditText.class);
        activity.etCode = castView(findRequiredView(source, R.id.et_code, "field 'etCode'"),
                R.id.et_code, "field 'etCode'", EditText.class);
        // The quoted description only feeds the exception message when the id is missing; it
        // mentions the method because this view also gets a click listener.
        View view = findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        activity.tvSendCode = castView(view,
                R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        // Each clickable view hands its click to LoginActivity.onClick, which tells them apart by id.
        view.setOnClickListener(new LoginClickListener(this.activity, 0));
        View view1 = findRequiredView(source, R.id.login_or_register, "field 'loginOrRegister' and method 'onClick'");
        activity.loginOrRegister = castView(view1,
                R.id.login_or_register, "field 'loginOrRegister'", TextView.class);
        loginOrRegisterView = view1;
        // Index 1 lets the listener tell the login button's click apart from the other four
        // listeners.
        view1.setOnClickListener(new LoginClickListener(this.activity, 1));
        activity.videoview = castView(findRequiredView(source, R.id.videoview, "field 'videoview'"),
                R.id.videoview, "field 'videoview'", CustomVideoView.class);
        activity.layoutPhone = castView(findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'"),
                R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        activity.layoutCode = castView(findRequiredView(source, R.id.layout_code, "field 'layoutCode'"),
                R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        View view2 = findRequiredView(source, R.id.online, "field 'online' and method 'onClick'");
        activity.online = castView(view2,
                R.id.online, "field 'online'", TextView.class);
        onlineView = view2;
        view2.setOnClickListener(new LoginClickListener(this.activity, 2));
        activity.tvXieyi = castView(findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'"),
                R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        activity.tvBanben = castView(findRequiredView(source, R.id.tv_banben, "field 'tvBanben'"),
                R.id.tv_banben, "field 'tvBanben'", TextView.class);
        activity.back = castView(findRequiredView(source, R.id.back, "field 'back'"),
                R.id.back, "field 'back'", ImageView.class);
        // Unlike the other ids, this one comes from a different R class, so the layout file must
        // use that id for the lookup to succeed.
        activity.layout = castView(findRequiredView(source, com.netease.mobsec.R.id.layout, "field 'layout'"),
                com.netease.mobsec.R.id.layout, "field 'layout'", RelativeLayout.class);
        View view3 = findRequiredView(source, R.id.online_custom, "field 'online_custom' and method 'onClick'");
        activity.online_custom = castView(view3,
                R.id.online_custom, "field 'online_custom'", TextView.class);
        onlineCustomView = view3;
        view3.setOnClickListener(new LoginClickListener(this.activity, 3));
        // This view is never stored on the activity; it only gets a listener, so unbind has just
        // the listener to remove.
        View view4 = findRequiredView(source, R.id.tv_change_line, "method 'onClick'");
        changeLineView = view4;
        view4.setOnClickListener(new LoginClickListener(this.activity, 4));
    }

    @Override
    public final void unbind() {
        LoginActivity activity = this.activity;
        // A second unbind call fails here instead of hitting null views below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the instance is marked unbound even if a later line
        // throws.
        this.activity = null;
        activity.etPhone = null;
        activity.etCode = null;
        activity.tvSendCode = null;
        activity.loginOrRegister = null;
        activity.videoview = null;
        activity.layoutPhone = null;
        activity.layoutCode = null;
        activity.online = null;
        activity.tvXieyi = null;
        activity.tvBanben = null;
        activity.back = null;
        activity.layout = null;
        activity.online_custom = null;
        // Removing each listener drops its reference to the activity, so a view that outlives the
        // screen cannot call back into a finished activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginOrRegisterView.setOnClickListener(null);
        loginOrRegisterView = null;
        onlineView.setOnClickListener(null);
        onlineView = null;
        onlineCustomView.setOnClickListener(null);
        onlineCustomView = null;
        changeLineView.setOnClickListener(null);
        changeLineView = null;
    }
}
