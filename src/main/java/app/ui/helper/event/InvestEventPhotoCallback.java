package app.ui.helper.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;

public class InvestEventPhotoCallback implements InvestEventInfoActivity.BitmapSaveCallback {

    public final InvestEventInfoActivity activity;

    public InvestEventPhotoCallback(InvestEventInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the progress dialog, stores the saved image's Uri on the activity for sharing, then
     * opens the share popup.
     */
    @Override
    public void onSaved(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        activity.shareUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
