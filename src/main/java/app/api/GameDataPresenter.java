/*
 * Fetches game data through a GameApi service and hands each result to a view callback. The data
 * covers rankings, advertising figures per platform and channel, game, developer and
 * listed-company details, download, income and score figures, comments and version info. Each load
 * method pairs one GameApi call with a ResponseSubscriber bound to the same view and gives both to
 * subscribeRequest, which is inherited from BaseRepository. The subscriber's onData passes
 * response.getData() to a matching show method. gameApi is assigned in init, so init has to run
 * before any load method. Only the two thirty-day history loaders and the comments loader reshape
 * the data before handing it on.
 */
package app.api;

import com.rendanex.ztl.vo.GameAndroidDownload;
import com.rendanex.ztl.vo.GameAndroidScore;
import com.rendanex.ztl.vo.GameBasicInfo;
import com.rendanex.ztl.vo.GameBasicStock;
import com.rendanex.ztl.vo.GameChannelData;
import com.rendanex.ztl.vo.GameComment;
import com.rendanex.ztl.vo.GameCompany;
import com.rendanex.ztl.vo.GameCompanyGame;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;
import com.rendanex.ztl.vo.GameIOSDownload;
import com.rendanex.ztl.vo.GameIOSIncome;
import com.rendanex.ztl.vo.GameIOSScore;
import com.rendanex.ztl.vo.GameListedCompany;
import com.rendanex.ztl.vo.GameListedCompanyGame;
import com.rendanex.ztl.vo.GameListedCompanyInfo;
import com.rendanex.ztl.vo.GamePlatformData;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.GameStockCompany;
import com.rendanex.ztl.vo.GameVersionInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import app.api2.GameApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.GameBasicView;
import app.ui.callback.GameChannelView;
import app.ui.callback.GameCompanyView;
import app.ui.callback.GameDetailView;
import app.ui.callback.GameDownloadView;
import app.ui.callback.GameIncomeView;
import app.ui.callback.GameListedCompanyView;
import app.ui.callback.GameListedCompaniesView;
import app.ui.callback.GameRankListView;
import app.ui.callback.GameRankPagedView;
import app.ui.callback.GameRankSummaryView;
import app.ui.callback.GameRankView;
import app.util.DateUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GameDataPresenter extends BaseRepository {

    /**
     * Service built by createService in init. It stays null until init has run, and every load
     * method dereferences it when building its request.
     */
    public GameApi gameApi;

    @Override
    public void init() {
        this.gameApi = createService(GameApi.class);
    }

    public void loadTopRanks(final GameRankListView view) {
        // Every loader below has this shape: the GameApi call builds the request, and
        // subscribeRequest gets the view, that request and a subscriber constructed with the same
        // view. The subscriber's onData receives the whole JsonResponse, but only getData()
        // reaches the view.
        subscribeRequest(view, gameApi.getNewStarRank(), new ResponseSubscriber<JsonResponse<List<GameRank>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameRank>> response) {
                view.showGameRankList(response.getData());
            }
        });
    }

    public void loadRankList(final GameRankSummaryView view) {
        // Same flow as loadTopRanks with a different endpoint. The list goes to showGameRankItems
        // on a GameRankSummaryView rather than to showGameRankList.
        subscribeRequest(view, gameApi.getTransactionRank(), new ResponseSubscriber<JsonResponse<List<GameRank>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameRank>> response) {
                view.showGameRankItems(response.getData());
            }
        });
    }

    /**
     * days is final so the anonymous subscriber can capture it. It goes into the request and,
     * unchanged, into showGamePlatforms, so the view gets the span it asked for alongside the
     * list.
     */
    public void loadPlatformData(String gameId, final int days, final GameChannelView view) {
        subscribeRequest(view, gameApi.getAdvertiseOverview(gameId, days), new ResponseSubscriber<JsonResponse<List<GamePlatformData>>>(view) {
            @Override
            public void onData(JsonResponse<List<GamePlatformData>> response) {
                view.showGamePlatforms(days, response.getData());
            }
        });
    }

    public void loadChannelData(String gameId, final GameChannelView view) {
        // The count argument is fixed at 30 here, while loadPlatformData takes its count from the
        // caller.
        subscribeRequest(view, gameApi.getAdvertiseHistory(gameId, 30), new ResponseSubscriber<JsonResponse<List<GameChannelData>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameChannelData>> response) {
                view.showGameChannels(response.getData());
            }
        });
    }

    public void loadBasicInfo(String gameId, final GameBasicView view) {
        subscribeRequest(view, gameApi.getGameDetail(gameId), new ResponseSubscriber<JsonResponse<GameBasicInfo>>(view) {
            @Override
            public void onData(JsonResponse<GameBasicInfo> response) {
                view.showGameBasicInfo(response.getData());
            }
        });
    }

    public void loadCompany(String developerId, final GameCompanyView view) {
        subscribeRequest(view, gameApi.getDeveloperDetail(developerId), new ResponseSubscriber<JsonResponse<GameCompany>>(view) {
            @Override
            public void onData(JsonResponse<GameCompany> response) {
                view.showGameCompany(response.getData());
            }
        });
    }

    public void loadAndroidDownloads(String gameId, final GameDownloadView view) {
        subscribeRequest(view, gameApi.getAndroidDownloads(gameId), new ResponseSubscriber<JsonResponse<List<GameAndroidDownload>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameAndroidDownload>> response) {
                view.showAndroidDownloads(response.getData());
            }
        });
    }

    public void loadIosIncome(String gameId, final GameIncomeView view) {
        subscribeRequest(view, gameApi.getAppleIncome(gameId), new ResponseSubscriber<JsonResponse<GameIOSIncome>>(view) {
            @Override
            public void onData(JsonResponse<GameIOSIncome> response) {
                view.showIosIncome(response.getData());
            }
        });
    }

    /**
     * code is forwarded unchanged as the lookup key. loadListedCompanyGames feeds the same view
     * type with paged games.
     */
    public void loadListedCompanyInfo(String code, final GameListedCompanyView view) {
        subscribeRequest(view, gameApi.getListedCompanyDetail(code), new ResponseSubscriber<JsonResponse<GameListedCompanyInfo>>(view) {
            @Override
            public void onData(JsonResponse<GameListedCompanyInfo> response) {
                view.showListedCompany(response.getData());
            }
        });
    }

    public void loadAndroidScores(String gameId, final GameDetailView view) {
        subscribeRequest(view, gameApi.getAndroidScores(gameId), new ResponseSubscriber<JsonResponse<List<GameAndroidScore>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameAndroidScore>> response) {
                view.showAndroidScores(response.getData());
            }
        });
    }

    /**
     * params is passed straight to getDeveloperGames, so paging keys and values come from the
     * caller. The view gets the Page wrapper, not just its list.
     */
    public void loadCompanyGames(Map<String, String> params, final GameCompanyView view) {
        subscribeRequest(view, gameApi.getDeveloperGames(params), new ResponseSubscriber<JsonResponse<Page<List<GameCompanyGame>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameCompanyGame>>> response) {
                view.showGameCompanyGames(response.getData());
            }
        });
    }

    public void loadListedCompanyGames(Map<String, String> params, final GameListedCompanyView view) {
        subscribeRequest(view, gameApi.getListedCompanyGames(params), new ResponseSubscriber<JsonResponse<Page<List<GameListedCompanyGame>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameListedCompanyGame>>> response) {
                view.showListedCompanyGames(response.getData());
            }
        });
    }

    public void loadListedCompanies(Map<String, String> params, final GameListedCompaniesView view) {
        subscribeRequest(view, gameApi.getListedCompanies(params), new ResponseSubscriber<JsonResponse<Page<List<GameListedCompany>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameListedCompany>>> response) {
                view.showGameListedCompanies(response.getData());
            }
        });
    }

    public void loadRankPage(Map<String, String> params, final GameRankView view) {
        subscribeRequest(view, gameApi.getGameRank(params), new ResponseSubscriber<JsonResponse<Page<List<GameRank>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameRank>>> response) {
                view.showGameRankPage(response.getData());
            }
        });
    }

    /**
     * Uses searchGames rather than getGameRank but yields the same Page<List<GameRank>> type,
     * delivered to a GameRankPagedView.
     */
    public void loadPagedRanks(Map<String, String> params, final GameRankPagedView view) {
        subscribeRequest(view, gameApi.searchGames(params), new ResponseSubscriber<JsonResponse<Page<List<GameRank>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameRank>>> response) {
                view.showGameRankPaged(response.getData());
            }
        });
    }

    /**
     * Related stocks for one game go to the same GameBasicView that loadBasicInfo feeds, through a
     * separate show method.
     */
    public void loadStockBasics(String gameId,final GameBasicView view) {
        subscribeRequest(view, gameApi.getRelatedStocks(gameId), new ResponseSubscriber<JsonResponse<List<GameBasicStock>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameBasicStock>> response) {
                view.showGameBasicStocks(response.getData());
            }
        });
    }

    /**
     * getDeveloperStocks is keyed by gameId, not by the developerId that loadCompany takes,
     * although both feed a GameCompanyView.
     */
    public void loadStockCompanies(String gameId,final GameCompanyView view) {
        subscribeRequest(view, gameApi.getDeveloperStocks(gameId), new ResponseSubscriber<JsonResponse<List<GameStockCompany>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameStockCompany>> response) {
                view.showGameStockCompanies(response.getData());
            }
        });
    }

    public void loadIncomeHistory(String gameId,final GameDownloadView view) {
        // Uses the same fixed 30 as loadChannelData. Labels are written in place on the returned
        // objects before the list is handed on.
        subscribeRequest(view, gameApi.getDownloadHistory(gameId,30), new ResponseSubscriber<JsonResponse<List<GameDownloadIncomeHistory>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameDownloadIncomeHistory>> response) {
                // only every second entry gets a day label
                for (int i=0; i<response.getData().size();i++){
                    // date is read for every entry but only used on odd indices.
                    String date = response.getData().get(i).getMarkDate();
                    // Parity is taken in server order, before the reverse below. With four
                    // entries, indices 0 and 2 get an empty label. Indices 1 and 3 get the value
                    // DateUtils.toDayOfMonth returns for their mark date, followed by 日. After
                    // reversing, the view sees labeled, blank, labeled, blank. With five entries
                    // the reversed list starts with a blank one instead.
                    if (i%2==0)
                        response.getData().get(i).setMarkDateX("");
                    else
                        response.getData().get(i).setMarkDateX(DateUtils.toDayOfMonth(date)+"日");
                }
                // Reversal comes after labeling and works on the list returned by getData. The
                // view therefore receives that same list object in the opposite order.
                Collections.reverse(response.getData());
                view.showDownloadIncome(response.getData());
            }
        });
    }

    public void loadIosIncomeHistory(String gameId,final GameIncomeView view) {
        // Same labeling and reversal as loadIncomeHistory, applied to getIncomeHistory data. The
        // result goes to the showDownloadIncome method of a GameIncomeView.
        subscribeRequest(view, gameApi.getIncomeHistory(gameId,30), new ResponseSubscriber<JsonResponse<List<GameDownloadIncomeHistory>>>(view) {
            @Override
            public void onData(JsonResponse<List<GameDownloadIncomeHistory>> response) {
                // only every second entry gets a day label
                for (int i=0; i<response.getData().size();i++){
                    String date = response.getData().get(i).getMarkDate();
                    if (i%2==0)
                        response.getData().get(i).setMarkDateX("");
                    else
                        response.getData().get(i).setMarkDateX(DateUtils.toDayOfMonth(date)+"日");
                }
                Collections.reverse(response.getData());
                view.showDownloadIncome(response.getData());
            }
        });
    }

    public void loadComments(final String gameId, final GameDetailView view) {
        // Asks for one batch with arguments 1 and 100. Only the page's list reaches showComments,
        // dropping the Page wrapper, and nothing here requests a further batch.
        subscribeRequest(view, gameApi.getGameComments(gameId, 1, 100), new ResponseSubscriber<JsonResponse<Page<List<GameComment>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<GameComment>>> response) {
                view.showComments(response.getData().getList());
            }
        });
    }

    public void loadIosDownload(String gameId, final GameDownloadView view) {
        subscribeRequest(view, gameApi.getAppleDownload(gameId), new ResponseSubscriber<JsonResponse<GameIOSDownload>>(view) {
            @Override
            public void onData(JsonResponse<GameIOSDownload> response) {
                view.showIosDownload(response.getData());
            }
        });
    }

    public void loadIosScore(String gameId, final GameDetailView view) {
        subscribeRequest(view, gameApi.getAppleScore(gameId), new ResponseSubscriber<JsonResponse<GameIOSScore>>(view) {
            @Override
            public void onData(JsonResponse<GameIOSScore> response) {
                view.showIosScore(response.getData());
            }
        });
    }

    public void loadVersionInfo(String gameId, final GameDetailView view) {
        subscribeRequest(view, gameApi.getVersionInfo(gameId), new ResponseSubscriber<JsonResponse<GameVersionInfo>>(view) {
            @Override
            public void onData(JsonResponse<GameVersionInfo> response) {
                view.showVersionInfo(response.getData());
            }
        });
    }
}
