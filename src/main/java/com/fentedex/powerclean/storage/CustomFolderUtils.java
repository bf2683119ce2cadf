/*
 * Keeps the user's custom cleaning entries as one JSON array string under the key
 * "jsonCustomfolders" in shared preferences. Adding appends a new object, reading rebuilds
 * CustomFolder objects from the array, removing rewrites the whole array from a caller-held list,
 * and updating changes the option flags of entries whose path matches. Each successful write
 * commits synchronously, then clears the application's cached junk result and sets its last scan
 * time to 0. Entries are matched by path, but adding never checks for an existing entry, so the
 * same path can appear more than once.
 */
package com.fentedex.powerclean.storage;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.bean.CustomFolder;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomFolderUtils {
    /**
     * Stores a single file as an entry whose desc is the file name, path is the absolute path and
     * isDir is false; the other flags are not written and so read back as false. Returns true
     * without storing anything when the path is empty or does not exist, and false only when
     * reading, parsing or writing the JSON throws.
     */
    public static boolean addUserCustomFile(Activity _act, String _path) {
        if(!TextUtils.isEmpty(_path)) {
            File mPath = new File(_path);
            if (mPath != null && mPath.exists()) {
                SharedPreferences mSp = ((ApplicationEx) _act.getApplication()).getGlobalSettingPreference();
                try {
                    String _jstr = mSp.getString("jsonCustomfolders", "[]");
                    CustomFolder cf = new CustomFolder();
                    JSONArray mjsonarray = null;
                    cf.desc = mPath.getName();
                    cf.path = mPath.getAbsolutePath();
                    cf.isDir = false;
                    JSONObject _json = new JSONObject();
                    _json.put("desc", cf.desc);
                    _json.put("path", cf.path);
                    _json.put("isDir", cf.isDir);

                    // A stored value of "[]" starts a fresh array; any other value is parsed and
                    // extended, e.g. "[{A}]" plus B becomes "[{A},{B}]". A malformed stored string
                    // makes the parse throw and the method return false with nothing written.
                    if (_jstr.equals("[]")) {
                        mjsonarray = new JSONArray();
                        mjsonarray.put(_json);
                    } else {
                        mjsonarray = new JSONArray(_jstr);
                        mjsonarray.put(_json);
                    }
                    SharedPreferences.Editor shedit = mSp.edit();
                    shedit.putString("jsonCustomfolders", mjsonarray.toString());
                    // commit() writes synchronously, so the new entry is stored before the scan
                    // cache is cleared below.
                    shedit.commit();
                    ApplicationEx  mEx = ((ApplicationEx) _act.getApplication());
                    mEx.setJunks(null);
                    mEx.setLastScanTime(0);

                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                return  true;
            }
        }
        return  true;
    }

    /**
     * Unlike addUserCustomFile, the existence check uses _path while the stored desc, path and
     * flags all come from _cf, so the two should name the same location. Same return rules: true
     * for an empty or missing path, false if the JSON work throws.
     */
    public static boolean addUserCustomFolder(Activity _act, String _path, CustomFolder _cf) {
        if(!TextUtils.isEmpty(_path)) {
            File mPath = new File(_path);
            if (mPath != null && mPath.exists()) {
                SharedPreferences mSp = ((ApplicationEx) _act.getApplication()).getGlobalSettingPreference();
                try {
                    String _jstr = mSp.getString("jsonCustomfolders", "[]");
                    JSONArray mjsonarray = null;
                    JSONObject _json = new JSONObject();
                    _json.put("desc", _cf.desc);
                    _json.put("path", _cf.path);
                    _json.put("isDir", _cf.isDir);
                    _json.put("isAllFiletypes",_cf.allFiletypes);
                    _json.put("isCustomtypes", _cf.customTypes);
                    JSONArray mjsonarrayT = null;
                    // typeslist is written only when custom types are on and a list exists;
                    // otherwise the key is absent and getAllCustomList then does not set types.
                    if(_cf.customTypes &&_cf.types != null) {
                        mjsonarrayT = new JSONArray();
                        for (String type : (ArrayList<String>) _cf.types) {
                            mjsonarrayT.put(type);
                        }
                    }
                    if(mjsonarrayT != null)
                    {
                        _json.put("typeslist",mjsonarrayT);
                    }

                    _json.put("isFilesonly",_cf.filesOnly);
                    _json.put("isFilesAndSubs",_cf.filesAndSubs);
                    _json.put("isFilesAndSubsAll",_cf.filesAndSubsAll);

                    if (_jstr.equals("[]")) {
                        mjsonarray = new JSONArray();
                        mjsonarray.put(_json);
                    } else {
                        mjsonarray = new JSONArray(_jstr);
                        mjsonarray.put(_json);
                    }
                    SharedPreferences.Editor shedit = mSp.edit();
                    shedit.putString("jsonCustomfolders", mjsonarray.toString());
                    shedit.commit();
                    ApplicationEx  mEx = ((ApplicationEx) _act.getApplication());
                    mEx.setJunks(null);
                    mEx.setLastScanTime(0);

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return true;
            }
        }
        return  true;
    }

    /**
     * Rebuilds CustomFolder objects from the stored JSON. An Activity reads the app's global
     * settings preferences, and a Service opens "com.fentedex.powerclean_preferences" directly.
     * Missing keys read as "" or false. If parsing fails partway, the entries read so far are
     * still returned.
     */
    public static ArrayList getAllCustomList(Context _ctx)
    {
        ArrayList  mListData = new ArrayList();
        SharedPreferences mSp = null;
        if(_ctx instanceof  Activity) {
            mSp = ((ApplicationEx) ((Activity) _ctx).getApplication()).getGlobalSettingPreference();
        }else if(_ctx instanceof  Service)
        {
            mSp = _ctx.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        }
        String _jstr = mSp.getString("jsonCustomfolders", "[]");
        // The literal "[]" counts as empty and yields an empty list without parsing.
        if (!_jstr.equals("[]")) {
            try {
                JSONArray mjsonarray = new JSONArray(_jstr);
                for (int i = 0; i < mjsonarray.length(); i++) {
                    CustomFolder cf = new CustomFolder();
                    cf.desc = mjsonarray.getJSONObject(i).optString("desc");
                    cf.path = mjsonarray.getJSONObject(i).optString("path");
                    cf.isDir = mjsonarray.getJSONObject(i).optBoolean("isDir");
                    cf.allFiletypes = mjsonarray.getJSONObject(i).optBoolean("isAllFiletypes");
                    cf.customTypes = mjsonarray.getJSONObject(i).optBoolean("isCustomtypes");
                    cf.filesOnly = mjsonarray.getJSONObject(i).optBoolean("isFilesonly");
                    cf.filesAndSubs = mjsonarray.getJSONObject(i).optBoolean("isFilesAndSubs");
                    cf.filesAndSubsAll = mjsonarray.getJSONObject(i).optBoolean("isFilesAndSubsAll");

                    // opt returns null for a missing key; a typeslist that is not a JSON array
                    // throws ClassCastException here, ending the loop through the catch below.
                    if (null!= mjsonarray.getJSONObject(i).opt("typeslist")) {
                        JSONArray arT = (JSONArray) mjsonarray.getJSONObject(i).get("typeslist");
                        ArrayList  mtmpT = new ArrayList();
                        for (int x = 0; x < arT.length(); x++) {
                            // Empty strings are dropped, so ["jpg","","log"] becomes [jpg, log].
                            if(!TextUtils.isEmpty(arT.optString(x)))
                                mtmpT.add(arT.optString(x));
                        }
                        cf.types = mtmpT;
                    }
                    mListData.add(cf);
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return  mListData;
    }

    /**
     * Removes index pos from the caller's list itself, then serializes every remaining
     * CustomFolder into a new array that replaces the stored one, so storage ends up matching
     * _mData rather than the previous stored value. An out-of-range pos throws before anything is
     * written.
     */
    public static boolean removeUserCustom(Activity _act, ArrayList _mData, int pos) {
        boolean bret = true;

        SharedPreferences mSp = ((ApplicationEx) _act.getApplication()).getGlobalSettingPreference();
        _mData.remove(pos);
        JSONArray mjsonarray = new JSONArray();
        for (CustomFolder cf : (ArrayList<CustomFolder>) _mData) {
            try {
                JSONObject _json = new JSONObject();
                _json.put("desc", cf.desc);
                _json.put("path", cf.path);
                _json.put("isDir", cf.isDir);
                _json.put("isAllFiletypes", cf.allFiletypes);
                _json.put("isCustomtypes", cf.customTypes);
                _json.put("isFilesonly", cf.filesOnly);
                _json.put("isFilesAndSubs", cf.filesAndSubs);
                _json.put("isFilesAndSubsAll", cf.filesAndSubsAll);
                // Unlike the add path, typeslist is written whenever the list is non-empty,
                // whatever customTypes is.
                if(cf.types != null && cf.types.size()>0) {
                    JSONArray myjsonarrayt = new JSONArray();
                    for(String type:(ArrayList<String>) cf.types)
                    {
                        myjsonarrayt.put(type);
                    }
                    _json.put("typeslist", myjsonarrayt);
                }
                mjsonarray.put(_json);
            } catch (Exception e) {
                // A failing entry is skipped and false is returned, but the remaining entries are
                // still written, so that entry is lost from storage.
                bret = false;
            }
        }

        SharedPreferences.Editor shedit = mSp.edit();
        shedit.putString("jsonCustomfolders", mjsonarray.toString());
        shedit.commit();
        ApplicationEx  mEx = ((ApplicationEx) _act.getApplication());
        mEx.setJunks(null);
        mEx.setLastScanTime(0);

        return bret;
    }

    /**
     * Finds entries whose stored path equals item's path and overwrites their five option flags
     * and typeslist; desc, path and isDir stay as stored. When no path matches, the array is
     * rewritten unchanged and the scan cache is still cleared. Returns false if parsing or writing
     * throws.
     */
    public static boolean updateUserCustom(Activity _act, JSONObject item, CustomFolder _cfd) {
        boolean bret = true;

        SharedPreferences mSp = ((ApplicationEx) _act.getApplication()).getGlobalSettingPreference();
        try {
            String fpath = item.optString("path");
            String jsstr = mSp.getString("jsonCustomfolders", "[]");
            JSONArray mjsarr = new JSONArray(jsstr);
            if (item != null) {
                JSONArray mjsonarrayT = null;
                for (int x1 = 0; x1 < mjsarr.length(); x1++) {
                    String _tmppath = mjsarr.getJSONObject(x1).optString("path");
                    // Every matching entry is changed, so duplicates added with the same path are
                    // all updated together.
                    if(!TextUtils.isEmpty(_tmppath) && _tmppath.equals(fpath)) {
                        mjsarr.getJSONObject(x1).put("isAllFiletypes", _cfd.allFiletypes);
                        mjsarr.getJSONObject(x1).put("isCustomtypes", _cfd.customTypes);
                        mjsarr.getJSONObject(x1).put("isFilesonly", _cfd.filesOnly);
                        mjsarr.getJSONObject(x1).put("isFilesAndSubs", _cfd.filesAndSubs);
                        mjsarr.getJSONObject(x1).put("isFilesAndSubsAll", _cfd.filesAndSubsAll);
                        if (_cfd.customTypes && _cfd.types != null) {
                            mjsonarrayT = new JSONArray();
                            for (String type : (ArrayList<String>) _cfd.types) {
                                mjsonarrayT.put(type);
                            }
                        }
                        if (mjsonarrayT != null) {
                            mjsarr.getJSONObject(x1).put("typeslist", mjsonarrayT);
                        } else {
                            // Putting null removes the typeslist key in the org.json used on
                            // Android, so turning custom types off drops the stored list.
                            mjsarr.getJSONObject(x1).put("typeslist", null);
                        }
                    }
                }
            }

            SharedPreferences.Editor shedit = mSp.edit();
            shedit.putString("jsonCustomfolders", mjsarr.toString());
            shedit.commit();
            ApplicationEx  mEx = ((ApplicationEx) _act.getApplication());
            mEx.setJunks(null);
            mEx.setLastScanTime(0);
        } catch (Exception e) {
            e.printStackTrace();
            bret = false;
        }
        return bret;
    }
}
