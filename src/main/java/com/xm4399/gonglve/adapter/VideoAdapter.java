/*
 * Binds VideoEntity records to rows with a cover image, a small thumb, a title and a relative
 * time. Every size derives from one item width computed at construction. The cover is that width
 * wide with a 1.8 width-to-height ratio, the thumb is square at a third of the cover width, and
 * the text container is twice the item width. Sizes are applied only when a row is first inflated,
 * so recycled rows keep them.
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
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

public class VideoAdapter extends BaseAdapter {

	private Context context;
	private List<VideoEntity> videos;
	private ImageLoaderHelper imageLoader;
	private int itemWidth;

	public VideoAdapter(Context context, List<VideoEntity> videos) {
		super();
		this.context = context;
		this.videos = videos;
		// The application context must be a GApplication for this cast.
		this.imageLoader = ((GApplication) context.getApplicationContext()).getImageHelper();
		// Item width is one third of screenWidth minus 40dp. For example, 1080 with 40dp as 120px
		// gives 320. It is fixed for the adapter's life.
		this.itemWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(context, 40.0F)) / 3;
	}

	public VideoEntity getVideo(int position) {
		return this.videos.get(position);
	}

	@Override
	public int getCount() {
		return this.videos.size();
	}

	@Override
	public Object getItem(int position) {
		return getVideo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoEntity video = getVideo(position);
		VideoHolder holder = null;

		if (convertView == null) {
			holder = new VideoHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_video, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.listitem_video_cover);
			holder.cover.getLayoutParams().width = itemWidth;
			// With an item width of 320, the cover height is 320 / 1.8 = 177.7, truncated to 177
			// pixels.
			holder.cover.getLayoutParams().height = (int) (itemWidth / 1.8);
			holder.thumb = (ImageView) convertView.findViewById(R.id.listitem_video_thumb);
			// Reads back the width just set, so the thumb is 320 / 3 = 106 pixels square.
			holder.thumb.getLayoutParams().width = holder.cover.getLayoutParams().width / 3;
			holder.thumb.getLayoutParams().height = holder.thumb.getLayoutParams().width;
			holder.title = (TextView) convertView.findViewById(R.id.listitem_video_title);
			holder.time = (TextView) convertView.findViewById(R.id.listitem_video_time);
			holder.container = (LinearLayout) convertView.findViewById(R.id.listitem_video_container);
			holder.container.getLayoutParams().width = itemWidth * 2;
			// Adds the title and time heights as declared in the layout, read before any measuring
			// has happened.
			holder.container.getLayoutParams().height = holder.title.getLayoutParams().height + holder.time.getLayoutParams().height;
			convertView.setTag(holder);
		} else {
			holder = (VideoHolder) convertView.getTag();
		}

		imageLoader.display(video.getSmallpic(), holder.cover, 0, 102);
		holder.title.setText(video.getTitle());
        long mtime = 0l;
        try{
        	// created is read as epoch seconds; a failed parse leaves 0, the epoch.
        	mtime = Long.valueOf(video.getCreated());
        }catch(Exception e){
        	System.out.println("字符串转换为Long失败");
        }
        String datestr = CommonUtils.formatRelativeTime(new Date(mtime*1000),new Date(System.currentTimeMillis()));
		holder.time.setText(datestr);
		return convertView;
	}

}
