/*
 * Fetches setting values, the area tree and a form submission through a SettingsApi service and
 * hands each result to a view callback. init creates the service, and every request method reads
 * that field, so init must run before any request. Each method passes its request and a
 * ResponseSubscriber to subscribeRequest, and only the subscriber's onData touches the view. The
 * area tree is also written to the AreaRepository cache.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Province;

import app.ui.base.BaseRepository;
import app.data.AreaRepository;
import app.presenter.ResponseSubscriber;
import app.api2.SettingsApi;
import app.ui.callback.ActionResultView;
import app.ui.callback.InputErrorView;
import app.ui.callback.ProvinceView;

import java.util.List;
import java.util.Map;

public class ConfigApi extends BaseRepository {
    /**
     * Null until init assigns it; each request method below dereferences it.
     */
    public SettingsApi configService;

    @Override
    public void init() {
        configService = createService(SettingsApi.class);
    }

    /**
     * 获取保证金金额配置（DEPOSIT_AMOUNT）
     */
    public void loadDepositAmount(final InputErrorView view) {
        // The setting value string from the response goes to showContentError unchanged; false is
        // the flag handed to ResponseSubscriber.
        subscribeRequest(view, configService.getSettingValue("DEPOSIT_AMOUNT"), new ResponseSubscriber<JsonResponse<String>>(view, false) {
            @Override
            public void onData(JsonResponse<String> response) {
                view.showContentError(response.getData());
            }
        });
    }

    /**
     * 获取支付金额配置（PAY_AMOUNT）
     */
    public void loadPayAmount(final InputErrorView view) {
        subscribeRequest(view, configService.getSettingValue("PAY_AMOUNT"), new ResponseSubscriber<JsonResponse<String>>(view, false) {
            @Override
            public void onData(JsonResponse<String> response) {
                // Same shape as the deposit request, but the PAY_AMOUNT value lands in
                // showTitleError.
                view.showTitleError(response.getData());
            }
        });
    }

    /**
     * 加载省份数据
     *
     * @param view 使用可空视图，允许只做预缓存
     */
    public void loadProvinces(final ProvinceView view) {
        // The cache is written before the null check, so a call with a null view still fills
        // AreaRepository for later readers.
        subscribeRequest(view, configService.getAreaTree(), new ResponseSubscriber<JsonResponse<List<Province>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Province>> response) {
                // 保存到缓存
                AreaRepository.getInstance().saveProvinces(response.getData());
                // 如果视图存在，则回调
                if (view != null) {
                    view.showProvinces(response.getData());
                }
            }
        });
    }

    public void submitConfigForm(Map<String, String> params, final ActionResultView view) {
        // The params map becomes a JSON body through buildJsonBody and is sent to
        // applyErrorCorrection; success reports true with an empty message, and the EmptyData
        // payload is not read.
        subscribeRequest(view, configService.applyErrorCorrection(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }
}
