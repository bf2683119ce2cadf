package com.fentedex.powerclean.quietnotifications;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentedex.powerclean.activity.BaseActivity;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * The quiet-notifications intro: IntroMessageThread sends steps 0 to 8 on a timeline; each shows
 * its line of the intro, and the last one ends the intro.
 */
public class QuietNotificationsIntroActivity extends BaseActivity {
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String[] steps = getResources().getStringArray(R.array.quiet_intro_steps);
            if (msg.what >= 0 && msg.what < steps.length) {
                ((TextView) findViewById(R.id.intro_text)).setText(steps[msg.what]);
                ((ProgressBar) findViewById(R.id.intro_progress)).setProgress(msg.what + 1);
            }
            if (msg.what == 8) {
                finish();
            }
        }
    };

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quiet_intro);
        new IntroMessageThread(this).start();
    }
}
