package com.fentedex.powerclean.activity;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.fentedex.powerclean.model.bean.SDCard;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Measures card speed in two passes. Write mode writes ten test files and then starts read mode.
 * Read mode reads the files back, shows and saves the result, and then deletes the test directory.
 */
public class SDSpeedTestTask extends AsyncTask<Integer, Integer, String> {
    final SDOptimizeActivity activity;
    private String mode;
    private SDCard card;

    public SDSpeedTestTask(SDOptimizeActivity sDOptimizeActivity, String str, SDCard sDCard) {
        this.activity = sDOptimizeActivity;
        this.card = sDCard;
        this.mode = str;
        // The constructor sets view text, so the task must be created on the UI thread.
        String string = this.mode.equals("write") ? sDOptimizeActivity.getResources().getString(R.string.txt_writetest) : sDOptimizeActivity.getResources().getString(R.string.txt_readtest);
        sDOptimizeActivity.testTypeText.setText(string);
        sDOptimizeActivity.speedValueText.setText(String.format(sDOptimizeActivity.getString(R.string.tv_speedValue), new Object[]{"0"}));
        sDOptimizeActivity.speedProgressBar.setProgress(0);
    }

    protected String doInBackground(Integer... numArr) {
        if (this.mode.equals("write")) {
            RandomAccessFile randomAccessFile = null;
            try {
                // Holds 100 samples: 10 files with up to 10 blocks each, at slot file*10 + block -
                // 1. This stays in range only while totalSizeMb / blockSizeMb is at most 10.
                int[] iArr = new int[100];
                for (int i = 0; i < 10 && !isCancelled(); i++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    File file2 = new File(this.card.path + "/sdSpeedTest");
                    File file = new File(this.card.path + "/sdSpeedTest/writeText_" + i);
                    file2.mkdir();
                    // Delete followed by create leaves an empty file for every pass.
                    file.delete();
                    file.createNewFile();
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // The buffer is blockSizeMb MiB of zero bytes.
                    byte[] bArr = new byte[((SDOptimizeActivity.blockSizeMb * 1) * 1048576)];
                    for (int i2 = 1; i2 <= SDOptimizeActivity.totalSizeMb / SDOptimizeActivity.blockSizeMb && !isCancelled(); i2++) {
                        randomAccessFile.write(bArr);
                        int i3 = (i * 10) + i2;
                        // Each sample is cumulative MB/s since the file's start. With blockSizeMb
                        // 1, block 3 after 1500 ms gives 3 / 1.5 = 2. The elapsed time leaves out
                        // the pauses and counts at least 1 ms.
                        iArr[i3 - 1] = (int) Math.floor((float) (((((double) (SDOptimizeActivity.blockSizeMb * i2)) * 1.0d) / (((double) Math.max(1, System.currentTimeMillis() - currentTimeMillis)) / 1000.0d))));
                        // Publishes the sample index (1 to 100) and that sample's speed.
                        publishProgress(new Integer[]{Integer.valueOf(i3), Integer.valueOf(iArr[i3 - 1])});
                        try {
                            // The pause between blocks comes from the execute argument. The
                            // chained read task passes 50 ms.
                            Thread.sleep((long) numArr[0].intValue());
                            currentTimeMillis += numArr[0].intValue();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Each pass's file is closed before the next one opens.
                    randomAccessFile.close();
                }
                // Average the samples without the slowest and the fastest one
                Arrays.sort(iArr);
                // Slots that were never filled stay 0 and still count. After the ascending sort,
                // slots 0 and 99 are dropped and the rest is divided by 98. For example, 98 kept
                // samples summing to 980 give "10".
                int i4 = 0;
                for (int i2 = 0; i2 < 100; i2++) {
                    if (!(i2 == 0 || i2 == 99)) {
                        i4 += iArr[i2];
                    }
                }
                this.card.writeSpeed = i4 / 98;
                // Integer division already truncates here, so floor changes nothing.
                this.card.writeSpeedText = String.valueOf((int) Math.floor((double) (i4 / 98)));
            } catch (Exception e4) {
                e4.printStackTrace();
                // A failed write pass ends the test: no read pass, and no speed is shown or saved.
                cancel(false);
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }
            return "excute finished.";
        } else {
            RandomAccessFile randomAccessFile = null;
            try {
                int[] iArr2 = new int[100];
                for (int i5 = 0; i5 < 10 && !isCancelled(); i5++) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    File file = new File(this.card.path + "/sdSpeedTest/writeText_" + i5);
                    // A missing file is skipped, and its ten slots stay 0.
                    if (file != null && file.exists()) {
                        randomAccessFile = new RandomAccessFile(file, "r");
                        byte[] bArr2 = new byte[((SDOptimizeActivity.blockSizeMb * 1) * 1048576)];
                        int i7 = 1;
                        // Each read of up to one block counts as one sample. The loop stops at end
                        // of file or on cancel.
                        while (randomAccessFile.read(bArr2) != -1 && !isCancelled()) {
                            int i6 = (i5 * 10) + i7;
                            iArr2[i6 - 1] = (int) Math.floor((float) (((((double) (SDOptimizeActivity.blockSizeMb * i7)) * 1.0d) / (((double) Math.max(1, System.currentTimeMillis() - currentTimeMillis2)) / 1000.0d))));
                            publishProgress(new Integer[]{Integer.valueOf(i6), Integer.valueOf(iArr2[i6 - 1])});
                            try {
                                Thread.sleep((long) numArr[0].intValue());
                                currentTimeMillis2 += numArr[0].intValue();
                            } catch (InterruptedException e32) {
                                e32.printStackTrace();
                            }
                            i7++;
                        }
                        randomAccessFile.close();
                    }
                }
                // Average the samples without the slowest and the fastest one
                Arrays.sort(iArr2);
                int i6 = 0;
                for (int i8 = 0; i8 < 100; i8++) {
                    if (!(i8 == 0 || i8 == 99)) {
                        i6 += iArr2[i8];
                    }
                }
                this.card.readSpeed = i6 / 98;
                this.card.readSpeedText = String.valueOf((int) Math.floor((double) (i6 / 98)));
            } catch (Exception e22) {
                e22.printStackTrace();
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e23) {
                        e23.printStackTrace();
                    }
                }
            }
            // writeSpeed still holds the write pass's speed, because both tasks share this
            // card object.
            this.activity.recordSpeedResult(this.card.readSpeed, this.card.writeSpeed, this.card.type, this.card.path);
            return "excute finished.";
        }
    }

    protected void onCancelled() {
        // Cancelling removes the test directory in either mode.
        this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
        super.onCancelled();
    }

    @TargetApi(11)
    protected void onPostExecute(String str) {
        if (this.mode.equals("write")) {
            try {
                // A finished write chains a read task on the same card, replacing
                // activity.speedTestTask.
                this.activity.speedTestTask = new SDSpeedTestTask(this.activity, "read", this.card);
                // From API 11 the task runs on the thread pool, so it does not queue behind other
                // serial AsyncTasks.
                if (Build.VERSION.SDK_INT >= 11) {
                    this.activity.speedTestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(50)});
                } else {
                    this.activity.speedTestTask.execute(new Integer[]{Integer.valueOf(50)});
                }
            } catch (Exception e2) {
                // If the read pass cannot start, the test files are removed.
                this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
            }
        } else {
            try {
                this.activity.showSpeedResult(this.card, this.card.readSpeedText, this.card.writeSpeedText);
                // Type "external" saves under the external keys. Any other type is stored as
                // internal.
                if (this.card.type.equals("external")) {
                    this.activity.prefHelper.setPrefString("sd_read_speed_external", this.card.readSpeedText);
                    this.activity.prefHelper.setPrefString("sd_write_speed_external", this.card.writeSpeedText);
                } else {
                    this.activity.prefHelper.setPrefString("sd_read_speed_internal", this.card.readSpeedText);
                    this.activity.prefHelper.setPrefString("sd_write_speed_internal", this.card.writeSpeedText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Test files are deleted whether or not showing and saving succeeded.
            this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
        }
        super.onPostExecute(str);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onProgressUpdate(Integer... numArr) {
        String string;
        if (this.mode.equals("write")) {
            string = this.activity.getResources().getString(R.string.txt_writetest);
        } else {
            string = this.activity.getResources().getString(R.string.txt_readtest);
        }
        // The progress value is the sample index, from 1 to 100.
        this.activity.speedProgressBar.setProgress(numArr[0].intValue());
        this.activity.testTypeText.setText(string);
        this.activity.speedValueText.setText(String.format(this.activity.getString(R.string.tv_speedValue), new Object[]{numArr[1]}));
        super.onProgressUpdate(numArr);
    }
}
