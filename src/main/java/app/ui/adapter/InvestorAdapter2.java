/*
 * Renders a mixed list of investor people and investment institutions in one layout, choosing the
 * content for each row from the item's type: 0 uses the investor with a personal photo, 1 uses the
 * institution with its logo. When keyword is non-empty, matching parts of the displayed name are
 * highlighted through TextFormatUtils and the result is parsed as HTML. setKeyword only stores the
 * new term, so rows change when they are next rebound.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.Investor;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class InvestorAdapter2 extends BaseRecyclerAdapter<Invest> {

    /**
     * Search term to highlight in names; highlighting runs only when it is non-empty.
     */
    public String keyword = "";

    public InvestorAdapter2(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        int type = getItem(position).getType();
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvJob = holder.findView(R.id.tv_job);
        TextView tvDesc = holder.findView(R.id.tv_desc);
        TextView tvTag = holder.findView(R.id.tv_tag);
        ShapeImageView ivHead = holder.findView(R.id.iv_head);
        // Both avatar views are hidden first and only the one for this row's type is shown, so a
        // recycled row never shows the other type's image; a type other than 0 or 1 leaves both
        // hidden.
        ivHead.setVisibility(View.INVISIBLE);
        ShapeImageView ivHead2 = holder.findView(R.id.iv_head2);
        ivHead2.setVisibility(View.INVISIBLE);
        if (type == 0) {
            ivHead.setVisibility(View.VISIBLE);
            Investor investor = getItem(position).getInvestor();
            if (investor == null) {
                // A missing investor is replaced by a blank Investor so the getters below can
                // still be called.
                investor = new Investor();
            }
            ImageLoader.loadImage(getContext(), investor.getProfilePhotoUrl(), ivHead);
            String realname = investor.getRealname();
            if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(realname)) {
                // Every case-sensitive occurrence is wrapped in a red font tag, e.g. keyword "ab"
                // in "abc" gives <font color="#FF3334">ab</font>c. The rest of the name is escaped.
                realname = TextFormatUtils.highlight(realname, keyword, "#FF3334");
                tvName.setText(HtmlCompat.fromHtml(realname, Html.FROM_HTML_MODE_LEGACY));
            } else {
                // Without a keyword, or with an empty name, the raw name is shown with no HTML
                // parsing.
                tvName.setText(investor.getRealname());
            }
            if (TextUtils.isEmpty(investor.getInvestmentPosition())) {
                tvJob.setVisibility(View.GONE);
            } else {
                tvJob.setText(investor.getInvestmentPosition());
                tvJob.setVisibility(View.VISIBLE);
            }
            // Comma-separated fields are reformatted for display, e.g. categories "A,B" become
            // "投资领域：A、B" and rounds "A,B" become "A | B"; a null category shows "投资领域：暂无" and a
            // null round clears the tag.
            tvDesc.setText(investor.getInvestCategory() != null ? "投资领域：" + investor.getInvestCategory().replace(",", "、") : "投资领域：暂无");
            if (investor.getInvestTurn() == null) {
                tvTag.setText("");
            } else {
                tvTag.setText(investor.getInvestTurn().replace(",", " | "));
            }
        } else if (type == 1) {
            ivHead2.setVisibility(View.VISIBLE);
            Investment investment = getItem(position).getInvestment();
            if (investment == null) {
                investment = new Investment();
            }
            ImageLoader.loadDefaultImage(getContext(), investment.getCompanyLogoUrl(), ivHead2);
            String companyName = investment.getCompanyName();
            if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(companyName)) {
                companyName = TextFormatUtils.highlight(companyName, keyword, "#FF3334");
                tvName.setText(HtmlCompat.fromHtml(companyName, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvName.setText(investment.getCompanyName());
            }
            // Institutions have no job line, and the tag shows the member count, e.g. 12 gives
            // "12位投资人".
            tvJob.setVisibility(View.GONE);
            tvDesc.setText(investment.getCompanyDescription());
            tvTag.setText(investment.getMemberCount() + "位投资人");
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_tab_investor;
    }

}
