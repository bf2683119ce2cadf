/*
 * Adapts TaskActivity's app list to rows, caching each row's views in a TaskViewHolder stored as
 * the row's tag. Binding shows the icon, label, formatted memory and running status, and writes
 * each check box change straight onto the row's ApkInfo, which is where TaskActivity's end action
 * reads the selection.
 */
package com.fentedex.powerclean.activity;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.util.DateStringUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

/**
 * The task manager's rows: icon, name, memory, status and a check box.
 */
class TaskListAdapter extends BaseAdapter {
    private final TaskActivity activity;
    private final List<ApkInfo> apps;

    TaskListAdapter(TaskActivity activity, List<ApkInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public int getCount() {
        return apps.size();
    }

    public Object getItem(int position) {
        return apps.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder holder;
        // New rows are inflated once and their views cached in the holder; recycled rows take the
        // holder back from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_task, parent, false);
            holder = new TaskViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.task_icon);
            holder.name = (TextView) convertView.findViewById(R.id.task_name);
            holder.memory = (TextView) convertView.findViewById(R.id.task_memory);
            holder.status = (TextView) convertView.findViewById(R.id.task_status);
            holder.checkRow = convertView.findViewById(R.id.task_check);
            holder.divider = convertView.findViewById(R.id.task_divider);
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }
        final ApkInfo app = apps.get(position);
        holder.icon.setImageDrawable(DateStringUtils.getPackageIcon(activity, app.getPkgName()));
        holder.name.setText(app.getName());
        holder.memory.setText(Formatter.formatFileSize(activity, app.getMem()));
        holder.status.setText(app.isRunning() ? R.string.task_running : R.string.task_background);
        // checkRow is cast here, so the task_check view must be a CheckBox.
        CheckBox check = (CheckBox) holder.checkRow;
        // Clearing the listener first stops setChecked on a recycled row from firing the previous
        // item's listener and overwriting that item's checked state.
        check.setOnCheckedChangeListener(null);
        check.setChecked(app.isChecked());
        // A fresh listener is bound to this position's item, so changes land on the app shown.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                app.setChecked(isChecked);
            }
        });
        // Only the last row hides its divider; for example, with 5 apps that is position 4.
        holder.divider.setVisibility(position == apps.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
