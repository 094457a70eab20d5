/*
 * Stand-in for ExpandableTextView 0.1.x's LinkType (com.ctetin:expandabletextviewlibrary), which no
 * registry here serves: the kinds of link a tap reports.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** A link written in the text as [label](target). */
    SELF
}
