package com.calnetor.iia.announce.event.common.event;

/**
 * The rows of an event list: a group's title, then its events; the paper's triggered stocks, one
 * shareholder meeting, and the suspended or resumed stocks.
 */
public enum ECellType {
    PAPER_TITLE_CELL, EVENT_CELL, TRIGGER_CELL, MEETING_CELL, SUSPENSION_CELL
}
