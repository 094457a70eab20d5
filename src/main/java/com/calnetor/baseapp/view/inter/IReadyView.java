/*
 * Contract for a view that reports whether it is ready.
 */
package com.calnetor.baseapp.view.inter;

public interface IReadyView {
    boolean isReady();
}
