package com.calnetor.iia.announce.event.common.event;

/**
 * The rows of an event list: a group's title, then its events.
 */
public enum ECellType {
    PAPER_TITLE_CELL, EVENT_CELL
}
