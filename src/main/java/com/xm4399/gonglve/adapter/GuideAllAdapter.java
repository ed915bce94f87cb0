/*
 * Binds a list of guides to an AdapterView with two row types: type 0 rows show an icon, name,
 * description, subscriber count and a subscribe button, and type 1 rows show only a title. Section
 * lookups use the char code of each guide's first letter. Tapping a button runs
 * GuideAllClickListener, which calls subscribe or unsubscribe. Both build an MD5 signature over
 * access token, time and uid plus a key, then queue a POST on the shared RequestQueue.
 * SubscribeResponseListener later updates the guide at the stored position in this same list and
 * refreshes the rows.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.fenlatec.devtool.widget.view.SectionHeaderAdapter;

import java.util.List;

@SuppressLint({"InflateParams", "DefaultLocale"})
public class GuideAllAdapter extends BaseAdapter implements
		SectionIndexer, SectionHeaderAdapter {

	Context context;
	List<Guides.Guide> guides = null;
	AppPreferences user;
	RequestQueue requestQueue;
	// Shared by every type 0 bind, so after each getView it holds the holder of the row bound
	// last.
	private GuideAllViewHolder holder = null;
	private ImageLoaderHelper imageLoader;

	public GuideAllAdapter(Context ctx, List<Guides.Guide> list, RequestQueue requestQueue,
			AppPreferences app) {
		this.context = ctx;
		guides = list;
		this.requestQueue = requestQueue;
		this.user = app;
		// The application context must be a GApplication, or this cast throws ClassCastException.
		this.imageLoader = ((GApplication) ctx.getApplicationContext()).getImageHelper();
	}

	// position is the list index that SubscribeResponseListener updates when the reply arrives, so
	// the guide at that index must still be the one tapped.
	protected void subscribe(String zid, final int position) {
		String key = "";
		DesCipher cipher = new DesCipher("YOUR_DES_KEY");
		// If decryption throws, the exception is only printed and the signature is built without
		// the key suffix.
		try {
			key = cipher
					.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The same time string goes both into the signed text and into the request's time field.
		String time = CommonUtils.currentTimeMillis() + "";
		// request signature: md5 of "accessToken|time|uid" followed by the key
		String token = (new StringBuilder(String.valueOf(user
				.getUserAccessToken()))).append("|").append(time).append("|")
				.append(user.getUserUid()).append(key).toString();
		String url = ApiUrls.buildUrl("subscribetopic");
		// Method 1 is Volley's POST, so the fields from SubscribeRequest.getParams are sent as the
		// form body.
		SubscribeRequest request = new SubscribeRequest(this, 1, url,
				new SubscribeResponseListener(this, position),
				new SubscribeErrorListener(this), zid, time, Md5Util
						.md5(token));
		requestQueue.add(request);
	}

	@Override
	public boolean isSectionHeader(int position) {
		// Called with an item view type: title rows (type 1) stay pinned at the top.
		return position == 1;
	}

	// Uses the same signing pattern as subscribe, but with a fixed key string, and sends the
	// guide's subscribeid rather than its zid.
	protected void unsubscribe(String id, final int position) {
		String key = "YOUR_API_SECRET";
		String time = CommonUtils.currentTimeMillis() + "";
		String token = (new StringBuilder(String.valueOf(user
				.getUserAccessToken()))).append("|").append(time).append("|")
				.append(user.getUserUid()).append(key).toString();
		String url = ApiUrls.buildUrl("unsubscribetopic");
		SubscribeParamsRequest request = new SubscribeParamsRequest(this, 1,
				url, new SubscribeCallback(this, position),
				new ErrorListener(this), id, time, Md5Util.md5(token));
		requestQueue.add(request);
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
		// Ids are plain positions, so they are not stable if the list changes order.
		return (long) i;
	}

	@Override
	public int getItemViewType(int position) {
		// Types must be 0 or 1, inside getViewTypeCount; any other value falls to the default
		// branch and returns the passed view unchanged.
		return guides.get(position).getType();
	}

	@Override
	public int getPositionForSection(int i) {
		// Linear scan for the first guide whose upper-cased first letter has char code i; for
		// example i = 66 ('B') matching a guide with letter "bx" at index 3 returns 5. Returns -1
		// if none match, and an empty letter throws.
		for (int j = 0; j < getCount(); j++) {
			String s = guides.get(j).getLetter()
					.toUpperCase();
			char c1 = s.charAt(0);
			if (c1 == i)
				return 2 + j;
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int i) {
		// Returns the raw char code of the first letter, without upper-casing; "A..." gives 65.
		return guides.get(i).getLetter().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		Guides.Guide guide = guides.get(i);
		switch (getItemViewType(i)) {
		default:
			break;

		// Guide row: a holder is created only when there is no recycled view, and otherwise it is
		// read back from the view's tag.
		case 0:
			if (view == null) {
				holder = new GuideAllViewHolder(this);
				view = LayoutInflater.from(context).inflate(
						R.layout.guide_all_item, null);
				holder.icon = (ImageView) view
						.findViewById(R.id.guide_all_icon);
				holder.titleView = (TextView) view
						.findViewById(R.id.guide_all_item_title);
				holder.subtitleView = (TextView) view
						.findViewById(R.id.guide_all_item_subtitle);
				holder.timeView = (TextView) view
						.findViewById(R.id.guide_all_item_time);
				holder.countView = (TextView) view
						.findViewById(R.id.guide_all_item_count);
				view.setTag(holder);
			} else {
				holder = (GuideAllViewHolder) view.getTag();
			}
            imageLoader.display(guide.getPic(), holder.icon, 15, 100);

			holder.titleView.setText(guide.getTypename());
			holder.subtitleView.setText(guide.getDescription());
			holder.countView.setText((new StringBuilder("订阅数:")).append(
					guide.getSubscribe()).toString());
			// A logged-in user with subscribeid "0" sees the green subscribe button at 14sp, and
			// any other non-null id gives the grey cancel button at 11sp. A null subscribeid keeps
			// the styling the recycled view already had.
			if (user.isUserLoginState()) {
				if (guide.getSubscribeid() != null)
					if (guide.getSubscribeid().equals("0")) {
						holder.timeView.setText("订阅");
						holder.timeView.setTextSize(14F);
						holder.timeView.setTextColor(Color
								.parseColor("#ffffff"));
						holder.timeView.setBackgroundResource(R.drawable.btn_green);
					} else {
						holder.timeView.setText("取消订阅");
						holder.timeView.setTextSize(11F);
						holder.timeView.setTextColor(Color
								.parseColor("#999999"));
						holder.timeView
								.setBackgroundResource(R.drawable.btn_cancel_subscribe);
					}
			} else {
				// Logged-out users always see the subscribe styling; the click listener then asks
				// them to log in.
				holder.timeView.setText("订阅");
				holder.timeView.setTextSize(14F);
				holder.timeView.setTextColor(Color.parseColor("#ffffff"));
				holder.timeView.setBackgroundResource(R.drawable.btn_green);
			}
			// A fresh listener is attached on every bind, so a recycled view acts on the guide and
			// position it now shows.
			holder.timeView.setOnClickListener(new GuideAllClickListener(this,
					guide, i));
			break;

		// Title row: it uses its own TextViewHolder, which is why getViewTypeCount returns 2 and
		// recycled views are never shared with guide rows.
		case 1:
			TextViewHolder textViewHolder;
			if (view == null) {
				textViewHolder = new TextViewHolder(this);
				view = LayoutInflater.from(context).inflate(
						R.layout.guide_all_title_item, null);
				textViewHolder.textView = (TextView) view
						.findViewById(R.id.guide_all_title_text);
				view.setTag(textViewHolder);
			} else {
				textViewHolder = (TextViewHolder) view.getTag();
			}
			textViewHolder.textView.setText(guide.getTypename());
			break;
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
