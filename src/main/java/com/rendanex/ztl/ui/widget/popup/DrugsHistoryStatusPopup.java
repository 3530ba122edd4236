/*
 * Lists a status history in a centred popup. The constructor builds one adapter and a vertical
 * list bound to it. setData gives that adapter a new list and redraws the rows, and showPopup
 * opens the popup. Because the adapter is bound at construction, setData works before or after the
 * popup is shown.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.HistoryStatusList;

import java.util.List;

import app.ui.adapter.DrugsHistoryStatusAdapter;
import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred list of a drug registration's status history (DrugsHistoryStatusAdapter rows, the
 * last one highlighted), closed by iv_close or a touch outside.
 */
public class DrugsHistoryStatusPopup extends BasePopupWindow {

    public DrugsHistoryStatusAdapter adapter;

    public DrugsHistoryStatusPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // This is the only adapter instance; each setData call refills it instead of replacing it.
        adapter = new DrugsHistoryStatusAdapter(context);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(new DebounceClickListener(view -> dismiss()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_drugs_history_status);
    }

    public void setData(List<HistoryStatusList> statusList) {
        adapter.setData(statusList);
        // The full refresh rebinds every row after the list is replaced, whatever the old and new
        // sizes are.
        adapter.notifyDataSetChanged();
    }

    public void showPopup() {
        showPopupWindow();
    }
}
