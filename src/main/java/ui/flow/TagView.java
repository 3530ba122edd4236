/*
 * Wraps a single tag view in a frame that can be checked. While it is checked, state_checked is
 * added to its drawable state, so selectors on it can show the selected look.
 */
package ui.flow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable{

    public boolean checked;
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public TagView(Context context){
        super(context);
    }

    public View getTagView(){
        return getChildAt(0);
    }

    @Override
    public boolean isChecked(){
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace){
        // One extra slot is reserved so that mergeDrawableStates has room for the checked state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked){
        // Only a real change refreshes the drawable state, so repeated calls with the same value
        // do nothing.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle(){
        setChecked(!this.checked);
    }

}
