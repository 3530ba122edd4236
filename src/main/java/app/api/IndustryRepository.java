/*
 * Fetches dictionary lists from the investment API and passes each one to its view callback. Error
 * types, the industry tree and creator roles go to the view unchanged. Industry types, invest
 * scopes and invest turns are each wrapped by a private helper in a one-element ProjectCategory
 * list, whose type code tells which list it carries. init must run first, since every load method
 * calls industryApi.
 */
package app.api;

import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.ErrorType;
import com.rendanex.ztl.vo.IndustryTree;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api2.InvestmentApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.ErrorTypeView;
import app.ui.callback.IndustryTreeView;

import java.util.ArrayList;
import java.util.List;

public class IndustryRepository extends BaseRepository {
    private InvestmentApi industryApi;

    @Override
    public void init() {
        industryApi = createService(InvestmentApi.class);
    }

    public void loadErrorTypes(final ErrorTypeView view) {
        subscribeRequest(view, industryApi.getErrorTypeDict("error_content_type"), new ResponseSubscriber<JsonResponse<List<ErrorType>>>(view) {
            @Override
            public void onData(JsonResponse<List<ErrorType>> response) {
                // response.getData() is passed through with no null check, so the view has to cope
                // with a null list.
                view.showErrorTypes(response.getData());
            }
        });
    }

    public void loadIndustryTree(final IndustryTreeView view) {
        // Like loadErrorTypes, the tree goes straight to the view, but this subscriber is built
        // with the extra false argument.
        subscribeRequest(view, industryApi.getIndustryCategoryTree(), new ResponseSubscriber<JsonResponse<List<IndustryTree>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<IndustryTree>> response) {
                view.showIndustryTree(response.getData());
            }
        });
    }

    public void loadCreatorRoles(final CreatorRoleView view) {
        subscribeRequest(view, industryApi.getCreatorRoleDict("creator_role"), new ResponseSubscriber<JsonResponse<List<CreatorRole>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<CreatorRole>> response) {
                view.showCreatorRoles(response.getData());
            }
        });
    }

    public void loadIndustryTypes(final CreatorRoleView view) {
        subscribeRequest(view, industryApi.getIndustryTypeDict("industry_type"), new ResponseSubscriber<JsonResponse<List<IndustryType>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<IndustryType>> response) {
                // Industry types fill the secondary slot with category type 0.
                view.showSecondaryCategories(createIndustryCategory(response.getData()));
            }
        });
    }

    public void loadInvestScopes(final CreatorRoleView view) {
        subscribeRequest(view, industryApi.getInvestScopeDict("invest_scope"), new ResponseSubscriber<JsonResponse<List<InvestScope>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<InvestScope>> response) {
                // Invest scopes fill the tertiary slot with category type 6.
                view.showTertiaryCategories(createInvestScopeCategory(response.getData()));
            }
        });
    }

    public void loadInvestTurns(final CreatorRoleView view) {
        subscribeRequest(view, industryApi.getInvestTurnDict("invest_turn"), new ResponseSubscriber<JsonResponse<List<InvestTurn>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<InvestTurn>> response) {
                // Invest turns fill the primary slot with category type 5, so the slot order does
                // not follow the type codes.
                view.showPrimaryCategories(createInvestTurnCategory(response.getData()));
            }
        });
    }

    /**
     * Builds a list that holds exactly one ProjectCategory of type 0, whose industry-type list is
     * the given list itself. A null or empty input still yields that single category.
     */
    private List<ProjectCategory> createIndustryCategory(List<IndustryType> industryTypeList) {
        List<ProjectCategory> categories = new ArrayList<>();
        ProjectCategory category = new ProjectCategory();
        category.setType(0);
        category.setIndustryTypeList(industryTypeList);
        categories.add(category);
        return categories;
    }

    /**
     * Has the same single-category shape as createIndustryCategory, but sets type 5 and the
     * invest-turn list.
     */
    private List<ProjectCategory> createInvestTurnCategory(List<InvestTurn> investTurnList) {
        List<ProjectCategory> categories = new ArrayList<>();
        ProjectCategory category = new ProjectCategory();
        category.setType(5);
        category.setInvestTurnList(investTurnList);
        categories.add(category);
        return categories;
    }

    /**
     * Has the same shape again, with type 6 and the invest-scope list.
     */
    private List<ProjectCategory> createInvestScopeCategory(List<InvestScope> investScopeList) {
        List<ProjectCategory> categories = new ArrayList<>();
        ProjectCategory category = new ProjectCategory();
        category.setType(6);
        category.setInvestScopeList(investScopeList);
        categories.add(category);
        return categories;
    }
}
