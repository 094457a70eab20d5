package com.calnetor.irr.gongyong.modules.relationmap.search;

/**
 * What a RelationMapAdapter lists: ownership search results or history, relationship search
 * results or history, or the chosen research objects.
 */
public enum EAdapterType {
    OWNERSHIP,
    OWNERSHIP_HISTORY,
    RELATIONSHIP,
    RELATIONSHIP_HISTORY,
    RELATIONSHIP_LIST
}
