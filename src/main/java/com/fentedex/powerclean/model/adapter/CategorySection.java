package com.fentedex.powerclean.model.adapter;

import android.widget.Adapter;

/**
 * One section of a CategoryAdapter: its title and the adapter of its rows.
 */
class CategorySection {
    private final String title;
    private final Adapter adapter;

    CategorySection(String title, Adapter adapter) {
        this.title = title;
        this.adapter = adapter;
    }

    String getTitle() {
        return title;
    }

    Adapter getAdapter() {
        return adapter;
    }
}
