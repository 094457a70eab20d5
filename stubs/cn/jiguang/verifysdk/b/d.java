package cn.jiguang.verifysdk.b;

/** Stand-in for a JVerification SDK internal: listener of taps on the page's custom views. */
public interface d {
    void a(h info);
}
