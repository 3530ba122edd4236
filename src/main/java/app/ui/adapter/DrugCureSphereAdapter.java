/*
 * Shows project names in a list. When a search keyword is set, the name is rendered as HTML with
 * the keyword highlighted. One keyword is shared by all rows, so setKeyword affects every later
 * bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCureSphereProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;
import androidx.core.text.HtmlCompat;

public class DrugCureSphereAdapter extends BaseRecyclerAdapter<DrugCureSphereProject> {

    /**
     * A null or empty value turns highlighting off. Setting it does not rebind rows that are
     * already on screen.
     */
    public String keyword;

    public DrugCureSphereAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_line_schedule_add;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        DrugCureSphereProject row = getItem(position);
        String sourceText = row.getProjectName();
        // Highlighting needs both a keyword and a name. Every exact, case-sensitive match is
        // wrapped in a red font tag before the markup goes to HtmlCompat.fromHtml.
        if(!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(sourceText)){
            // 关键字标红
            sourceText = TextFormatUtils.highlight(sourceText, this.keyword, "#D0021B");
            tvName.setText(HtmlCompat.fromHtml(sourceText, 0));
        } else {
            // This is the plain-text path, taken when the keyword or the name is empty. The raw
            // name is set, so no HTML parsing happens.
            tvName.setText(row.getProjectName());
        }

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
