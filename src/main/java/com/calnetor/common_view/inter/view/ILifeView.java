package com.calnetor.common_view.inter.view;

/**
 * A card with a life of its own on a page: its class is what the page asks for and reports as
 * shown or hidden.
 */
public interface ILifeView {
}
