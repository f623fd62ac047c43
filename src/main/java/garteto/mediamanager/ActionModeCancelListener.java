package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * The fragment argument is ignored. onClick uses AddTextFragment's static adapter.
 */
public class ActionModeCancelListener implements DialogInterface.OnClickListener {

    public ActionModeCancelListener(AddTextFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AddTextFragment.videoAdapter.notifyDataSetChanged();
    }

}
