/*
 * Contract for showing a loading indicator with optional text and hiding it.
 */
package com.calnetor.baseapp.view.inter;

public interface ILoadingView {
    void showLoading(String... text);
    void hideLoading();
}
