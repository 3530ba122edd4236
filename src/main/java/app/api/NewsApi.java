/*
 * Fetches news banners, details, comments, flash news, normal news, policies and research reports,
 * and hands each result to its view callback. Flash news is post-processed: each item gets a
 * showDate flag by comparing its publish day with the previous item's. The first item is compared
 * with a caller-supplied startDate instead. The other loaders pass the server payload through
 * unchanged. newsService must be created by init() first.
 */
package app.api;

import android.text.TextUtils;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.NewsBanner;
import com.rendanex.ztl.vo.NewsComment;
import com.rendanex.ztl.vo.NewsDetail;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;
import com.rendanex.ztl.vo.ResearchReportList;

import app.ui.callback.NewsBannerView;
import app.ui.callback.NewsDetailView;
import app.ui.callback.TabIndexView;
import app.ui.callback.NewsHotView;
import app.ui.callback.NormalNewsView;
import app.ui.callback.PolicyListView;
import app.ui.callback.ResearchReportListView;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * News, flash, policy and report calls go through NewsApi, which init() creates.
 */
public class NewsApi extends BaseRepository {
    /**
     * Null until init() runs.
     */
    public app.api2.NewsApi newsService;

    @Override
    public void init() {
        newsService = createService(app.api2.NewsApi.class);
    }

    public void loadNewsBanners(NewsBannerView view) {
        subscribeRequest(view, newsService.getNewsBanners(),
                new ResponseSubscriber<JsonResponse<List<NewsBanner>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<NewsBanner>> data) {
                        view.showNewsBanners(data.getData());
                    }
                });
    }

    public void loadNewsDetail(String id, NewsDetailView view) {
        subscribeRequest(view, newsService.getNewsDetail(id),
                new ResponseSubscriber<JsonResponse<NewsDetail>>(view, false) {
                    @Override
                    public void onData(JsonResponse<NewsDetail> data) {
                        view.showNewsDetail(data.getData());
                    }
                });
    }

    /**
     * Returns without a request or callback when the id is null or empty. Otherwise the count from
     * getUnreadNewsFlashCount is unboxed and passed to showTabIndex.
     */
    public void loadCommentCount(String userAccountId, TabIndexView view) {
        if (TextUtils.isEmpty(userAccountId)) return;

        subscribeRequest(view, newsService.getUnreadNewsFlashCount(userAccountId),
                new ResponseSubscriber<JsonResponse<Integer>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Integer> data) {
                        view.showTabIndex(data.getData().intValue());
                    }
                });
    }

    /**
     * Posts params as JSON to addNewsComment; on success the view is given a collect state of
     * true.
     */
    public void likeNews(Map<String, String> params, NewsDetailView view) {
        subscribeRequest(view, newsService.addNewsComment(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showCollectState(true);
                    }
                });
    }

    /**
     * Shortcut that always passes true as showLoading.
     */
    public void loadHotNews(Map<String, String> params, NewsHotView view, long startDate) {
        loadHotNewsWithDates(params, view, startDate, true);
    }

    /**
     * startDate is epoch milliseconds, wrapped in java.util.Date for the day comparison;
     * showLoading is forwarded to ResponseSubscriber.
     */
    public void loadHotNewsWithDates(Map<String, String> params, NewsHotView view, long startDate, boolean showLoading) {
        subscribeRequest(view, newsService.getNewsFlashes(params),
                new ResponseSubscriber<JsonResponse<Page<List<NewsHot>>>>(view, showLoading) {
                    @Override
                    public void onData(JsonResponse<Page<List<NewsHot>>> data) {
                        List<NewsHot> newsHots = data.getData().getList();
                        // A date header is shown whenever the day differs from the previous item (or from startDate for the first)
                        for (int i = 0; i < newsHots.size(); i++) {
                            // Example: with startDate on day 1 and items published on day 1, day 1
                            // and day 2, the flags are false, false, true. An empty list sets no
                            // flags, and the Page is still shown.
                            if (i == 0) {
                                if (!DateUtils.isSameDay(new Date(startDate), new Date(newsHots.get(i).getPublishDate()))) {
                                    newsHots.get(i).setShowDate(true);
                                } else {
                                    newsHots.get(i).setShowDate(false);
                                }
                            } else {
                                if (!DateUtils.isSameDay(new Date(newsHots.get(i - 1).getPublishDate()), new Date(newsHots.get(i).getPublishDate()))) {
                                    newsHots.get(i).setShowDate(true);
                                } else {
                                    newsHots.get(i).setShowDate(false);
                                }
                            }
                        }
                        // The flags are set on the items inside data's own page, so the view
                        // receives that same Page now carrying them.
                        view.showHotNews((data.getData()));
                    }
                });
    }

    /**
     * Uses the one-argument subscriber, whereas the policy and report loaders take showLoading
     * from the caller.
     */
    public void loadNormalNews(Map<String, String> params, NormalNewsView view) {
        subscribeRequest(view, newsService.getNewsList(params),
                new ResponseSubscriber<JsonResponse<Page<List<NewsNormal>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<NewsNormal>>> data) {
                        view.showNormalNews(data.getData());
                    }
                });
    }

    public void loadPolicies(Map<String, String> params, PolicyListView view, boolean showLoading) {
        subscribeRequest(view, newsService.getPolicyList(params),
                new ResponseSubscriber<JsonResponse<Page<List<PolicyList>>>>(view, showLoading) {
                    @Override
                    public void onData(JsonResponse<Page<List<PolicyList>>> data) {
                        view.showPolicies(data.getData());
                    }
                });
    }

    public void loadResearchReports(Map<String, String> params, ResearchReportListView view, boolean showLoading){
        subscribeRequest(view, newsService.getResearchReports(params),
                new ResponseSubscriber<JsonResponse<Page<List<ResearchReportList>>>>(view, showLoading) {
                    @Override
                    public void onData(JsonResponse<Page<List<ResearchReportList>>> data) {
                        view.showResearchReports(data.getData());
                    }
                });
    }

    /**
     * Comments use subscriber flag false, and the Page is passed through as is.
     */
    public void loadNewsComments(Map<String, String> params, NewsDetailView view) {
        subscribeRequest(view, newsService.getNewsComments(params),
                new ResponseSubscriber<JsonResponse<Page<List<NewsComment>>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Page<List<NewsComment>>> data) {
                        view.showNewsComments(data.getData());
                    }
                });
    }
}
