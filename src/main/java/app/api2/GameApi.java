/*
 * Declares the Retrofit endpoints for the game data screens: transaction and new-star rankings, a
 * filterable and searchable game rank, and per-game detail. The detail covers version info,
 * comments, iOS and Android downloads and scores, income, download and advertising history, and
 * related stocks. Further calls cover developers with their stocks and games, and listed game
 * companies with their games. Paged results come back as Page of a list and other results as bare
 * lists or single objects. All are wrapped in the shared JSON response and returned as RxJava
 * Observables.
 */
package app.api2;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Except for the comments, paged lists take their parameters through a query map, while
 * getGameComments takes page and limit as explicit int queries. The income, download and
 * advertising history calls take only a limit and return a plain list, so the result is capped
 * rather than paged. The iOS detail calls return one profile object, while their Android
 * counterparts return lists. Retrofit writes int parameters to the URL as decimal text, and
 * getAdvertiseOverview passes its type number straight through.
 */
public interface GameApi {
    //交易额排行
    @GET("game/transaction/rank")
    Observable<JsonResponse<List<GameRank>>> getTransactionRank();

    //新星榜
    @GET("game/bestsell/newstar")
    Observable<JsonResponse<List<GameRank>>> getNewStarRank();

    //上市公司列表
    @GET("game/company/stockinfo/list")
    Observable<JsonResponse<Page<List<GameListedCompany>>>> getListedCompanies(@QueryMap Map<String, String> params);

    //游戏排行
    @GET("game/rank")
    Observable<JsonResponse<Page<List<GameRank>>>> getGameRank(@QueryMap Map<String, String> params);

    //搜索游戏排行
    @GET("game/search")
    Observable<JsonResponse<Page<List<GameRank>>>> searchGames(@QueryMap Map<String, String> params);

    //游戏详情
    @GET("game/detail/{id}")
    Observable<JsonResponse<GameBasicInfo>> getGameDetail(@Path("id") String id);

    //版本信息
    @GET("game/detail/versioninfo/{gameId}")
    Observable<JsonResponse<GameVersionInfo>> getVersionInfo(@Path("gameId") String gameId);

    //评论列表
    @GET("game/detail/comment/list")
    Observable<JsonResponse<Page<List<GameComment>>>> getGameComments(@Query("gameId") String gameId, @Query("page") int page, @Query("limit") int limit);

    //开发商
    @GET("game/developer/detail/{id}")
    Observable<JsonResponse<GameCompany>> getDeveloperDetail(@Path("id") String id);

    //开发商股票
    @GET("game/developer/related/stock/list")
    Observable<JsonResponse<List<GameStockCompany>>> getDeveloperStocks(@Query("developerId") String developerId);

    //开发商游戏
    @GET("game/developer/related/game/list")
    Observable<JsonResponse<Page<List<GameCompanyGame>>>> getDeveloperGames(@QueryMap Map<String, String> params);

    //iOS收入
    @GET("game/detail/income/apple/profile/{gameId}")
    Observable<JsonResponse<GameIOSIncome>> getAppleIncome(@Path("gameId") String gameId);

    //iOS下载
    @GET("game/detail/download/apple/profile/{gameId}")
    Observable<JsonResponse<GameIOSDownload>> getAppleDownload(@Path("gameId") String gameId);

    //Android下载历史
    @GET("game/detail/download/android/profile/{gameId}")
    Observable<JsonResponse<List<GameAndroidDownload>>> getAndroidDownloads(@Path("gameId") String gameId);

    //iOS评分
    @GET("game/detail/apple/score/profile/{gameId}")
    Observable<JsonResponse<GameIOSScore>> getAppleScore(@Path("gameId") String gameId);

    //Android评分
    @GET("game/detail/android/score/profile/{gameId}")
    Observable<JsonResponse<List<GameAndroidScore>>> getAndroidScores(@Path("gameId") String gameId);

    //收入历史
    @GET("game/income/history")
    Observable<JsonResponse<List<GameDownloadIncomeHistory>>> getIncomeHistory(@Query("gameId") String gameId, @Query("limit") int limit);

    //下载历史
    @GET("game/download/history")
    Observable<JsonResponse<List<GameDownloadIncomeHistory>>> getDownloadHistory(@Query("gameId") String gameId, @Query("limit") int limit);

    //广告投放历史
    @GET("game/advertise/history")
    Observable<JsonResponse<List<GameChannelData>>> getAdvertiseHistory(@Query("gameId") String gameId, @Query("limit") int limit);

    //广告投放渠道
    @GET("game/advertise/overview")
    Observable<JsonResponse<List<GamePlatformData>>> getAdvertiseOverview(@Query("gameId") String gameId, @Query("type") int type);

    //相关股票
    @GET("game/related/stockinfo/{gameId}")
    Observable<JsonResponse<List<GameBasicStock>>> getRelatedStocks(@Path("gameId") String gameId);

    //上市公司
    @GET("game/stock/company/detail/{id}")
    Observable<JsonResponse<GameListedCompanyInfo>> getListedCompanyDetail(@Path("id") String id);

    //公司游戏列表
    @GET("game/stock/company/game/list")
    Observable<JsonResponse<Page<List<GameListedCompanyGame>>>> getListedCompanyGames(@QueryMap Map<String, String> params);
}
