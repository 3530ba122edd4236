package app.ui.helper.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.event.AcquisitionEventInfoActivity;

public class AcquisitionEventPhotoCallback implements AcquisitionEventInfoActivity.ShareImageCallback {

    public final AcquisitionEventInfoActivity activity;

    public AcquisitionEventPhotoCallback(AcquisitionEventInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the share image is ready. It hides progress, stores only the Uri on the activity,
     * and opens the share popup.
     */
    @Override
    public void onImageReady(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        AcquisitionEventInfoActivity.setShareUri(activity, uri);
        AcquisitionEventInfoActivity.getSharePopup(activity).showPopupWindow();
    }
}
