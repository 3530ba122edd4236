package app.ui.helper.equity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;

public class EquityPhotoCallback implements EquityInfoActivity.ShareImageCallback {

    public final EquityInfoActivity activity;

    public EquityPhotoCallback(EquityInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the Uri is used: the progress dialog is hidden, the Uri is stored on the activity for
     * sharing, then the share popup opens.
     */
    @Override
    public void onImageReady(Bitmap bit, Uri uri) {
        activity.dismissProgressDialog();
        activity.shareImageUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
