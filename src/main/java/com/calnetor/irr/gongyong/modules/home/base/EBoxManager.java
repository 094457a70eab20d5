/*
 * Registers each kind of home-screen box as an enum constant holding its model, view and presenter
 * classes, and builds live boxes from them by reflection. createBox first asks the constant's
 * checkEnable, which depends on whether the current user isZuHu. directCreateBox then instantiates
 * the three parts through their declared constructors, wires them into a BaseBox and starts it. A
 * missing class, an absent constructor or a failing constructor yields null instead of an
 * exception, so callers must handle a null box. Each call builds fresh instances, and nothing is
 * cached between calls.
 */
package com.calnetor.irr.gongyong.modules.home.base;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.home.base.manager.HomeSearchRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxPresenter;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseView;
import com.calnetor.irr.gongyong.modules.home.model.AnnouncementEventModel;
import com.calnetor.irr.gongyong.modules.home.model.AnnouncementModel;
import com.calnetor.irr.gongyong.modules.home.model.CalendarEventModel;
import com.calnetor.irr.gongyong.modules.home.model.ImportantNewsModel;
import com.calnetor.irr.gongyong.modules.home.model.ResearchReportModel;
import com.calnetor.irr.gongyong.modules.home.model.SearchDataModel;
import com.calnetor.irr.gongyong.modules.home.model.SearchNewsModel;
import com.calnetor.irr.gongyong.modules.home.model.StockMarketModel;
import com.calnetor.irr.gongyong.modules.home.model.ThemedNewsModel;
import com.calnetor.irr.gongyong.modules.home.presenter.AnnouncementEventPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.AnnouncementPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.CalendarEventPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.ImportantNewsPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.ResearchReportPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.SearchDataPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.SearchNewsPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.StockMarketPresenter;
import com.calnetor.irr.gongyong.modules.home.presenter.ThemedNewsPresenter;
import com.calnetor.irr.gongyong.modules.home.view.AnnouncementEventView;
import com.calnetor.irr.gongyong.modules.home.view.AnnouncementView;
import com.calnetor.irr.gongyong.modules.home.view.CalendarEventView;
import com.calnetor.irr.gongyong.modules.home.view.ImportantNewsView;
import com.calnetor.irr.gongyong.modules.home.view.ResearchReportView;
import com.calnetor.irr.gongyong.modules.home.view.SearchDataView;
import com.calnetor.irr.gongyong.modules.home.view.SearchNewsView;
import com.calnetor.irr.gongyong.modules.home.view.StockMarketView;
import com.calnetor.irr.gongyong.modules.home.view.ThemedNewsView;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.lang.reflect.Constructor;

public enum EBoxManager implements IBoxManager {

    /**
     * The first seven constants are enabled only when the current user isZuHu.
     */
    STOCK_MARKET(
            true,
            "行情",
            StockMarketModel.class,
            StockMarketView.class,
            StockMarketPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },
    RESEARCH_REPORT(
            true,
            "研报",
            ResearchReportModel.class,
            ResearchReportView.class,
            ResearchReportPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },
    CALENDAR_EVENT(
            true,
            "日历事件",
            CalendarEventModel.class,
            CalendarEventView.class,
            CalendarEventPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },

    SEARCH_DATA(
            true,
            "数据",
            SearchDataModel.class,
            SearchDataView.class,
            SearchDataPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },
    SEARCH_NEWS(
            true,
            "新闻",
            SearchNewsModel.class,
            SearchNewsView.class,
            SearchNewsPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },
    ANNOUNCEMENT(
            true,
            "公告",
            AnnouncementModel.class,
            AnnouncementView.class,
            AnnouncementPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },
    ANNOUNCEMENT_EVENT(
            true,
            "公告事件",
            AnnouncementEventModel.class,
            AnnouncementEventView.class,
            AnnouncementEventPresenter.class) {
        @Override
        public boolean checkEnable() {
            return CurrentUser.getInstance().isZuHu();
        }
    },

    /**
     * From here on, checkEnable is the negation of isZuHu, except for ANNOUNCEMENT_PERSONAL, which
     * is always false. So for any given user, createBox can build boxes from only one of the two
     * groups.
     */
    IMPORTANT_NEWS(
            true,
            "要闻",
            ImportantNewsModel.class,
            ImportantNewsView.class,
            ImportantNewsPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    },
    /**
     * Uses the same model, view and presenter classes as SEARCH_NEWS, so the two differ only in
     * which users enable them. The other _PERSONAL constants pair up with their counterparts in
     * the same way.
     */
    SEARCH_NEWS_PERSONAL(
            true,
            "风口",
            SearchNewsModel.class,
            SearchNewsView.class,
            SearchNewsPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    },
    THEMED_NEWS(
            true,
            "主题新闻",
            ThemedNewsModel.class,
            ThemedNewsView.class,
            ThemedNewsPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    },
    RESEARCH_REPORT_PERSONAL(
            true,
            "研报",
            ResearchReportModel.class,
            ResearchReportView.class,
            ResearchReportPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    },
    SEARCH_DATA_PERSONAL(
            true,
            "数据",
            SearchDataModel.class,
            SearchDataView.class,
            SearchDataPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    },

    ANNOUNCEMENT_PERSONAL(
            true,
            "公告",
            AnnouncementModel.class,
            AnnouncementView.class,
            AnnouncementPresenter.class) {
        @Override
        public boolean checkEnable() {
            // Disabled for every user, so createBox always returns null for this constant; only
            // directCreateBox can still build it.
            return false;
        }
    },
    ANNOUNCEMENT_EVENT_PERSONAL(
            true,
            "公告事件",
            AnnouncementEventModel.class,
            AnnouncementEventView.class,
            AnnouncementEventPresenter.class) {
        @Override
        public boolean checkEnable() {
            return !CurrentUser.getInstance().isZuHu();
        }
    };

    /**
     * Every constant passes true, so this gate in directCreateBox never rejects as the constants
     * stand. Passing false would switch a box off for all callers, including directCreateBox.
     */
    private boolean mIsOpen = false;
    private Class<? extends BaseView> mView;
    private Class<? extends BaseModel> mModel;
    private Class<? extends BaseBoxPresenter> mPresenter;

    EBoxManager(
            boolean isOpen, String title,
            Class<? extends BaseModel> model,
            Class<? extends BaseView> view,
            Class<? extends BaseBoxPresenter> presenter) {
        this.mIsOpen = isOpen;
        this.mView = view;
        this.mModel = model;
        this.mPresenter = presenter;
    }

    /**
     * Returns null for a null context or when checkEnable is false for the current user; otherwise
     * it defers to directCreateBox, which can still return null. Example: when isZuHu is false,
     * STOCK_MARKET.createBox gives null while IMPORTANT_NEWS builds a box.
     */
    public BaseBox createBox(final Context context, String uniqueId) {
        return context != null && checkEnable() ? directCreateBox(context, uniqueId) : null;
    }

    /**
     * Skips checkEnable, so it builds a box regardless of user type. It still refuses when the
     * constant is closed, or when a class or the context is missing.
     */
    public BaseBox directCreateBox(final Context context, String uniqueId) {
        if (!mIsOpen || mView == null || mModel == null || mPresenter == null || context == null) {
            return null;
        }

        // All three parts are built before any check. If the presenter fails, the view and model
        // are still constructed and then discarded.
        final BaseView view = newViewInstance(mView, context);
        final BaseModel model = newModelInstance(mModel, context);
        // Every presenter receives HomeSearchRequestManager.class as its request manager type.
        final BaseBoxPresenter presenter = newPresenterInstance(mPresenter, context, HomeSearchRequestManager.class);

        // A box is returned only when all three instances exist. It has already been started, so
        // its presenter is running by the time the caller receives it.
        if (view != null && model != null && presenter != null) {
            final BaseBox result = new BaseBox();
            result.setView(view);
            result.setModel(model);
            result.setPresenter(presenter);
            result.start();
            return result;
        }
        return null;
    }

    /**
     * Requires each view class to declare a constructor that takes exactly a Context;
     * setAccessible lets a non-public constructor be used too. Any reflective failure, including
     * an exception thrown inside the constructor, is printed and turned into null.
     */
    private static BaseView newViewInstance(final Class<? extends BaseView> constructor, final Context context) {
        if (constructor == null || context == null) {
            return null;
        }

        try {
            Constructor<? extends BaseView> _constructor = constructor.getDeclaredConstructor(Context.class);
            _constructor.setAccessible(true);
            return _constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as newViewInstance, applied to model classes: a declared (Context) constructor
     * is needed, and failures come back as null.
     */
    private static BaseModel newModelInstance(final Class<? extends BaseModel> constructor, final Context context) {
        if (constructor == null || context == null) {
            return null;
        }

        try {
            Constructor<? extends BaseModel> _constructor = constructor.getDeclaredConstructor(Context.class);
            _constructor.setAccessible(true);
            return _constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the request manager class object itself as the second argument. A presenter without
     * that exact declared signature makes getDeclaredConstructor throw, which is printed and
     * returned as null.
     */
    private static BaseBoxPresenter newPresenterInstance(final Class<? extends BaseBoxPresenter> constructor,
                                                         final Context context, final Class<? extends IRequestManager> requestClass) {
        if (constructor == null || context == null || requestClass == null) {
            return null;
        }

        try {
            // the presenter takes the request manager class itself, hence the (Context, Class) signature
            Constructor<? extends BaseBoxPresenter> _constructor = constructor.getDeclaredConstructor(Context.class, requestClass.getClass());
            _constructor.setAccessible(true);
            return _constructor.newInstance(context, requestClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
