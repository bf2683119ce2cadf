/*
 * Measures a card's speed in two chained AsyncTasks that share one SDCard. The write pass writes
 * ten files under card.path/sdSpeedTest in blockSizeMb blocks and publishes a cumulative MB/s
 * sample after each block. On success it starts a read pass that reads those files back with a 50
 * ms pause per block. The read pass records both speeds, shows them, saves them under external or
 * internal keys and deletes the directory. Cancellation deletes the directory too. The constructor
 * touches the activity's views, so tasks must be built on the UI thread.
 */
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

public class SDSpeedTestTask extends AsyncTask<Integer, Integer, String> {
    final SDOptimizeActivity activity;
    /**
     * "write" runs the write pass, and any other value runs the read pass.
     */
    private String mode;
    private SDCard card;

    public SDSpeedTestTask(SDOptimizeActivity activity, String mode, SDCard card) {
        this.activity = activity;
        this.card = card;
        this.mode = mode;
        // The label is set and the speed text and progress bar are reset at construction, before
        // the task runs.
        String testType = this.mode.equals("write") ? activity.getResources().getString(R.string.txt_writetest) : activity.getResources().getString(R.string.txt_readtest);
        activity.testTypeText.setText(testType);
        activity.speedValueText.setText(String.format(activity.getString(R.string.tv_speedValue), "0"));
        activity.speedProgressBar.setProgress(0);
    }

    /**
     * pauseMs[0] is the sleep after each block in milliseconds. At least one argument must be
     * passed.
     */
    protected String doInBackground(Integer... pauseMs) {
        if (this.mode.equals("write")) {
            RandomAccessFile randomAccessFile = null;
            try {
                int[] samples = new int[100];
                // A cancel stops the pass between files and between blocks.
                for (int fileIndex = 0; fileIndex < 10 && !isCancelled(); fileIndex++) {
                    long startTime = System.currentTimeMillis();
                    File testDir = new File(this.card.path + "/sdSpeedTest");
                    File file = new File(this.card.path + "/sdSpeedTest/writeText_" + fileIndex);
                    testDir.mkdir();
                    // Deleting and recreating gives each pass an empty file. Mode "rw" alone would
                    // overwrite an old file in place without shortening it.
                    file.delete();
                    file.createNewFile();
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // One zero-filled block of blockSizeMb MiB is reused for every write.
                    byte[] block = new byte[SDOptimizeActivity.blockSizeMb * 1048576];
                    for (int blockCount = 1; blockCount <= SDOptimizeActivity.totalSizeMb / SDOptimizeActivity.blockSizeMb && !isCancelled(); blockCount++) {
                        randomAccessFile.write(block);
                        // The index fits the 100 slots only when a file has at most ten blocks.
                        // For example, file 2 block 3 is sample 23, which is stored in slot 22 and
                        // sent as the progress position.
                        int sample = (fileIndex * 10) + blockCount;
                        // Each sample is cumulative MB/s since the file's start. With blockSizeMb
                        // 1, block 3 after 1500 ms gives 3 / 1.5 = 2. The elapsed time leaves out
                        // the pauses and counts at least 1 ms.
                        samples[sample - 1] = (int) Math.floor((float) (SDOptimizeActivity.blockSizeMb * blockCount / (Math.max(1, System.currentTimeMillis() - startTime) / 1000.0d)));
                        publishProgress(sample, samples[sample - 1]);
                        try {
                            Thread.sleep(pauseMs[0]);
                            // Moving startTime forward by the pause keeps the sleep out of the
                            // measured time.
                            startTime += pauseMs[0];
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Each pass's file is closed before the next one opens.
                    randomAccessFile.close();
                }
                // Average the samples without the slowest and the fastest one
                Arrays.sort(samples);
                // Slots that were never filled stay 0 and still count. After the ascending sort,
                // slots 0 and 99 are dropped and the rest is divided by 98. For example, 98 kept
                // samples summing to 980 give "10".
                int sum = 0;
                for (int i = 0; i < 100; i++) {
                    if (!(i == 0 || i == 99)) {
                        sum += samples[i];
                    }
                }
                this.card.writeSpeed = sum / 98;
                this.card.writeSpeedText = String.valueOf(sum / 98);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write pass ends the test: no read pass, and no speed is shown or saved.
                cancel(false);
            } finally {
                // Closes the last file a second time. Closing an already closed RandomAccessFile
                // has no effect.
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // onPostExecute picks its branch by mode, not by this result string.
            return "excute finished.";
        } else {
            RandomAccessFile randomAccessFile = null;
            try {
                int[] samples = new int[100];
                for (int fileIndex = 0; fileIndex < 10 && !isCancelled(); fileIndex++) {
                    long startTime = System.currentTimeMillis();
                    File file = new File(this.card.path + "/sdSpeedTest/writeText_" + fileIndex);
                    // A missing file is skipped, so its ten slots stay 0 and still count in the
                    // average.
                    if (file != null && file.exists()) {
                        randomAccessFile = new RandomAccessFile(file, "r");
                        byte[] block = new byte[SDOptimizeActivity.blockSizeMb * 1048576];
                        int blockCount = 1;
                        // Each read that does not hit end of file counts as a full blockSizeMb
                        // block, whatever byte count it returns.
                        while (randomAccessFile.read(block) != -1 && !isCancelled()) {
                            int sample = (fileIndex * 10) + blockCount;
                            samples[sample - 1] = (int) Math.floor((float) (SDOptimizeActivity.blockSizeMb * blockCount / (Math.max(1, System.currentTimeMillis() - startTime) / 1000.0d)));
                            publishProgress(sample, samples[sample - 1]);
                            try {
                                Thread.sleep(pauseMs[0]);
                                startTime += pauseMs[0];
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            blockCount++;
                        }
                        randomAccessFile.close();
                    }
                }
                // Average the samples without the slowest and the fastest one
                Arrays.sort(samples);
                int sum = 0;
                for (int i = 0; i < 100; i++) {
                    if (!(i == 0 || i == 99)) {
                        sum += samples[i];
                    }
                }
                this.card.readSpeed = sum / 98;
                this.card.readSpeedText = String.valueOf(sum / 98);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // writeSpeed still holds the write pass's speed, because both tasks share this
            // card object.
            this.activity.recordSpeedResult(this.card.readSpeed, this.card.writeSpeed, this.card.type, this.card.path);
            return "excute finished.";
        }
    }

    /**
     * Runs in place of onPostExecute once the task is cancelled, for example after a failed write
     * pass, and removes the test files.
     */
    protected void onCancelled() {
        this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
        super.onCancelled();
    }

    @TargetApi(11)
    protected void onPostExecute(String result) {
        if (this.mode.equals("write")) {
            try {
                // The read task replaces the activity's speedTestTask field, so the field refers
                // to the pass now running.
                this.activity.speedTestTask = new SDSpeedTestTask(this.activity, "read", this.card);
                // From API 11 on it runs on the shared thread pool, and before that with plain
                // execute. Either way the argument 50 sets a 50 ms pause per read block.
                if (Build.VERSION.SDK_INT >= 11) {
                    this.activity.speedTestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 50);
                } else {
                    this.activity.speedTestTask.execute(50);
                }
            } catch (Exception e) {
                // If starting the read pass fails, the test files are removed and no result is
                // shown.
                this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
            }
        } else {
            try {
                this.activity.showSpeedResult(this.card, this.card.readSpeedText, this.card.writeSpeedText);
                // The type "external" saves under the external keys, and any other type saves
                // under the internal ones.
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
            // The directory is deleted even when showing or saving the result failed.
            this.activity.deleteTestFiles(this.card.path + "/sdSpeedTest");
        }
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * progress[0] is the sample number, 1 to 100 for files of up to ten blocks, and sets the bar.
     * progress[1] is that sample's MB/s.
     */
    protected void onProgressUpdate(Integer... progress) {
        String testType;
        if (this.mode.equals("write")) {
            testType = this.activity.getResources().getString(R.string.txt_writetest);
        } else {
            testType = this.activity.getResources().getString(R.string.txt_readtest);
        }
        this.activity.speedProgressBar.setProgress(progress[0]);
        this.activity.testTypeText.setText(testType);
        this.activity.speedValueText.setText(String.format(this.activity.getString(R.string.tv_speedValue), progress[1]));
        super.onProgressUpdate(progress);
    }
}
