package com.fentedex.powerclean.model.bean;

import java.util.ArrayList;

/**
 * One custom scan entry: a file, or a folder with its include mode (files only, files and
 * subfolders, or all subfolders) and its file types (all, or the custom list in types).
 */
public class CustomFolder {
    public String desc;
    public String path;
    public boolean isDir;
    public boolean allFiletypes;
    public boolean customTypes;
    public ArrayList types;
    public boolean filesOnly;
    public boolean filesAndSubs;
    public boolean filesAndSubsAll;
}
