package app.ui.helper.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.event.CombineEventInfoActivity;

public class CombineEventPhotoCallback implements CombineEventInfoActivity.ShareCallback{

    public final CombineEventInfoActivity activity;

    public CombineEventPhotoCallback(CombineEventInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * This screen stores the Uri in shareImageUri rather than shareUri. The dialog is
     * hidden first and the popup is opened last.
     */
    @Override
    public void onImageReady(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        activity.shareImageUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
