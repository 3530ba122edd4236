/*
 * Callback pair for listing events: a Page wrapping ListingEvent items, and one ListingEventInfo
 * detail object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.ListingEvent;
import com.rendanex.ztl.vo.ListingEventInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 上市事件视图
 *
 */
public interface ListingEventView extends BaseView {

    void showListingEvents(Page<List<ListingEvent>> events);

    void showListingEventInfo(ListingEventInfo listingEventInfo);

}
