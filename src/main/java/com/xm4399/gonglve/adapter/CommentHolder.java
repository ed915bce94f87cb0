/*
 * Caches the author and content text views of one reply row so getView can skip repeated lookups.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

final class CommentHolder {
    final CommentReplyAdapter parent;
    public TextView authorView;
    public TextView contentView;

    CommentHolder(CommentReplyAdapter parent) {
        this.parent = parent;
    }
}
