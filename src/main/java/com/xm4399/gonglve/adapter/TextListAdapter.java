/*
 * Lists news entities as single-line text rows showing each title, reusing rows through a
 * TextItemHolder kept in the view tag.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.NewEntity;

import java.util.List;

public class TextListAdapter extends BaseAdapter {
    private List<NewEntity> entities;
    /**
     * Fetched once from the context's system service so getView can inflate rows without keeping
     * the context.
     */
    private LayoutInflater inflater;

    public TextListAdapter(Context context, List<NewEntity> entities) {
        this.entities = entities;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public NewEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return entities != null ? entities.size() : 0;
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

        // getView is only called for positions below getCount, so a null list never reaches this
        // line.
        NewEntity entity = entities.get(position);

        TextItemHolder holder = null;
        if (convertView == null) {
            holder = new TextItemHolder(this);
            convertView = inflater.inflate(R.layout.dialog_list_text, null);
            holder.label = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (TextItemHolder) convertView.getTag();
        }

        holder.label.setText(entity.getTitle());
        return convertView;
    }
}
