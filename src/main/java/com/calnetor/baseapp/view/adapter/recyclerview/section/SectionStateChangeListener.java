/*
 * Callback for a section being opened or closed, with its new state.
 */
package com.calnetor.baseapp.view.adapter.recyclerview.section;

public interface SectionStateChangeListener {
    void onSectionStateChanged(Section section, boolean isOpen);
}
