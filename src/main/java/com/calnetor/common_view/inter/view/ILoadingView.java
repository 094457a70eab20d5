package com.calnetor.common_view.inter.view;

/**
 * A view that shows and hides a loading state: com.calnetor.baseapp.view.inter.ILoadingView under
 * this library's package.
 */
public interface ILoadingView extends com.calnetor.baseapp.view.inter.ILoadingView {
}
