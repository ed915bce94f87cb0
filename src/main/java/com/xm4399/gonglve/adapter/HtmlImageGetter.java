/*
 * Supplies one fixed picture icon for every img tag met by Html.fromHtml and logs each source URL.
 */
package com.xm4399.gonglve.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.xm4399.gonglve.R;

class HtmlImageGetter implements Html.ImageGetter {
    final CommentReplyAdapter parent;

    HtmlImageGetter(CommentReplyAdapter parent) {
        this.parent = parent;
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.d("TAG", source);

        Drawable drawable = this.parent.context.getResources().getDrawable(
                R.drawable.ic_action_picture);

        // Without bounds the drawable has zero size and would not show in the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        return drawable;
    }
}
