/*
 * Callbacks for game download data: iOS data arrives as one GameIOSDownload object, while Android
 * downloads and download income history each arrive as unpaged lists.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.GameAndroidDownload;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;
import com.rendanex.ztl.vo.GameIOSDownload;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 游戏下载视图
 *
 */
public interface GameDownloadView extends BaseView {

    void showIosDownload(GameIOSDownload iosDownload);

    void showAndroidDownloads(List<GameAndroidDownload> androidDownloads);

    void showDownloadIncome(List<GameDownloadIncomeHistory> incomes);

}
