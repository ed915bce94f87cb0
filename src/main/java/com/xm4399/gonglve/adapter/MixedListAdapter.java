/*
 * Shows a list of news entities in two row layouts: plain news rows with a cover, title and
 * relative publish time, and full-width banner rows holding only an image. An entity with a
 * non-null type becomes a banner; getView inflates or reuses the matching layout and takes its
 * holder from the view tag. Sizes are worked out from the screen width once in the constructor and
 * applied when a row is first inflated.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MixedListAdapter extends BaseAdapter {
    private ImageLoaderHelper imageLoader;
    /**
     * Width of one of three columns across the screen after 40dp of margins; e.g. with a 1080px
     * screen and 40dp equal to 120px, (1080 - 120) / 3 = 320px.
     */
    private int columnWidth;
    private List<NewEntity> entities = null;
    private Context context;

    public MixedListAdapter(Context context, List<NewEntity> entities) {

        this.context = context;
        this.entities = entities;

        imageLoader = ((GApplication) context.getApplicationContext())
                .getImageHelper();

        columnWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(
                context, 40)) / 3;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty instead of throwing.
        return (entities != null) ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with a type are shown as banners
        return (entities.size() > 0)
                && (entities.get(position).getType() != null) ? 1 : 0;
    }

    /**
     * Two layouts, so the list view keeps separate recycle pools and convertView always matches
     * the row type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewEntity entity = entities.get(position);
        // Type values must stay within 0 and getViewTypeCount() - 1, matching the switch cases.
        int type = getItemViewType(position);

        MixedNewsHolder newsHolder = null;
        VideoBannerHolder bannerHolder = null;

        switch (type) {
            case 0:

                if (convertView == null) {
                    newsHolder = new MixedNewsHolder(this);
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.listitem_large, null);
                    newsHolder.cover = (ImageView) convertView
                            .findViewById(R.id.cover);
                    // Cover takes one column at a 1.8:1 ratio; with columnWidth 320 the height is
                    // (int)(320 / 1.8) = 177.
                    newsHolder.cover.getLayoutParams().width = columnWidth;
                    newsHolder.cover.getLayoutParams().height = (int) (columnWidth / 1.8);

                    newsHolder.titleView = (TextView) convertView
                            .findViewById(R.id.title);
                    newsHolder.dateView = (TextView) convertView
                            .findViewById(R.id.date);
                    newsHolder.container = (LinearLayout) convertView
                            .findViewById(R.id.container);
                    // Text block takes the other two columns, with a height equal to the sum of
                    // the title and date layout heights.
                    newsHolder.container.getLayoutParams().width = columnWidth * 2;
                    newsHolder.container.getLayoutParams().height = newsHolder.titleView
                            .getLayoutParams().height
                            + newsHolder.dateView.getLayoutParams().height;

                    convertView.setTag(newsHolder);
                } else {
                    newsHolder = (MixedNewsHolder) convertView.getTag();
                }

                imageLoader.display(entity.getLitpic(), newsHolder.cover, 0,
                        102);
                newsHolder.titleView.setText(entity.getTitle());
                // If pubdate is not a number, timestamp stays 0 and the date is formatted from the
                // epoch.
                long timestamp = 0;
                try {
                    timestamp = Long.valueOf(entity.getPubdate());
                } catch (Exception e) {
                    System.out.println("字符串转换为Long失败");
                }
                String formattedTime = CommonUtils.formatRelativeTime(
                        new Date(timestamp * 1000), new Date(System
                                .currentTimeMillis()));
                newsHolder.dateView.setText(formattedTime);

                break;


            case 1:

                if (convertView == null) {
                    bannerHolder = new VideoBannerHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(
                            R.layout.listitem_banner, null);
                    bannerHolder.cover = (ImageView) convertView
                            .findViewById(R.id.simpleImage);
                    // Banner height is the screen width divided by 3.5; a 1080px screen gives
                    // (int)(1080 / 3.5) = 308px.
                    bannerHolder.cover.getLayoutParams().height = (int) (StoragePaths.screenWidth / 3.5);
                    convertView.setTag(bannerHolder);
                } else {
                    bannerHolder = (VideoBannerHolder) convertView.getTag();
                }

                imageLoader.display(entity.getLitpic(), bannerHolder.cover, 0, 104);

                break;
        }
        return convertView;
    }

}
