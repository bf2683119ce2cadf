/*
 * Lists ProcessInfo entries as rows of cpu_boost_item, each showing the package icon, the process
 * name and the CPU usage. The caller's list is read directly, so the count and the rows follow
 * whatever it currently holds.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ProcessInfo;
import com.fentedex.util.DateStringUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class CpuBoostAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount reads its size without a check; getItem casts each
     * element to ProcessInfo.
     */
    private List processes;
    private Context context;

    public CpuBoostAdapter(Context ctx, List heavyProcess) {
        this.processes = heavyProcess;
        this.context = ctx;
    }

    public int getCount() {
        return this.processes.size();
    }

    public ProcessInfo getItem(int position) {
        return (ProcessInfo) this.processes.get(position);
    }

    /**
     * All rows share id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The icon, name and usage are reset on every bind. The usage is cast to int, which drops any
     * fraction: 12.7 shows as 12%, and anything below 1 shows as 0%.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ProcessInfo pi = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cpu_boost_item, null);
        }
        ((ImageView) convertView.findViewById(R.id.img_app_ic)).setImageDrawable(DateStringUtils.getPackageIcon(this.context, pi.getProcess_PackgeName()));
        ((TextView) convertView.findViewById(R.id.txt_app_name)).setText(pi.getProcess_Name());
        ((TextView) convertView.findViewById(R.id.txt_cpu_usage)).setText(((int) pi.getProcess_Cpu()) + "%");
        return convertView;
    }
}
