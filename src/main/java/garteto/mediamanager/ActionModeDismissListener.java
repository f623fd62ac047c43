package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * The fragment argument is ignored. onClick uses OutputVideoFragment's static adapter.
 */
public class ActionModeDismissListener implements DialogInterface.OnClickListener {

    public ActionModeDismissListener(OutputVideoFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        OutputVideoFragment.videoAdapter.notifyDataSetChanged();
    }

}
