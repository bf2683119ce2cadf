package com.fentedex.powerclean.model.bean;

/**
 * One photo of the similar-pictures scan: its path, the time it was taken, its size in bytes and
 * its gray fingerprint once computed.
 */
public class PhotoInfo {
    private String filePath;
    private long time;
    private long size;
    private int[] grayArry;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int[] getGrayArry() {
        return grayArry;
    }

    public void setGrayArry(int[] grayArry) {
        this.grayArry = grayArry;
    }
}
