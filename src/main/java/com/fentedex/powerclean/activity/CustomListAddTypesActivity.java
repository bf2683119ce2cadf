/*
 * Shows a folder's stored include mode and file types as radio choices and a comma-separated text
 * field, then on save turns them into a CustomFolder that CustomFolderUtils either updates or
 * adds. The JSON parsed into folder is read when onCreate fills the views and again in save. Save
 * takes desc and path from it and passes the whole object on an update. For the include mode,
 * isFilesonly wins over isFilesAndSubs, and with neither flag the whole-tree mode is checked.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.CustomFolder;
import com.fentedex.powerclean.storage.CustomFolderUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sets a folder's include mode and file types. The folder comes as JSON in the extra
 * "customPathDetail"; with the extra "fromList" it is already stored and is updated, and the
 * custom list opens again; otherwise it is added.
 */
public class CustomListAddTypesActivity extends BaseActivity {
    private JSONObject folder;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_types);
        try {
            // If the extra is absent or can't be parsed, the screen closes before the save
            // listener is set, so save never sees a null folder.
            folder = new JSONObject(getIntent().getStringExtra("customPathDetail"));
        } catch (Exception e) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.folder_path)).setText(String.format(getString(R.string.Path), folder.optString("path")));
        ((RadioGroup) findViewById(R.id.include_mode)).check(folder.optBoolean("isFilesonly") ? R.id.mode_files_only
                : folder.optBoolean("isFilesAndSubs") ? R.id.mode_files_and_subs : R.id.mode_all);
        ((RadioGroup) findViewById(R.id.file_types)).check(folder.optBoolean("isCustomtypes") ? R.id.types_custom : R.id.types_all);
        // A missing typeslist leaves the field empty; a list of "jpg" and "png" becomes the text
        // "jpg,png".
        JSONArray types = folder.optJSONArray("typeslist");
        StringBuilder typesText = new StringBuilder();
        for (int i = 0; types != null && i < types.length(); i++) {
            typesText.append(i > 0 ? "," : "").append(types.optString(i));
        }
        ((EditText) findViewById(R.id.types_input)).setText(typesText);
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        CustomFolder cf = new CustomFolder();
        cf.desc = folder.optString("desc");
        cf.path = folder.optString("path");
        cf.isDir = true;
        // Exactly one mode flag ends up true, since onCreate always checks one of the three
        // buttons; this maps the checked id back to the same flags onCreate read.
        int mode = ((RadioGroup) findViewById(R.id.include_mode)).getCheckedRadioButtonId();
        cf.filesOnly = mode == R.id.mode_files_only;
        cf.filesAndSubs = mode == R.id.mode_files_and_subs;
        cf.filesAndSubsAll = mode == R.id.mode_all;
        cf.customTypes = ((RadioGroup) findViewById(R.id.file_types)).getCheckedRadioButtonId() == R.id.types_custom;
        // allFiletypes is always the opposite of customTypes.
        cf.allFiletypes = !cf.customTypes;
        ArrayList<String> types = new ArrayList<String>();
        // The text is split on commas, trimmed, and empty entries dropped, so " jpg, ,png " yields
        // jpg and png; the list is stored even when all file types are chosen.
        for (String type : ((EditText) findViewById(R.id.types_input)).getText().toString().split(",")) {
            if (type.trim().length() > 0) {
                types.add(type.trim());
            }
        }
        cf.types = types;
        // The extra must hold the string "fromList" itself; any other value, or none, adds a new
        // entry under cf.path. An update also reopens the custom list so it shows the changed
        // folder.
        if ("fromList".equals(getIntent().getStringExtra("fromList"))) {
            CustomFolderUtils.updateUserCustom(this, folder, cf);
            startActivity(new Intent(this, CustomListViewActivity.class));
        } else {
            CustomFolderUtils.addUserCustomFolder(this, cf.path, cf);
        }
        finish();
    }
}
