/*
 * Holds the name, icon, memory, status, check-row and divider views of one task row, with the
 * adapter that built it.
 */
package com.fentedex.powerclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TaskViewHolder {
    TextView name;
    ImageView icon;
    TextView memory;
    TextView status;
    View checkRow;
    View divider;
    final TaskListAdapter adapter;

    TaskViewHolder(TaskListAdapter adapter) {
        this.adapter = adapter;
    }
}
