package app.ui.helper.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.event.ExitEventInfoActivity;

public class ExitEventPhotoCallback implements ExitEventInfoActivity.BitmapSaveCallback {

    public final ExitEventInfoActivity activity;

    public ExitEventPhotoCallback(ExitEventInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The bitmap is unused. The progress dialog is hidden, the Uri is saved on the activity for
     * sharing, and the popup is opened.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        activity.imageUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
