package com.calnetor.irr.home.homev2.person;

/** The page that holds a person's tabs; a tab asks it to reload the person's figures. */
public interface IHost {
    void notifyRefresh();
}
