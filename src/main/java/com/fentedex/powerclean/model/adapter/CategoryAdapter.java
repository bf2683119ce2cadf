/*
 * Joins several child adapters into one list, with a title row in front of each, so a single
 * ListView can show grouped sections. Sections keep the order they were added in. getItem,
 * getItemViewType and getView all walk them the same way: they subtract each section's size (its
 * child count plus one for the title) until the position falls inside a section. Title rows use
 * view type 0 and the freq_category_item layout. Child rows go to their own adapter, with the
 * position moved down by one and the view type moved past the types of the earlier sections. Child
 * counts are read fresh on every call.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private List categories = new ArrayList();
    private Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sections appear in the order they are added, and adding the same adapter twice shows it
     * twice.
     */
    public void addCategory(String category, Adapter adapter) {
        this.categories.add(new CategorySection(category, adapter));
    }

    public void clearData() {
        this.categories.clear();
    }

    /**
     * Returns the internal list itself, so changes made through it change what the adapter shows.
     */
    public List getContent() {
        return this.categories;
    }

    // Each category takes one title row plus the rows of its adapter.
    public int getCount() {
        int total = 0;
        for (CategorySection category1 : (List<CategorySection>) this.categories) {
            total += category1.getAdapter().getCount() + 1;
        }
        return total;
    }

    /**
     * Example: section A with 2 rows and section B with 3 rows give flat positions 0 for A's
     * title, 1–2 for A's rows, 3 for B's title and 4–6 for B's rows. For position 4 the loop
     * subtracts A's size of 3, which leaves 1, and returns B's item 0. Title positions return the
     * CategorySection, and positions past the end return null.
     */
    public Object getItem(int position) {
        for (CategorySection category : (List<CategorySection>) this.categories) {
            if (position == 0) {
                return category;
            }
            int size = category.getAdapter().getCount() + 1;
            if (position < size) {
                return category.getAdapter().getItem(position - 1);
            }
            position -= size;
        }
        return null;
    }

    /**
     * The id is simply the flat position.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    // Type 0 is the title row; each category's own types follow, shifted past the types of the categories before it.
    public int getItemViewType(int position) {
        // Example: if A has 1 view type and B has 2, the offset for B is 1 + 1 = 2, so B's child
        // type 1 becomes 3.
        int typeOffset = 1;
        for (CategorySection category : (List<CategorySection>) this.categories) {
            if (position == 0) {
                return 0;
            }
            int size = category.getAdapter().getCount() + 1;
            if (position < size) {
                return category.getAdapter().getItemViewType(position - 1) + typeOffset;
            }
            position -= size;
            typeOffset += category.getAdapter().getViewTypeCount();
        }
        // A position past the last row gives -1.
        return -1;
    }

    protected View getTitleView(String category, int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.freq_category_item, null);
            tv = convertView.findViewById(R.id.text);
        } else {
            tv = convertView.findViewById(R.id.text);
        }
        tv.setText(category);
        return convertView;
    }

    /**
     * The section's index, not the flat position, reaches getTitleView as its position argument,
     * so B's title at flat position 3 passes 1. A position past the end gives null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        int categoryIndex = 0;
        for (CategorySection category : (List<CategorySection>) this.categories) {
            int size;
            if (position == 0) {
                return getTitleView(category.getTitle(), categoryIndex, convertView, parent);
            }
            size = category.getAdapter().getCount() + 1;
            if (position < size) {
                return category.getAdapter().getView(position - 1, convertView, parent);
            }
            position -= size;
            categoryIndex++;
        }
        return null;
    }

    /**
     * One type for titles plus the sum of the child counts, so children with 1 and 2 types give 4.
     */
    public int getViewTypeCount() {
        int total = 1;
        for (CategorySection category : (List<CategorySection>) this.categories) {
            total += category.getAdapter().getViewTypeCount();
        }
        return total;
    }
}
