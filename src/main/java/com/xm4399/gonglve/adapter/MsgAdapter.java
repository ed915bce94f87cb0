/*
 * Chat-style list adapter in which each Msg becomes a row showing a received text on the left, a
 * sent text on the right, or a sent picture. All three parts live in one inflated layout, and
 * getView only toggles their visibility, so the holder cached in a row's tag works for any
 * message.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.Msg;

import java.util.List;

public class MsgAdapter extends BaseAdapter {
	private Context context;
	private List<Msg> msgs;

	public MsgAdapter(Context context, List<Msg> msgs) {
		super();
		this.context = context;
		this.msgs = msgs;
	}
	public Msg getMsg(int position){
		return msgs.get(position);
	}

	@Override
	public int getCount() {
		// The list must not be null, since size() is called on it directly.
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return getMsg(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Msg msg = getMsg(position);
		MsgViewHolder holder;
		// A new row is inflated only when no recycled view is passed in; otherwise the
		// MsgViewHolder saved in its tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_msg, null);
			holder = new MsgViewHolder(this);
			holder.leftLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_left_msg);
			holder.rightLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_right_msg);
			holder.leftText = (TextView) convertView
					.findViewById(R.id.text_left_msg);
			holder.rightText = (TextView) convertView
					.findViewById(R.id.text_right_msg);
			holder.image = (ImageView) convertView.findViewById(R.id.img_msg);
			convertView.setTag(holder);
		} else {
			holder = (MsgViewHolder) convertView.getTag();
		}
		// Type 0 shows only the left text, and type 1 shows either the picture or the right text.
		// Any other type changes no visibility, so a recycled row keeps whatever its previous
		// message showed.
		if (msg.getType() == 0) {// 接收
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.image.setVisibility(View.GONE);
			holder.leftText.setText(msg.getContent());
		} else if (msg.getType() == 1) {// 发送
			holder.leftLayout.setVisibility(View.GONE);
			// A non-null bitmap takes priority over the text content, which is then not displayed.
			if (msg.getBitmap() != null) {// 发送的是图片
				holder.image.setVisibility(View.VISIBLE);
				holder.rightLayout.setVisibility(View.GONE);
				holder.image.setImageBitmap(msg.getBitmap());
			} else {// 发送的是文字
				holder.image.setVisibility(View.GONE);
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.rightText.setText(msg.getContent());
			}
		}
		return convertView;
	}
}
