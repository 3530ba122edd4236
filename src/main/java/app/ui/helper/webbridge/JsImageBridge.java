/*
 * Exposes openImage to page JavaScript, which starts the photo viewer activity with a list of
 * image URLs.
 */
package app.ui.helper.webbridge;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.rendanex.ztl.ui.activity.PhotoViewActivity;

public class JsImageBridge {

    public Context context;

    public JsImageBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img, String curImageUrl) {
        // 网页传来的图片地址以 "@:ztl:@" 分隔
        String[] imgsUrl = img.split("@:ztl:@");
        Intent intent = new Intent();
        // For example, "a.jpg@:ztl:@b.jpg" becomes two URLs, passed with the tapped URL as the
        // imageUrls and curImageUrl extras. img must be non-null, or split throws.
        intent.putExtra("imageUrls", imgsUrl);
        intent.putExtra("curImageUrl", curImageUrl);
        intent.setClass(context, PhotoViewActivity.class);
        context. startActivity(intent);
    }
}
