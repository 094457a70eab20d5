/*
 * Tests two parts of common_view: ActivityStackManager and BasePagePresenter.
 * ActivityStackManager, once given the Application, tracks activities in the order they were
 * created and can finish back to a given class. BasePagePresenter drives paged loading against an
 * IPageContract.IPageView. PageView records each callback name in calls and holds the list, while
 * Presenter records the page numbers passed to startRequest. The presenter tests feed results in
 * by hand through onSuccess and onFail and compare those two records. onSuccess returns the merged
 * list, which the tests store back into the view.
 */
package com.calnetor.common_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseStackAndPresenterTest {

    public static class LoginActivity extends Activity {
    }

    public static class CaptchaActivity extends Activity {
    }

    public static class CodeActivity extends Activity {
    }

    @Test
    public void finishToClosesTheActivitiesOpenedAfterTheTarget() {
        // The manager is given the Application before any activity is built; the three activities
        // then follow in the order login, captcha, code.
        ActivityStackManager.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity captcha = Robolectric.buildActivity(CaptchaActivity.class).setup().get();
        Activity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        assertTrue(ActivityStackManager.INSTANCE.exist(CaptchaActivity.class));
        assertEquals(code, ActivityStackManager.INSTANCE.getLastActivity());

        // finishTo finishes only the activities opened after the target; the target and those
        // below it stay.
        ActivityStackManager.INSTANCE.finishTo(CaptchaActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(captcha.isFinishing());
        assertTrue(code.isFinishing());

        // With true the target itself is finished as well, along with captcha above it.
        ActivityStackManager.INSTANCE.finishTo(LoginActivity.class, true);
        assertTrue(login.isFinishing());
        assertTrue(captcha.isFinishing());
    }

    /** A list view that records what the presenter told it. */
    static class PageView implements IPageContract.IPageView<String> {
        final List<String> calls = new ArrayList<>();
        List<String> list = new ArrayList<>();

        @Override public void onRefreshComplete() { calls.add("refreshComplete"); }
        @Override public void onMoreComplete() { calls.add("moreComplete"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public boolean isNormal() { return true; }
        @Override public void onNormal() { calls.add("normal"); }
        @Override public void onNetFail(Throwable e) { calls.add("netFail"); }
        @Override public void onNoDataFail() { calls.add("noData"); }
        @Override public List<String> getList() { return list; }
        @Override public void setList(List<String> l) { list = l; }
        @Override public void notifyDataSetChanged() { }
        @Override public void scrollToPosition(int position) { }
        @Override public void refreshCell(int position) { }
    }

    static class Presenter extends BasePagePresenter<String> {
        final List<Integer> requested = new ArrayList<>();

        /**
         * Hands the application context and the recording view to BasePagePresenter.
         */
        Presenter(PageView view) {
            super(RuntimeEnvironment.getApplication(), view);
        }

        /**
         * Records the requested page number instead of fetching anything.
         */
        @Override protected void startRequest(int page, int pageSize) { requested.add(page); }
        /**
         * start is only a refresh, so page 1 is the first request.
         */
        @Override public void start() { onRefresh(); }
        @Override public void onDestroy() { }
    }

    @Test
    public void pagesReplaceThenAppendUntilAllAreLoaded() {
        PageView view = new PageView();
        Presenter presenter = new Presenter(view);
        presenter.start();
        // The last argument acts as the total: after 2 of 3 items the presenter still asks for
        // page 2.
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(Arrays.asList("a", "b")), 3));
        presenter.onMore();
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(Arrays.asList("c")), 3));
        // With 3 of 3 items loaded, onMore requests nothing, which is why requested stops at 1 and
        // 2.
        presenter.onMore();

        assertEquals(Arrays.asList(1, 2), presenter.requested);
        assertEquals(Arrays.asList("a", "b", "c"), view.getList());
        // A refresh ends with refreshComplete and a load-more with moreComplete, each followed by
        // normal while the list holds data.
        assertEquals(Arrays.asList("refreshComplete", "normal", "moreComplete", "normal"), view.calls);
        assertTrue(presenter.isAllLoaded());
    }

    @Test
    public void aFailedPageIsAskedAgainAndEmptyDataIsReported() {
        PageView view = new PageView();
        Presenter presenter = new Presenter(view);
        presenter.start();
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(Arrays.asList("a")), 5));
        presenter.onMore();
        presenter.onFail(new RuntimeException("offline"));
        // A failed load-more does not advance the page, so the next onMore asks for page 2 again.
        presenter.onMore();
        assertEquals(Arrays.asList(1, 2, 2), presenter.requested);

        presenter.onRefresh();
        // A refresh that returns no items with a total of 0 ends in noData.
        presenter.onSuccess(view.getList(), new ArrayList<>(), 0);
        assertEquals("noData", view.calls.get(view.calls.size() - 1));
        assertTrue(view.calls.contains("netFail"));
    }

    @Test
    public void anEmptyPageStillEndsTheLoadMoreOrRefresh() {
        PageView view = new PageView();
        Presenter presenter = new Presenter(view);
        presenter.start();
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(Arrays.asList("a")), 5));
        presenter.onMore();
        // An empty page from a load-more still closes with moreComplete and normal, since the list
        // already holds data.
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(), 5));
        presenter.onRefresh();
        // An empty refresh with total 0 closes with refreshComplete then noData instead of normal.
        view.setList(presenter.onSuccess(view.getList(), new ArrayList<>(), 0));
        assertEquals(Arrays.asList("refreshComplete", "normal", "moreComplete", "normal", "refreshComplete", "noData"), view.calls);
    }
}
