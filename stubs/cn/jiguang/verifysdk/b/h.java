package cn.jiguang.verifysdk.b;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/** Stand-in for a JVerification SDK internal: a tap on a custom view of the authorization page. */
public class h {
    /** Whether the page closes after the tap. */
    public boolean a;
    /** The tapped view. */
    public View c;
    /** The app's callback for the view, may be null. */
    public JVerifyUIClickCallback d;

    public h(boolean a, View c, JVerifyUIClickCallback d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }
}
