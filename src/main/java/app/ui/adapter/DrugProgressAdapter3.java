/*
 * Lists drug progress entries (acceptance number, drug name, state) in item_outer_panel rows. A
 * tap on the acceptance number opens one of three drug detail screens. The click handler is
 * wrapped in DebounceClickListener. It picks the target activity from the entry's clinic-testing
 * and market flags, then passes the matching id as an Intent extra.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsClinicalActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsMarketInfoActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsRegistrationInfoActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugProgressList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugProgressAdapter3 extends BaseRecyclerAdapter<DrugProgressList> {
    public DrugProgressAdapter3(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_outer_panel;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

        BaseTextView tvCode = holder.findView(R.id.tv_code);
        BaseTextView tvContent = holder.findView(R.id.tv_content);
        BaseTextView tvStatus = holder.findView(R.id.tv_status);

        DrugProgressList data = getItem(position);
        tvCode.setText(data.getAcceptanceNumber());
        tvContent.setText(data.getDrugName());
        tvStatus.setText(data.getDrugState());

        // The lambda captures this row's data, so each rebind replaces the listener with one for
        // the current item.
        tvCode.setOnClickListener(new DebounceClickListener(v->{
            Intent intent;
            // 有临床试验时跳转临床详情
            if(data.getClinicTestingFlag() == 1){
                intent = new Intent(getContext(), DrugsClinicalActivity.class);
                intent.putExtra("clinicTestId", data.getClinicTestId());
                intent.putExtra("name","");
            }else {
                // 未获得上市许可时跳转注册受理信息，否则跳转上市信息
                if(data.getMarketFlag() != 1) {
                    intent = new Intent(getContext(), DrugsRegistrationInfoActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("name", data.getAcceptanceNumber());
                }else {
                    intent = new Intent(getContext(), DrugsMarketInfoActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("name","");
                }
            }
            getContext().startActivity(intent);
        }));
    }
}
