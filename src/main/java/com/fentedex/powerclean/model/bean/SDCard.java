package com.fentedex.powerclean.model.bean;

/**
 * A storage card under test: its root path, its type ("internal" or "external") and the speeds
 * measured on it, in MB/s.
 */
public class SDCard {
    public String path;
    public String type;
    public int writeSpeed;
    public int readSpeed;
    public String writeSpeedText;
    public String readSpeedText;

    public SDCard(String path, String type) {
        this.path = path;
        this.type = type;
    }
}
