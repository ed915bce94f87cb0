/*
 * Feeds a list of comment replies to a ListView, one row per reply with an author line and an HTML
 * body. Each body is parsed by Html.fromHtml with HtmlImageGetter supplying images, and every
 * URLSpan in it is swapped for a ReplyLinkSpan so taps are routed through the app rather than a
 * browser. The context and request queue kept here are read by those helper classes when a link is
 * tapped.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity.ReplyEntity;

import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared with ReplyLinkSpan, which adds its URL-resolution requests to this queue.
     */
    RequestQueue requestQueue;

    private List<ReplyEntity> replies;

    public CommentReplyAdapter(Context context,
                               List<ReplyEntity> replies, RequestQueue requestQueue) {
        this.context = context;
        this.replies = replies;
        this.requestQueue = requestQueue;
    }

    /**
     * Returns the reply HTML with all its links rewritten; images become a fixed placeholder icon.
     */
    private CharSequence toLinkedText(String text) {

        Spanned html = Html.fromHtml(text, new HtmlImageGetter(this), null);

        // A mutable copy is needed because spans are replaced in place below.
        SpannableStringBuilder sp = new SpannableStringBuilder(html);

        URLSpan[] spans = sp.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan span : spans) {
            linkify(sp, span);
        }
        return sp;
    }

    private void linkify(SpannableStringBuilder sp, URLSpan urlSpan) {
        // 获取URLSpan相关数据，重新构造ClickableSpan后替换原来的URLSpan
        int start = sp.getSpanStart(urlSpan);
        int end = sp.getSpanEnd(urlSpan);
        int flags = sp.getSpanFlags(urlSpan);

        // Keeps the original span so the replacement can read its URL when clicked.
        ReplyLinkSpan linkSpan = new ReplyLinkSpan(this, urlSpan);
        sp.setSpan(linkSpan, start, end, flags);
        sp.removeSpan(urlSpan);
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyEntity reply = this.replies.get(position);
        CommentHolder holder = null;

        if (convertView == null) {
            holder = new CommentHolder(this);

            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.listitem_comment, null);
            holder.authorView = (TextView) convertView
                    .findViewById(R.id.author);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.content);
            // LinkMovementMethod is needed for the replaced spans to receive taps.
            holder.contentView.setMovementMethod(LinkMovementMethod
                    .getInstance());

            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }

        // Replies without a username are labelled with a fixed prefix plus the poster's IP.
        if (reply.getUsername() == null || reply.getUsername().equals("")) {
            holder.authorView.setText("gamesite" + reply.getIp() + "网友:");
        } else {
            holder.authorView.setText(reply.getUsername() + ":");
        }

        holder.contentView.setText(toLinkedText(reply.getReply()));

        return convertView;
    }

}
