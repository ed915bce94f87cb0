/*
 * Holds the single label view of a TextListAdapter row for reuse.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

public class TextItemHolder {
    final TextListAdapter parent;
    TextView label;

    public TextItemHolder(TextListAdapter parent) {
        this.parent = parent;
    }
}
