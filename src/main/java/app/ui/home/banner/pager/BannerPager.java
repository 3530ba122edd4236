/*
 * Drives a CBLoopViewPager as a paged banner. bind attaches a scroll listener, a one-shot layout
 * listener and a PagerSnapHelper, so each fling settles on one page. The current page is whichever
 * view the snap helper would snap to. In loop mode each scroll state change jumps the view back
 * into the middle of the adapter's three copies and reports the real item index to the
 * SelectionListener. bind must run before getRealPosition or observeLayout, which use viewPager
 * without a null check.
 */
package app.ui.home.banner.pager;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.rendanex.ztl.ui.widget.banner.view.CBLoopViewPager;

import app.ui.home.banner.adapter.BannerAdapter;
import ui.recycler.select.SelectionListener;

public class BannerPager {
    public int offsetStart = 0 ;
    public int offsetEnd = 0 ;
    public PagerSnapHelper snapHelper ;
    public CBLoopViewPager viewPager ;
    /**
     * Adapter position to jump to, read once when the first global layout after bind fires.
     */
    public int currentPage ;
    public SelectionListener pageListener ;


    public BannerPager() {
        this.snapHelper = new PagerSnapHelper();
    }

    public final void onSettled() {

    }

    /**
     * Returns the adapter position of the snap view, or 0 when no view is found or the
     * NullPointerException path is taken.
     */
    public int getCurrentPosition() {
        try {
            RecyclerView.LayoutManager layoutManager = viewPager.getLayoutManager();
            View view = snapHelper.findSnapView(layoutManager);
            if (view == null) return 0;
            return layoutManager.getPosition(view);
        }catch (NullPointerException e) {
            e.printStackTrace();
            return 0 ;
        }
    }
    public void jumpTo(int position) {
        if (viewPager == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewPager.getLayoutManager();
        // Places the target page this many pixels from the start edge, without animating.
        layoutManager.scrollToPositionWithOffset(position, offsetStart + offsetEnd);
        // onSettled is posted to run after the current work on the view's thread; its body is
        // empty.
        viewPager.post(new Runnable() {

            @Override
            public void run() {
                onSettled();
            }
        });
    }

   public  void scrollTo(int position, boolean smooth) {
        if (viewPager == null) return;
        // A smooth scroll animates through the pages between, while a jump sets the position at
        // once.
        if (smooth) {
            viewPager.smoothScrollToPosition(position);
        } else {
            jumpTo(position);
        }
    }

    /**
     * 绑定
     * @param viewPager 绑定LoopPager
     */

    public void bind(final CBLoopViewPager viewPager) {
        if (viewPager == null) return;
        this.viewPager = viewPager;
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs on every scroll state change, including the start of a drag and the
                // return to idle.
                int pos = getCurrentPosition();
                BannerAdapter adapter = (BannerAdapter) viewPager.getAdapter();
                int realCount = adapter.getRealCount();
                if (adapter.isLoop()) {
                    // Example with 4 items (12 positions): settling on 2 jumps to 6 and settling
                    // on 9 jumps to 5, which keeps the view within positions 4 to 7.
                    if (pos < realCount) {
                        pos += realCount;
                        scrollToIndex(pos);
                    } else if (pos >= realCount * 2) {
                        pos -= realCount;
                        scrollToIndex(pos);
                    }
                }
                if (pageListener != null) {
                    // The listener's click callback receives the new scroll state here, not a
                    // click.
                    pageListener.onItemClick(recyclerView, newState);
                    if (realCount != 0) {
                        // The real index is reported, e.g. position 6 with 4 items is item 2; an
                        // empty adapter skips this to avoid a modulo by zero.
                        pageListener.onSelected(pos % realCount);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (pageListener != null) {
                    pageListener.onItemChanged(recyclerView, dx, dy);
                }
                onSettled();
            }
        });
        // Registered before the first layout so the initial jump to currentPage happens once the
        // pager has a size.
        observeLayout();
        // Attaching the snap helper makes every scroll end aligned on a single page.
        snapHelper.attachToRecyclerView(viewPager);
    }

    public void setPageListener(SelectionListener pageListener) {
        this.pageListener = pageListener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void scrollToIndex(int index) {
        scrollTo(index, false);
    }
    public int getRealPosition() {
        BannerAdapter adapter = (BannerAdapter) viewPager.getAdapter();
        int realCount = adapter.getRealCount();
        // An empty adapter makes this a modulo by zero, which throws ArithmeticException.
        return getCurrentPosition() % realCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void observeLayout() {
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the jump happens only on the first layout
                // pass.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                jumpTo(currentPage);
            }
        });
    }
}
