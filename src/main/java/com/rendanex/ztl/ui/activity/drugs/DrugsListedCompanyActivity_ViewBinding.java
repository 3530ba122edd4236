/*
 * Links DrugsListedCompanyActivity to its layout by looking up each annotated view by id and
 * storing it in the matching public activity field. The constructor must run before the activity
 * touches any of these fields, for example in initData. unbind releases them all afterwards.
 * Together the two methods set and clear the same twenty-nine fields.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class DrugsListedCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It becomes null after unbind, and unbind uses
     * that to detect a repeated call.
     */
    public DrugsListedCompanyActivity target;

    /**
     * source is the view tree searched for each id. Each lookup needs the view to exist and to be
     * of the stated class. The quoted field name is the text Butter Knife puts in its error when
     * it does not.
     */
    public DrugsListedCompanyActivity_ViewBinding(DrugsListedCompanyActivity target, View source) {
        this.target = target;

        // Every lookup is required, so a layout without any one of these ids fails here, before
        // the activity uses its views.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvSelectYear = Utils.findRequiredViewAsType(source, R.id.tv_select_year, "field 'tvSelectYear'", BaseTextView.class);
        target.llSelectYear = Utils.findRequiredViewAsType(source, R.id.ll_select_year, "field 'llSelectYear'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", BaseTextView.class);
        target.llDataEmpty = Utils.findRequiredViewAsType(source, R.id.ll_data_empty, "field 'llDataEmpty'", LinearLayout.class);
        target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", SuperRecyclerView.class);
        target.ivData1 = Utils.findRequiredViewAsType(source, R.id.iv_data_1, "field 'ivData1'", ImageView.class);
        target.llData1 = Utils.findRequiredViewAsType(source, R.id.ll_data_1, "field 'llData1'", LinearLayout.class);
        target.ivData2 = Utils.findRequiredViewAsType(source, R.id.iv_data_2, "field 'ivData2'", ImageView.class);
        target.llData2 = Utils.findRequiredViewAsType(source, R.id.ll_data_2, "field 'llData2'", LinearLayout.class);
        target.ivData3 = Utils.findRequiredViewAsType(source, R.id.iv_data_3, "field 'ivData3'", ImageView.class);
        target.llData3 = Utils.findRequiredViewAsType(source, R.id.ll_data_3, "field 'llData3'", LinearLayout.class);
        target.ivData4 = Utils.findRequiredViewAsType(source, R.id.iv_data_4, "field 'ivData4'", ImageView.class);
        target.llData4 = Utils.findRequiredViewAsType(source, R.id.ll_data_4, "field 'llData4'", LinearLayout.class);
        target.ivData5 = Utils.findRequiredViewAsType(source, R.id.iv_data_5, "field 'ivData5'", ImageView.class);
        target.llData5 = Utils.findRequiredViewAsType(source, R.id.ll_data_5, "field 'llData5'", LinearLayout.class);
        target.ivData6 = Utils.findRequiredViewAsType(source, R.id.iv_data_6, "field 'ivData6'", ImageView.class);
        target.llData6 = Utils.findRequiredViewAsType(source, R.id.ll_data_6, "field 'llData6'", LinearLayout.class);
        target.ivData7 = Utils.findRequiredViewAsType(source, R.id.iv_data_7, "field 'ivData7'", ImageView.class);
        target.llData7 = Utils.findRequiredViewAsType(source, R.id.ll_data_7, "field 'llData7'", LinearLayout.class);
        target.ivData8 = Utils.findRequiredViewAsType(source, R.id.iv_data_8, "field 'ivData8'", ImageView.class);
        target.llData8 = Utils.findRequiredViewAsType(source, R.id.ll_data_8, "field 'llData8'", LinearLayout.class);
        target.ivData9 = Utils.findRequiredViewAsType(source, R.id.iv_data_9, "field 'ivData9'", ImageView.class);
        target.llData9 = Utils.findRequiredViewAsType(source, R.id.ll_data_9, "field 'llData9'", LinearLayout.class);
        target.recyclerViewValue = Utils.findRequiredViewAsType(source, R.id.recycler_view_value, "field 'recyclerViewValue'", SuperRecyclerView.class);
        target.scrollDataView = Utils.findRequiredViewAsType(source, R.id.scroll_data_view, "field 'scrollDataView'", NestedScrollView.class);
        target.horizontalScrollTitle = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_title, "field 'horizontalScrollTitle'", ObservableHorizontalScrollView.class);
        target.horizontalScrollValue = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_value, "field 'horizontalScrollValue'", ObservableHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        DrugsListedCompanyActivity target = this.target;
        // A second unbind call throws instead of doing nothing, because the target was already
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call fails at the check above.
        this.target = null;

        // Every field the constructor assigned is set back to null, so the binding keeps no view
        // references. Any activity code that runs after this point and reads these fields gets
        // null.
        target.titleBar = null;
        target.tvSelectYear = null;
        target.llSelectYear = null;
        target.ivSelect = null;
        target.tvSelect = null;
        target.llDataEmpty = null;
        target.recyclerViewTitle = null;
        target.ivData1 = null;
        target.llData1 = null;
        target.ivData2 = null;
        target.llData2 = null;
        target.ivData3 = null;
        target.llData3 = null;
        target.ivData4 = null;
        target.llData4 = null;
        target.ivData5 = null;
        target.llData5 = null;
        target.ivData6 = null;
        target.llData6 = null;
        target.ivData7 = null;
        target.llData7 = null;
        target.ivData8 = null;
        target.llData8 = null;
        target.ivData9 = null;
        target.llData9 = null;
        target.recyclerViewValue = null;
        target.scrollDataView = null;
        target.horizontalScrollTitle = null;
        target.horizontalScrollValue = null;
    }
}
