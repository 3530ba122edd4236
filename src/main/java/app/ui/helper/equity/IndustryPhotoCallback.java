package app.ui.helper.equity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.equity.IndustryInfoActivity;

public class IndustryPhotoCallback implements IndustryInfoActivity.ScreenshotCallback {

    public final IndustryInfoActivity activity;

    public IndustryPhotoCallback(IndustryInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The bitmap is ignored: the dialog is hidden, the saved Uri is kept on the activity for
     * sharing, and the share popup is opened.
     */
    @Override
    public void onBitmapSaved(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        activity.shareUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
