/*
 * Runs a BaseFragmentActivity subclass under Robolectric to check two behaviours. A
 * LinearLayoutListView filled through a LinearLayoutBaseAdapter shows a row for each item whose
 * getView is non-null and reports clicks with the adapter position. The background and foreground
 * hooks fire when the process importance in the shadow ActivityManager changes around stop and
 * restart; the importance is set before the lifecycle step that should see it.
 */
package com.calnetor.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * Shows a stock list the way the morning report screen does: one row per item in the
     * layout's LinearLayoutListView.
     */
    public static class StockListActivity extends BaseFragmentActivity implements OnItemClickListener<String> {
        /**
         * Counts calls to each hook so the tests can compare them across lifecycle steps.
         */
        int backFromBackground;
        int toBackground;
        /**
         * Holds "position:item" for each click, in order.
         */
        final List<String> clicked = new ArrayList<>();
        LinearLayoutListView stockList;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_morning_report_stock_list);
            stockList = findViewById(R.id.ll_stock_listview);
            // getView returns null for an empty item, so the list gets no row for it.
            LinearLayoutBaseAdapter<String> adapter = new LinearLayoutBaseAdapter<String>(this) {
                @Override
                public View getView(int position, String data) {
                    if (data.isEmpty()) {
                        return null;
                    }
                    TextView row = new TextView(getContext());
                    row.setText(data);
                    return row;
                }
            };
            // Three items, but the empty middle one makes no row, leaving two children.
            adapter.setList(Arrays.asList("600000", "", "000001"));
            stockList.setAdapter(adapter);
            stockList.setOnItemClicked(this);
            ((TextView) findViewById(R.id.tv_bond_name)).setText("bonds");
        }

        @Override
        public void onItemClicked(View tag, String itemData, int position) {
            // Records the adapter position, which the test expects to differ from the child index.
            clicked.add(position + ":" + itemData);
        }

        @Override
        protected void onApplicationBackFromBackGround() {
            backFromBackground++;
        }

        @Override
        protected void onApplicationToBackground() {
            toBackground++;
        }
    }

    @Test
    public void layoutRowsAreFilledAndClickedWithTheirAdapterPosition() {
        StockListActivity activity = Robolectric.buildActivity(StockListActivity.class).setup().get();

        assertEquals("bonds", ((TextView) activity.findViewById(R.id.tv_bond_name)).getText().toString());
        // Two children for three items because the empty item yields no view.
        assertEquals(2, activity.stockList.getChildCount());
        TextView second = (TextView) activity.stockList.getChildAt(1);
        assertEquals("000001", second.getText().toString());

        second.performClick();
        // Child 1 reports position 2, since position 1 produced no row.
        assertEquals(Arrays.asList("2:000001"), activity.clicked);
        assertSame(activity.stockList, activity.findViewById(R.id.ll_stock_listview));

    }

    @Test
    public void leavingTheForegroundIsReportedAndTheReturnToo() {
        ActivityController<StockListActivity> controller = Robolectric.buildActivity(StockListActivity.class).setup();
        StockListActivity activity = controller.get();
        // The count after setup is kept as the base, so the final check needs exactly one more
        // return.
        int returns = activity.backFromBackground;
        // While the app is in front, opening another screen is no return from the background.
        assertEquals(0, Robolectric.buildActivity(StockListActivity.class).setup().get().backFromBackground);

        // Cached importance is set before stop, so the stop is seen as the app leaving the
        // foreground.
        setImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
        assertEquals(1, activity.toBackground);

        // Foreground importance is set before restart so the restart counts as a return.
        setImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.restart().resume();
        assertEquals(returns + 1, activity.backFromBackground);
    }

    /**
     * Replaces the shadow ActivityManager's process list with a single entry for this app's
     * package at the given importance.
     */
    private static void setImportance(Context context, int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
    }
}
