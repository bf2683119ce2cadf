/*
 * Holds the update server's answer, built by fromJson from a JSONObject. Only a value read through
 * the getters is available afterward. json keeps the whole answer as text.
 */
package com.fentedex.update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update server's answer: whether a newer version exists, its version code, title,
 * description, whether it is forced, and where its APK is.
 */
public class UpdateInfo {
    private String json;
    private boolean updatable;
    private boolean forceUpdate;
    private int newestVersion;
    private String title;
    private String description;
    private String url;

    public static UpdateInfo fromJson(JSONObject object) throws JSONException {
        UpdateInfo info = new UpdateInfo();
        info.json = object.toString();
        // getBoolean and getInt throw JSONException when "updatable" or "newest_version" is
        // missing, so fromJson fails then.
        info.updatable = object.getBoolean("updatable");
        // The opt reads never throw: a missing "force_update" gives false, and a missing text
        // field gives "".
        info.forceUpdate = object.optBoolean("force_update");
        info.newestVersion = object.getInt("newest_version");
        info.title = object.optString("title");
        info.description = object.optString("description");
        info.url = object.optString("url");
        return info;
    }

    public String getJson() {
        return json;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getNewestVersion() {
        return newestVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
