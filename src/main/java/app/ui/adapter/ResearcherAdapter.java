/*
 * Lists research staff as contact cards, with every field passed through
 * TextFormatUtils.emptyToDash before display. The card width depends on how many researchers there
 * are: several are laid out at a fixed width from the qb_px_500 dimension with dividers between
 * them, while a lone card stretches to the parent's full width.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ResearcherList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class ResearcherAdapter extends BaseRecyclerAdapter<ResearcherList> {

    public ResearcherAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView mTvName = holder.findView(R.id.tv_name);
        BaseTextView mTvProfessor = holder.findView(R.id.tv_professor);
        BaseTextView mTvPosition = holder.findView(R.id.tv_position);
        BaseTextView mTvPhone = holder.findView(R.id.tv_phone);
        BaseTextView mTvEmail = holder.findView(R.id.tv_email);
        BaseTextView mTvMailAddress = holder.findView(R.id.tv_mail_address);
        BaseTextView mTvMailCode = holder.findView(R.id.tv_mail_code);
        BaseTextView mTvWork = holder.findView(R.id.tv_work);
        LinearLayout mLlRoot = holder.findView(R.id.ll_root);
        View mLine = holder.findView(R.id.line);

        // size is the full item count, so adding or removing researchers changes the width of
        // every card once the cards are rebound.
        int size = getItemCount();
        ViewGroup.LayoutParams params = mLlRoot.getLayoutParams();
        if (size > 1) {
            // getDimension returns a float in pixels, truncated to int here.
            params.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_500);
            // The divider shows on every card but the last, e.g. with three cards positions 0 and
            // 1 show it and position 2 hides it.
            mLine.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1) {
                mLine.setVisibility(View.GONE);
            }
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mLine.setVisibility(View.GONE);
        }
        ResearcherList researchList = getItem(position);
        mTvName.setText(TextFormatUtils.emptyToDash(researchList.getName()));
        mTvProfessor.setText(TextFormatUtils.emptyToDash(researchList.getDegree()));
        mTvPosition.setText(TextFormatUtils.emptyToDash(researchList.getPosition()));
        mTvPhone.setText(TextFormatUtils.emptyToDash(researchList.getTelephone()));
        mTvEmail.setText(TextFormatUtils.emptyToDash(researchList.getEmail()));
        mTvMailAddress.setText(TextFormatUtils.emptyToDash(researchList.getAddress()));
        mTvMailCode.setText(TextFormatUtils.emptyToDash(researchList.getPostCode()));
        mTvWork.setText(TextFormatUtils.emptyToDash(researchList.getWorkUnit()));


    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_researcher;
    }


}
