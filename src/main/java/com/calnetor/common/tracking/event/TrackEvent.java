package com.calnetor.common.tracking.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Posted on the bus for each stored track, so the analytics SDKs get it too.
 */
public class TrackEvent {

    private String eventId;
    private final Map<String, Object> paramMap = new HashMap<>();

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void putParam(String key, Object value) {
        paramMap.put(key, value);
    }
}
