package com.fentedex.powerclean.model.bean;

/**
 * What an update check found: whether a newer version is to be offered, its title and
 * description, whether it is forced, and its version code.
 */
public class UpdateResult {
    public boolean updatable;
    public String title;
    public String description;
    public boolean forceUpdate;
    public int newestVersion;
}
