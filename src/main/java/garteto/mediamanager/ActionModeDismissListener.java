package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * The fragment argument is ignored. onClick uses VideoCutterFragment's static adapter.
 */
public class ActionModeDismissListener implements DialogInterface.OnClickListener {

    public ActionModeDismissListener(VideoCutterFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoCutterFragment.videoAdapter.notifyDataSetChanged();
    }

}
