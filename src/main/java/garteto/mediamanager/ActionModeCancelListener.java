package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * The fragment argument is ignored. onClick uses ConvertedVideoFragment's static adapter.
 */
public class ActionModeCancelListener implements DialogInterface.OnClickListener {

    public ActionModeCancelListener(ConvertedVideoFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ConvertedVideoFragment.videoAdapter.notifyDataSetChanged();
    }

}
