package com.fentedex.powerclean;

import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * The progress bar's styleable attributes: index 0 the maximum, index 1 the progress.
 */
public class ProgressBarStyleable {
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
