// Stand-in for the ExpandableTextView library (com.ctetin.expandabletextviewlibrary), not served
// here: the kinds of link it reports.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** A web address in the text. */
    LINK_TYPE,
    /** An @mention. */
    MENTION_TYPE,
    /** A link written as [text](target). */
    SELF
}
