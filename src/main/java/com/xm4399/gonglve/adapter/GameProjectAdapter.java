/*
 * Binds a list of game projects to rows showing an icon, a title, two description lines and a
 * clickable hits view. The image loader comes from the application object, so the context must
 * belong to a GApplication. Rows are recycled through a GameProjectHolder stored as the view's
 * tag, and each bind attaches a fresh click listener for the current project.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.GameProjects.GameProjectEntity;
import com.xm4399.gonglve.helper.ImageLoaderHelper;

import java.util.List;

public class GameProjectAdapter extends BaseAdapter {

    private List<GameProjectEntity> projects;
    private ImageLoaderHelper imageLoader;
    Context context;

    public GameProjectAdapter(Context context, List<GameProjectEntity> projects) {
        this.context = context;
        this.projects = projects;
        // getApplicationContext must return a GApplication, or this cast throws
        // ClassCastException.
        imageLoader = ((GApplication) context.getApplicationContext())
                .getImageHelper();
    }

    /**
     * Typed accessor used by getItem; throws IndexOutOfBoundsException outside the list range.
     */
    public GameProjectEntity getProject(int position) {
        return projects.get(position);
    }

    public int getCount() {
        return this.projects.size();
    }

    public Object getItem(int position) {
        return getProject(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams") public View getView(int position, View view, ViewGroup parent) {

        GameProjectEntity project = this.projects.get(position);

        GameProjectHolder holder = null;
        if (view == null) {
            holder = new GameProjectHolder(this);
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.listitem_game_project, null);
            holder.image = ((ImageView) view.findViewById(R.id.game_icon));
            holder.title = ((TextView) view.findViewById(R.id.game_title));
            holder.subtitle = ((TextView) view.findViewById(R.id.game_subtitle));
            holder.date = ((TextView) view.findViewById(R.id.game_date));
            holder.hits = ((TextView) view.findViewById(R.id.game_hits));
            view.setTag(holder);
        } else {
            holder = (GameProjectHolder) view.getTag();
        }

        imageLoader.display(project.getPic(), holder.image, 30, 102);
        holder.title.setText(project.getTypename());
        holder.subtitle.setText(project.getPic_description1());
        holder.date.setText(project.getPic_description2());
        // A new listener is set on each bind because a recycled view would otherwise keep the
        // listener of the project it showed before.
        holder.hits.setOnClickListener(new GameProjectClickListener(this, project));

        return view;
    }


}
