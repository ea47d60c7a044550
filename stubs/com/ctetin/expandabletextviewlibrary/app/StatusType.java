// Stand-in for com.ctetin.expandabletextviewlibrary.app.StatusType of the ExpandableTextView library, which no registry
// serves; the code only names the type.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
}
