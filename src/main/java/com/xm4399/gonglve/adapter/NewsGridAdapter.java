/*
 * Binds news entities to rows that each show a cover image, a title and a relative publish time.
 * The cover and the text container are sized from the screen width when a row is first inflated,
 * and recycled rows reuse a NewsGridHolder kept in the view tag. The list must be non-null, since
 * getCount reads its size directly.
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
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

public class NewsGridAdapter extends BaseAdapter {
    private ImageLoaderHelper imageLoader;
    private Context context;
    private List<NewEntity> entities;
    /**
     * One third of the screen width after 40dp of margin, computed once; covers take one column
     * and text the other two.
     */
    private int columnWidth;

    public NewsGridAdapter(Context context, List<NewEntity> entities) {
        this.context = context;
        this.entities = entities;
        imageLoader = ((GApplication) context.getApplicationContext())
                .getImageHelper();

        columnWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(
                context, 40)) / 3;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    /**
     * Typed accessor shared by getItem and getView.
     */
    public NewEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewEntity entity = getEntity(position);

        NewsGridHolder holder = null;

        if (convertView == null) {
            holder = new NewsGridHolder(this);

            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.listitem_large, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.cover.getLayoutParams().width = columnWidth;
            // Height keeps a 1.8:1 ratio; a column width of 360 gives (int)(360 / 1.8) = 200.
            holder.cover.getLayoutParams().height = (int) (columnWidth / 1.8);

            holder.titleView = (TextView) convertView
                    .findViewById(R.id.title);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.date);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.container);
            holder.container.getLayoutParams().width = columnWidth * 2;
            // Text container height is the sum of the title and date layout heights.
            holder.container.getLayoutParams().height = holder.titleView
                    .getLayoutParams().height
                    + holder.dateView.getLayoutParams().height;
            convertView.setTag(holder);

        } else {
            holder = (NewsGridHolder) convertView.getTag();
        }

        imageLoader.display(entity.getLitpic(), holder.cover, 0, 102);
        holder.titleView.setText(entity.getTitle());
        // A pubdate that does not parse leaves the date empty and returns early, so recycled rows
        // do not keep an old date.
        long timestamp = 0;
        try {
            timestamp = Long.valueOf(entity.getPubdate());
        } catch (Exception e) {
            System.out.println("字符串转换为Long失败");
            holder.dateView.setText("");
            return convertView;
        }
        String formattedTime = CommonUtils.formatRelativeTime(
                new Date(timestamp * 1000), new Date(System
                        .currentTimeMillis()));
        holder.dateView.setText(formattedTime);
        return convertView;
    }

}
