package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fentedex.powerclean.storage.CustomFolderUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * The user's custom scan list: files and folders the junk scan also looks at. A folder row opens
 * its include mode and types; "Add" picks another file or folder.
 */
public class CustomListViewActivity extends BaseActivity {
    private CustomListAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_list);
        ListView list = (ListView) findViewById(R.id.custom_list);
        list.setEmptyView(findViewById(R.id.custom_empty));
        adapter = new CustomListAdapter(this, this, null);
        list.setAdapter(adapter);
        findViewById(R.id.custom_add).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(CustomListViewActivity.this, CustomListAddActivity.class));
            }
        });
    }

    protected void onResume() {
        super.onResume();
        adapter.items = CustomFolderUtils.getAllCustomList(this);
        adapter.notifyDataSetChanged();
    }

    void removeItem(int position) {
        CustomFolderUtils.removeUserCustom(this, adapter.items, position);
        adapter.notifyDataSetChanged();
    }
}
