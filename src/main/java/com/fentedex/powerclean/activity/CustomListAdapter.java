/*
 * Binds a list of CustomFolder entries to custom_list_item rows, showing each entry's desc, path
 * and include mode beside a folder or file icon. Tapping a directory row turns that entry into
 * JSON, opens CustomListAddTypesActivity with it and finishes the owning CustomListViewActivity.
 * Tapping the remove icon passes the row position to the activity's removeItem. The items list is
 * the reference passed in, not a copy.
 */
package com.fentedex.powerclean.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.CustomFolder;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

class CustomListAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements are cast to CustomFolder; it may be null, which getCount reports as
	 * empty.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	final CustomListViewActivity activity;

	public CustomListAdapter(final CustomListViewActivity activity, final Context context, final ArrayList items) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		CustomListItemHolder holder;
		// A recycled row already carries its holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_list_item, null);
			holder = new CustomListItemHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.imageview_icon);
			holder.fileTypesView = (TextView) convertView.findViewById(R.id.tv_fileTypes);
			holder.includeTypesView = (TextView) convertView.findViewById(R.id.tv_includeTpyes);
			holder.titleView = (TextView) convertView.findViewById(R.id.textview_title);
			holder.removeButton = (ImageView) convertView.findViewById(R.id.removeBtn);
			holder.container = (LinearLayout) convertView.findViewById(R.id.lv_customitem);
			convertView.setTag(holder);
		} else {
			holder = (CustomListItemHolder) convertView.getTag();
		}

		holder.titleView.setText(((CustomFolder) items.get(position)).desc);
		// Directories show the path and include lines; for plain files both are hidden, though
		// their text is still set below.
		if (((CustomFolder) items.get(position)).isDir) {
			holder.iconView.setImageResource(R.drawable.folder);
			holder.fileTypesView.setVisibility(View.VISIBLE);
			holder.includeTypesView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setImageResource(R.drawable.file);
			holder.fileTypesView.setVisibility(View.GONE);
			holder.includeTypesView.setVisibility(View.GONE);
		}
		holder.fileTypesView.setText(String.format(activity.getString(R.string.Path),
				((CustomFolder) items.get(position)).path));
		// filesOnly takes precedence over filesAndSubs; when neither is set the row reads as
		// including everything.
		if (((CustomFolder) items.get(position)).filesOnly) {
			holder.includeTypesView.setText(R.string.customscan_includefilesonly);
		} else if (((CustomFolder) items.get(position)).filesAndSubs) {
			holder.includeTypesView.setText(R.string.customscan_includesub);
		} else {
			holder.includeTypesView.setText(R.string.customscan_includeall);
		}
		holder.container.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The listener keeps the position from bind time, so it is checked against the
					// current count in case items has shrunk since, for example after a removal.
					if (position >= 0 && position < getCount()) {

						if (((CustomFolder) items.get(position)).isDir) {
							CustomFolder filterbean = (CustomFolder) items.get(position);
							if (filterbean != null) {
								JSONObject filterjo = new JSONObject();
								filterjo.put("desc", filterbean.desc);
								filterjo.put("path", filterbean.path);
								filterjo.put("isDir", filterbean.isDir);
								filterjo.put("isAllFiletypes", filterbean.allFiletypes);
								filterjo.put("isCustomtypes", filterbean.customTypes);
								filterjo.put("isFilesonly", filterbean.filesOnly);
								filterjo.put("isFilesAndSubs", filterbean.filesAndSubs);
								filterjo.put("isFilesAndSubsAll", filterbean.filesAndSubsAll);

								// typeslist is written only for a non-empty types list; a null or
								// empty one leaves the key absent.
								if (filterbean.types != null && filterbean.types.size() > 0) {
									JSONArray typesja = new JSONArray();
									for (String type : (ArrayList<String>) filterbean.types) {
										typesja.put(type);
									}
									filterjo.put("typeslist", typesja);
								}

								Intent selectIntent = new Intent(activity, CustomListAddTypesActivity.class);
								selectIntent.putExtra("customPathDetail", filterjo.toString());
								selectIntent.putExtra("fromList", "fromList");
								activity.startActivity(selectIntent);
								// The list activity finishes right after launching the editor, so
								// it is not left on the back stack.
								activity.finish();
							}
						}

					}
				} catch (Exception e) {
					// JSON and cast failures are only printed, and the tap then has no effect.
					e.printStackTrace();
				}

			}
		});
		holder.removeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (position >= 0 && position < getCount()) {
						// Removal is left to the activity; any exception it throws is swallowed
						// silently.
						activity.removeItem(position);
					}
				} catch (Exception e) {
				}

			}
		});

		return convertView;
	}
}
