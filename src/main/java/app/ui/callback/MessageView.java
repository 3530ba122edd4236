/*
 * Extends BaseView with four callbacks: MsgAll items arrive as a plain list, MessageSys and MsgOne
 * items each arrive inside a Page, and an error message arrives as a String.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface MessageView extends BaseView {
    void showAllMessages(List<MsgAll> dataList);

    void showSysMessages(Page<List<MessageSys>> data);

    void showOneMessages(Page<List<MsgOne>> data);

    void showMessageError(String errorMsg);
}
