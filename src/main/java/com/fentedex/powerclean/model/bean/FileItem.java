package com.fentedex.powerclean.model.bean;

import java.io.File;

/**
 * One row of the file browser: a file or folder and whether it is checked.
 */
public class FileItem {
    private File file;
    private boolean checked;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
