/*
 * Shows a loading dialog with its own layout, made of a looping frame animation and a message, and
 * sizes the window to wrap its content. A message set before onCreate builds the views is kept in
 * pendingMessage and applied when the content is built.
 */
package app.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;

/**
 * description：Loading显示
 */
public class LoadingDialog extends ProgressDialog {

    public ImageView animView;
    public TextView messageView;

    /**
     * Message that arrived before messageView existed; it is applied once, in initContent.
     */
    public CharSequence pendingMessage;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void initContent(Context context) {
        setContentView(R.layout.progress);

        messageView = (TextView)findViewById(R.id.tv_message);
        if (pendingMessage != null) {
            messageView.setText(pendingMessage);
        }


        animView = (ImageView)findViewById(R.id.avi);
        // The image in the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable)animView.getDrawable();
        // Turning off one-shot makes the frames repeat for as long as the dialog is shown.
        drawable.setOneShot(false);
        drawable.start();

        // Window attributes are changed after setContentView so the dialog wraps its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(getContext());
    }

    @Override
    public void setMessage(CharSequence message) {
        // Before onCreate the view is still null, so the text is stored instead of being shown.
        if (messageView != null)
            messageView.setText(message);
        else
            pendingMessage = message;
    }

    @Override
    public void show() {
        super.show();
    }
}
