/*
 * Contract for a view whose title text can be set.
 */
package com.calnetor.baseapp.view.inter;

public interface ITitleView {
    public void setTitle(String title);
}
