/*
 * Progress dialog for photo recovery or deletion that updates its message from ProgressEvent posts
 * on the default EventBus. It registers itself in the constructor and rewrites the message as
 * label plus current/total on the main thread for each event. It unregisters when stopped.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fentedex.powerclean.model.event.ProgressEvent;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

public class RecycleProgressDialog extends Dialog {
    // 1: recovering photos, 2: deleting photos
    int mode = 0;

    public RecycleProgressDialog(Context context,int mode) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.mode = mode;
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycle);
        TextView messageText = (TextView) findViewById(R.id.message_text);
        // Any other mode keeps the layout's default message, and progress events then change
        // nothing.
        switch (mode)
        {
            case 1:
                messageText.setText(R.string.recovering_photo);
                break;
            case 2:
                messageText.setText(R.string.deleting_photo);
                break;
        }

    }

    @Override
    protected void onStop() {
        // After onStop no more events arrive; registration happens only in the constructor, so
        // showing this same instance again gets no updates.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(ProgressEvent event) {
        TextView messageText = (TextView) findViewById(R.id.message_text);
        switch (mode)
        {
            // Example: current 3 of total 10 while recovering shows the label followed by " 3/10".
            case 1:
                messageText.setText(getContext().getString(R.string.recovering_photo)+" "+event.getCurrent()+"/"+event.getTotal());
                break;
            case 2:
                messageText.setText(getContext().getString(R.string.deleting_photo)+" "+event.getCurrent()+"/"+event.getTotal());
                break;
        }
    }
}
