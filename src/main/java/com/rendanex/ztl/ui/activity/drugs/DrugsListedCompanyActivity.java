/*
 * Shows a table of listed companies for one reporting period, in a fixed header column and a value
 * area that both scroll sideways. Startup asks the presenter for the list of periods. When it
 * arrives through showDrugTags, the first period is picked and loadData requests the rows, which
 * come back through showListedCompanies. The period picker, the select toggle and the nine
 * sortable column headers all change shared fields (selectedYear, selected, sortColumn,
 * sortStates) and then call loadData again. Both adapters read the same companies list.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugListedCompany;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugTitleAdapter;
import app.ui.adapter.DrugListedValueAdapter;
import app.ui.callback.DrugListedCompanyView;
import app.util.StatusBarUtils;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugsListedCompanyActivity extends BaseActivity implements DrugListedCompanyView, ObservableHorizontalScrollView.ScrollViewListener {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_select_year)
    public BaseTextView tvSelectYear;
    @BindView(R.id.ll_select_year)
    public LinearLayout llSelectYear;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_select)
    public BaseTextView tvSelect;
    @BindView(R.id.ll_data_empty)
    public LinearLayout llDataEmpty;

    @BindView(R.id.recycler_view_title)
    public SuperRecyclerView recyclerViewTitle;

    @BindView(R.id.iv_data_1)
    public ImageView ivData1;
    @BindView(R.id.ll_data_1)
    public LinearLayout llData1;
    @BindView(R.id.iv_data_2)
    public ImageView ivData2;
    @BindView(R.id.ll_data_2)
    public LinearLayout llData2;
    @BindView(R.id.iv_data_3)
    public ImageView ivData3;
    @BindView(R.id.ll_data_3)
    public LinearLayout llData3;
    @BindView(R.id.iv_data_4)
    public ImageView ivData4;
    @BindView(R.id.ll_data_4)
    public LinearLayout llData4;
    @BindView(R.id.iv_data_5)
    public ImageView ivData5;
    @BindView(R.id.ll_data_5)
    public LinearLayout llData5;
    @BindView(R.id.iv_data_6)
    public ImageView ivData6;
    @BindView(R.id.ll_data_6)
    public LinearLayout llData6;
    @BindView(R.id.iv_data_7)
    public ImageView ivData7;
    @BindView(R.id.ll_data_7)
    public LinearLayout llData7;
    @BindView(R.id.iv_data_8)
    public ImageView ivData8;
    @BindView(R.id.ll_data_8)
    public LinearLayout llData8;
    @BindView(R.id.iv_data_9)
    public ImageView ivData9;
    @BindView(R.id.ll_data_9)
    public LinearLayout llData9;
    @BindView(R.id.recycler_view_value)
    public SuperRecyclerView recyclerViewValue;
    @BindView(R.id.scroll_data_view)
    public NestedScrollView scrollDataView;
    @BindView(R.id.horizontal_scroll_title)
    public ObservableHorizontalScrollView horizontalScrollTitle;
    @BindView(R.id.horizontal_scroll_value)
    public ObservableHorizontalScrollView horizontalScrollValue;


    /**
     * Built in initView, which runs before initData, so every call in initData and later can use
     * it.
     */
    public DrugPresenter presenter;

    /**
     * Null until the first showDrugTags callback, so the period-row click handler checks for null
     * before using it.
     */
    public List<String> years;
    /**
     * Stays empty until a period list with at least one entry has arrived. toggleSelect and
     * toggleSort only request data once this holds a value.
     */
    public String selectedYear = "";
    public VoteDialog<String> yearPicker;
    /**
     * Picks the "types" filter in loadData: true sends "5", false sends "1,2,3,4".
     */
    public boolean selected = false;

    public DrugTitleAdapter titleAdapter;
    public DrugListedValueAdapter valueAdapter;
    /**
     * The same list object is handed to both adapters. showListedCompanies refills it in place, so
     * row positions match in the header and the values.
     */
    public List<DrugListedCompany> companies;

    /**
     * One-based column number, sent as "sortType". Its state is read from sortStates at index
     * sortColumn - 1. It starts at 1 with that column unsorted, so the first load sends no sort
     * parameters.
     */
    public int sortColumn = 1;
    // Sort state per column: 0 unsorted, -1 ascending, 1 descending
    public List<Integer> sortStates;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_listed_company;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("上市企业数据");

        ClickImageView leftImageView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftImageView);
        leftImageView.setOnClickListener(new DebounceClickListener(v -> close()));

        // Must run before any callback, because showListedCompanies writes into the companies list
        // created here.
        initAdapters();

        // Built before the period request goes out, because showDrugTags calls setPicker on the
        // dialog.
        initYearPicker();

        ivSelect.setOnClickListener(new DebounceClickListener(v -> toggleSelect()));
        tvSelect.setOnClickListener(new DebounceClickListener(v -> toggleSelect()));

        // Opens only with more than one year: with one there is nothing to choose between.
        llSelectYear.setOnClickListener(new DebounceClickListener(v -> {
            if (years != null && years.size() > 1) {
                yearPicker.show();
            }
        }));

        horizontalScrollTitle.setScrollViewListener(this);
        horizontalScrollValue.setScrollViewListener(this);

        // Must exist before any header click or loadData call, since both index into it.
        sortStates = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            sortStates.add(0);
        }

        // Headers do not map to columns in order. This first header controls column 6, so it reads
        // and writes sortStates index 5. toggleSort resets all nine icons first, then this block
        // sets only the clicked icon from the new state.
        llData1.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 6;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData1.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData1.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData1.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData2.setOnClickListener(new DebounceClickListener(v -> {
            // The second header controls column 1, which is also the default sortColumn.
            sortColumn = 1;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData2.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData2.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData2.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData3.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 7;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData3.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData3.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData3.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData4.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 5;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData4.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData4.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData4.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData5.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 4;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData5.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData5.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData5.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData6.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 3;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData6.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData6.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData6.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData7.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 2;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData7.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData7.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData7.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData8.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 8;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData8.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData8.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData8.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));

        llData9.setOnClickListener(new DebounceClickListener(v -> {
            sortColumn = 9;
            toggleSort(sortColumn);
            if (sortStates.get(sortColumn - 1) == 0) {
                ivData9.setImageResource(R.drawable.icon_drugs_sort_no);
            } else if (sortStates.get(sortColumn - 1) == -1) {
                ivData9.setImageResource(R.drawable.icon_drugs_sort_up);
            } else if (sortStates.get(sortColumn - 1) == 1) {
                ivData9.setImageResource(R.drawable.icon_drugs_sort_down);
            }
        }));


        // Sent last, so the reply finds the adapters, picker and sort state already set up.
        presenter.listListedCompanyNames(this);

    }

    public final void initAdapters() {
        // All nine sort icons are shown from the start. Their images are set later by toggleSort
        // and the click handlers.
        ivData1.setVisibility(View.VISIBLE);
        ivData2.setVisibility(View.VISIBLE);
        ivData3.setVisibility(View.VISIBLE);
        ivData4.setVisibility(View.VISIBLE);
        ivData5.setVisibility(View.VISIBLE);
        ivData6.setVisibility(View.VISIBLE);
        ivData7.setVisibility(View.VISIBLE);
        ivData8.setVisibility(View.VISIBLE);
        ivData9.setVisibility(View.VISIBLE);
        companies = new ArrayList<>();

        titleAdapter = new DrugTitleAdapter(getContext());
        recyclerViewTitle.setAdapter(titleAdapter);
        titleAdapter.setData(companies);

        valueAdapter = new DrugListedValueAdapter(getContext());
        recyclerViewValue.setAdapter(valueAdapter);
        valueAdapter.setData(companies);

        // The position indexes the shared companies list. The company's project name goes out as
        // "companyName" and its project code as "projectCode".
        titleAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), DrugsActivity.class);
            intent.putExtra("companyName", companies.get(position).getProjectName());
            intent.putExtra("projectCode", companies.get(position).getProjectCode());
            startIntentWithAnim(intent);
        });
    }

    public final void initYearPicker() {
        // options1 is the index of the chosen row in years, the same list given to setPicker. The
        // current select flag and sort state carry over into the new load.
        VoteDialogBuilder builder = new VoteDialogBuilder(this, (options1, option2, options3, v) -> {
            selectedYear = years.get(options1);
            tvSelectYear.setText(selectedYear);
            loadData(selectedYear, selected);
        });
        builder.setTitleText("费用报告");
        yearPicker = builder.build();
    }

    public final void toggleSelect() {
        // Does nothing until a period is known. This keeps the checkbox icon and the request from
        // going out with an empty period.
        if (TextUtils.isEmpty(selectedYear)) {
            return;
        }
        selected = !selected;

        if (selected) {
            ivSelect.setImageResource(R.drawable.icon_select_rec);
        } else {
            ivSelect.setImageResource(R.drawable.icon_unselect_rec);
        }

        loadData(selectedYear, selected);
    }

    // Keeps the header row and the value rows scrolled together
    @Override
    public void onScrollChanged2(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == horizontalScrollTitle) {
            horizontalScrollValue.scrollTo(x, y);
        } else if (scrollView == horizontalScrollValue) {
            horizontalScrollTitle.scrollTo(x, y);
        }
    }

    public final void loadData(String feeReportPeriod, boolean selected) {
        Map<String, String> params = new HashMap<>();
        params.put("feeReportPeriod", feeReportPeriod);
        // "types" depends only on the select flag. No other field affects it.
        params.put("types", selected ? "5" : "1,2,3,4");

        // Sort parameters are sent only while the current column is sorted. For example, column 3
        // in state 1 adds ascDesc=desc and sortType=3. In state 0 both keys are left out.
        if (sortStates.get(sortColumn - 1) == 1) {
            params.put("ascDesc", "desc");
            params.put("sortType", sortColumn + "");
        } else if (sortStates.get(sortColumn - 1) == -1) {
            params.put("ascDesc", "asc");
            params.put("sortType", sortColumn + "");
        }
        presenter.listListedCompanies(params, this);
    }

    @Override
    public void showDrugTags(List<String> tags) {
        // The list is stored before the size check, so a later click on the period row sees it.
        // With one entry the picker stays closed.
        this.years = tags;
        // A list of at least one tag selects the first entry as the period and starts a load.
        // With none, selectedYear stays empty and nothing is requested.
        if (years.size() > 0) {
            selectedYear = years.get(0);
            tvSelectYear.setText(selectedYear);
            // The picker gets its rows only here, so it is never filled from an empty list.
            yearPicker.setPicker(this.years);
            loadData(selectedYear, selected);
        }
    }

    @Override
    public void showListedCompanies(List<DrugListedCompany> vos) {
        // Refills the existing list rather than swapping in the new one, so both adapters keep
        // working on the list they were given.
        companies.clear();
        companies.addAll(vos);
        titleAdapter.notifyDataSetChanged();
        valueAdapter.notifyDataSetChanged();

        // An empty result hides the scrolling table and shows the empty-data layout instead. Any
        // rows switch them back.
        if (companies.size() < 1) {
            llDataEmpty.setVisibility(View.VISIBLE);
            scrollDataView.setVisibility(View.GONE);
        } else {
            llDataEmpty.setVisibility(View.GONE);
            scrollDataView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * sort is a one-based column number. The clicked column moves one step through the cycle and
     * all other columns go back to 0.
     */
    public final void toggleSort(int sort) {
        ivData1.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData2.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData3.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData4.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData5.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData6.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData7.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData8.setImageResource(R.drawable.icon_drugs_sort_no);
        ivData9.setImageResource(R.drawable.icon_drugs_sort_no);

        // The clicked column cycles 0 → -1 → 1 → 0. For example, clicking column 6 twice gives
        // states -1 then 1 at index 5, so loadData sends asc and then desc. Clicking it a third
        // time clears the sort.
        for (int i = 0; i < sortStates.size(); i++) {
            if (i == sort - 1) {
                if (sortStates.get(i) == 0) {
                    sortStates.set(i, -1);
                } else if (sortStates.get(i) == -1) {
                    sortStates.set(i, 1);
                } else if (sortStates.get(i) == 1) {
                    sortStates.set(i, 0);
                }
            } else {
                sortStates.set(i, 0);
            }
        }
        // Before any period has arrived, the new sort state is only stored. It is used by the
        // first load that showDrugTags starts.
        if (!TextUtils.isEmpty(selectedYear)) {
            loadData(selectedYear, selected);
        }
    }
}
