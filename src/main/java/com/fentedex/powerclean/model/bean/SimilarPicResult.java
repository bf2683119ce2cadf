package com.fentedex.powerclean.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The similar photos a scan found.
 */
public class SimilarPicResult {
    private List<PhotoInfo> samePics;

    /** Adds one set of similar photos; the scan calls it once per set. */
    public void setSamePics(List<PhotoInfo> pics) {
        if (samePics == null) {
            samePics = new ArrayList<PhotoInfo>();
        }
        samePics.addAll(pics);
    }

    public List<PhotoInfo> getSamePics() {
        return samePics;
    }
}
