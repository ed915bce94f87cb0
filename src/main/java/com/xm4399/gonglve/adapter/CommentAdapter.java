/*
 * Binds a list of CommentEntity records to comment rows. Each row shows an avatar loaded by user
 * id, a name line, a star rating, a chat-style time, the HTML comment body with its links rewired,
 * an audit notice and a nested reply list. formatComment turns the body into spans, and linkSpan
 * swaps each URLSpan for a UrlClickSpan; that span reaches back to this adapter for its context
 * and queue. Replies beyond a per-comment display count stay hidden behind a count view. Its
 * ReplyExpandClickListener raises that count and calls notifyDataSetChanged, so getView rebuilds
 * the nested list.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity.ReplyEntity;
import com.xm4399.gonglve.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

	/**
	 * Held by reference as passed in; getCount and getView read it on every call, so the owner's
	 * changes show after notifyDataSetChanged.
	 */
	private List<CommentEntity> comments;
	/**
	 * Package-visible and read directly by UrlClickSpan to start detail activities.
	 */
	Context context;
	/**
	 * Read directly by CommentPositionClickListener, which posts row clicks to it.
	 */
	Handler handler;
	private ImageLoaderHelper imageLoader;
	private LayoutInflater inflater;
	/**
	 * Passed to every nested CommentReplyAdapter and used by UrlClickSpan to send its link lookup
	 * request.
	 */
	RequestQueue queue;

	public CommentAdapter(Context context, List<CommentEntity> comments, Handler handler, RequestQueue queue) {
		super();
		this.context = context;
		this.comments = comments;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		// The application context must be a GApplication, or this cast throws ClassCastException.
		this.imageLoader = ((GApplication) this.context.getApplicationContext()).getImageHelper();
		this.queue = queue;
	}

	/**
	 * 格式化评论的内容
	 * 
	 * @param newsContent
	 * @return 返回span 即SpannableStringBuilder
	 */
	private CharSequence formatComment(String newsContent) {
		// Html.fromHtml asks this getter for a Drawable for each img tag; the tag handler is null,
		// so unknown tags get only the default handling.
		ImageGetter imgGetter = new PlaceholderImageGetter(this);
		Spanned span = Html.fromHtml(newsContent, imgGetter, null);

		// 获得所有URLSpan,进行链接过滤
		SpannableStringBuilder builder = new SpannableStringBuilder(span);
		// The spans are collected into an array first, so replacing them inside the loop does not
		// disturb the iteration.
		URLSpan[] spans = builder.getSpans(0, span.length(), URLSpan.class);
		for (URLSpan urlSpan : spans) {// 循环遍历URLSpan,从中得到含有的连接(URLSpan)
			// Each URLSpan is replaced by a UrlClickSpan over the same range with the same flags.
			linkSpan(builder, urlSpan);
		}
		return builder;
	}

	/**
	 * Start, end and flags are read before removeSpan, because a span that has been removed no
	 * longer has a range in the builder.
	 */
	private void linkSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
		// 在URLSpan的位置加上自定义的可点击Span
		int start = builder.getSpanStart(urlSpan);
		int end = builder.getSpanEnd(urlSpan);
		int flags = builder.getSpanFlags(urlSpan);
		// UrlClickSpan keeps the original URLSpan so it can read the URL when clicked.
		ClickableSpan clickableSpan = new UrlClickSpan(this, urlSpan);
		builder.setSpan(clickableSpan, start, end, flags);
		builder.removeSpan(urlSpan);
	}

	public CommentEntity getComment(int position) {
		return comments.get(position);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentEntity comment = getComment(position);
		ViewHolder holder = null;

		// A new row is inflated and its views looked up once; a recycled row reuses the holder
		// stored in its tag, so every field below must be set on each pass or it keeps the
		// previous comment's value.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_comment, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_comment_icon);
			holder.title = (TextView) convertView.findViewById(R.id.listitem_comment_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.listitem_comment_subtitle);
			holder.date = (TextView) convertView.findViewById(R.id.listitem_comment_date);
			// The comment body is shown in the view named date, and LinkMovementMethod is what
			// lets its UrlClickSpans receive clicks.
			holder.date.setMovementMethod(LinkMovementMethod.getInstance());// 使内容中的链接可点击
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.listitem_comment_ratingBar);
			holder.summary = (TextView) convertView.findViewById(R.id.listitem_comment_summary);
			holder.container = (LinearLayout) convertView.findViewById(R.id.listitem_comment_reply_container);
			holder.list = (ListView) convertView.findViewById(R.id.listitem_comment_reply_list);
			holder.count = (TextView) convertView.findViewById(R.id.listitem_comment_reply_count);
			holder.extra = (TextView) convertView.findViewById(R.id.listitem_comment_subtitle2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The avatar address is built from the user id.
		imageLoader.display("http://a.img4399.com/" + comment.getUid() + "/big", holder.icon, 0, 103);

		if (TextUtils.isEmpty(comment.getUsername())) {// 如果用户名是空的
			// With no username, the name line falls back to a fixed prefix plus the poster's IP.
			holder.title.setText("4399" + comment.getIp() + "网友:");
		} else {// 如果用户名不空
			holder.title.setText(comment.getUsername() + ":");
		}

		// 评论星星赋值
		float Star = 5;
		// A star string that cannot be parsed as a float leaves the default of 5 stars.
		try {
			Star = Float.parseFloat(comment.getStar());
		} catch (NumberFormatException e) {
			Log.d("TAG", "字符串转数字出错(评论星星个数)");
		}
		holder.ratingBar.setRating(Star);
		// 设置评论回复时间
		long mtime = 0l;
		// timeu is read as epoch seconds and multiplied by 1000 below, so 1400000000 becomes
		// 1400000000000 ms; any parse failure leaves 0, the epoch.
		try {
			mtime = Long.valueOf(comment.getTimeu());
		} catch (Exception e) {
			System.out.println("字符串转换为Long失败");
		}
		String datestr = CommonUtils.formatChatTime(new Date(mtime * 1000), new Date(System.currentTimeMillis()));
		holder.subtitle.setText(datestr);
		holder.date.setText(formatComment(comment.getComment()));// 设置内容并格式化内容
		// 设置审核状态是否可见
		boolean audit = comment.isAudit();
		// An audited comment hides the extra notice; an unaudited one shows it.
		if (audit) {
			holder.extra.setVisibility(View.GONE);
		} else {
			holder.extra.setVisibility(View.VISIBLE);
		}
		// 设置回复是否可见
		if (comment.getReply() == null || comment.getReply().size() == 0) {
			// A null or empty reply list hides the whole reply block.
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);

			// 限制回复个数
			if (comment.getReply().size() >= 6) {
				// With six or more replies, only the first getDisplayReplyNum entries are copied,
				// and the count view offers to show more.
				holder.count.setVisibility(View.VISIBLE);
				List<ReplyEntity> replys = new ArrayList<ReplyEntity>();
				// get(i) requires displayReplyNum to be at most the reply count;
				// ReplyExpandClickListener caps it there. For example, 12 replies with a display
				// count of 5 copy indexes 0 to 4.
				for (int i = 0; i < comment.getDisplayReplyNum(); i++) {
					replys.add(comment.getReply().get(i));
				}
				holder.count.setOnClickListener(new ReplyExpandClickListener(this, comment));
				// Once every reply is shown, the expand control is hidden again.
				if (comment.getDisplayReplyNum() == comment.getReply().size()) {
					holder.count.setVisibility(View.GONE);
				}
				// A fresh nested adapter is built on every getView pass, so an expand click takes
				// effect through notifyDataSetChanged.
				CommentReplyAdapter replyAdapter = new CommentReplyAdapter(context, replys, queue);
				holder.list.setAdapter(replyAdapter);
			} else {
				// Fewer than six replies are all shown, and the expand control is hidden.
				holder.count.setVisibility(View.GONE);
				CommentReplyAdapter replyAdapter = new CommentReplyAdapter(context, comment.getReply(), queue);
				holder.list.setAdapter(replyAdapter);
			}
		}

		// 评论回复点击事件
		holder.summary.setOnClickListener(new CommentPositionClickListener(this, position));
		return convertView;
	}
}
