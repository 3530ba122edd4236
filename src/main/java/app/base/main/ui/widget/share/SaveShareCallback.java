package app.base.main.ui.widget.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.rendanex.ztl.ui.widget.popup.NewsHotSharePopup;

/**
 * The capture has already been written to the gallery; this only reports the outcome and closes
 * the share popup.
 */
public class SaveShareCallback implements NewsHotSharePopup.ShareCallback {

    public final NewsHotSharePopup popup;

    public SaveShareCallback(NewsHotSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onShared(Bitmap bmp, Uri uri) {
        popup.dismissProgressDialog();
        Toast.makeText(popup.getContext(), uri != null ? "图片保存成功" : "图片保存失败", Toast.LENGTH_SHORT).show();
        popup.dismiss();
    }
}
