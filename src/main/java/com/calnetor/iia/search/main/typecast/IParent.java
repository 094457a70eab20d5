package com.calnetor.iia.search.main.typecast;

/**
 * The page that holds the type-cast boxes; each box is handed it.
 */
public interface IParent {
}
