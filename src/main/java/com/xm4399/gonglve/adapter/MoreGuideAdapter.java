/*
 * Shows each more-guide entry as a single text tile and recycles rows through MoreGuideViewHolder,
 * stored as each view's tag. Each tile's background comes from a fixed cycle of drawable ids
 * chosen by position. A tap is handled by MoreGuideClickListener, which opens a list screen for
 * that entry.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm4399.gonglve.bean.MoreGuideBeans;

import java.util.List;

public class MoreGuideAdapter extends BaseAdapter {

	private List<MoreGuideBeans.MoreGuideBean> guides;
	Context context;
	private int backgrounds[];

	public MoreGuideAdapter(Context context, List<MoreGuideBeans.MoreGuideBean> guides) {
		this.context = context;
		this.guides = guides;
		// item backgrounds, used in turn by position
		backgrounds = new int[9];
		backgrounds[0] = 0x7f020049;
		backgrounds[1] = 0x7f02004a;
		backgrounds[2] = 0x7f02004b;
		backgrounds[3] = 0x7f02004c;
		backgrounds[4] = 0x7f02004d;
		backgrounds[5] = 0x7f02004e;
		backgrounds[6] = 0x7f02004f;
		backgrounds[7] = 0x7f020050;
		backgrounds[8] = 0x7f020051;
	}

	@Override
	public int getCount() {
		return guides.size();
	}

	@Override
	public Object getItem(int i) {
		return guides.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		MoreGuideViewHolder holder;
		MoreGuideBeans.MoreGuideBean guide = guides.get(i);
		MoreGuideViewHolder holder1;
		if (view == null) {
			holder1 = new MoreGuideViewHolder(this);
			// Layout and view ids are raw resource constants, and a new holder is made only when
			// no recycled view is given.
			view = View.inflate(context, 0x7f030041,
							null);
			holder = holder1;
			holder.title = (TextView) view
					.findViewById(0x7f0a0124);
			view.setTag(holder);
		} else {
			holder = (MoreGuideViewHolder) view.getTag();
		}
		holder.title.setText(guide.getName());
		// With 9 backgrounds, position 10 uses backgrounds[1] and position 18 uses backgrounds[0];
		// the modulo keeps any position in range.
		holder.title.setBackgroundResource(backgrounds[i % backgrounds.length]);
		// The listener is replaced on every bind, so a recycled tile always opens the entry it
		// currently shows.
		holder.title.setOnClickListener(new MoreGuideClickListener(this, guide));
		return view;
	}
}
