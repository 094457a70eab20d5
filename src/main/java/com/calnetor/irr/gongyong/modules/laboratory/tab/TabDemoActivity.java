/*
 * Gives the shared tab screen three titles. For each position it builds a new PageFragment whose
 * arguments carry that position's title, which the page shows centred.
 */
package com.calnetor.irr.gongyong.modules.laboratory.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTabActivity;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Laboratory tabs: the shared tab screen with three pages, each showing its title.
 */
public class TabDemoActivity extends BaseTabActivity {

    /**
     * Argument key shared by getFragment, which writes the title, and PageFragment, which reads
     * it.
     */
    private static final String ARG_TITLE = "title";

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, TabDemoActivity.class));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_tab_demo;
    }

    @Override
    protected List<String> getInitTabTitles() {
        return Arrays.asList("Tab 1", "Tab 2", "Tab 3");
    }

    @Override
    protected Fragment getFragment(int position) {
        // Passing the title through arguments rather than a field lets it survive the system
        // recreating the fragment.
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // Builds the title list again on each call; a position outside 0 to 2 throws
        // IndexOutOfBoundsException.
        args.putString(ARG_TITLE, getInitTabTitles().get(position));
        fragment.setArguments(args);
        return fragment;
    }

    /** A page showing its title. */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            // With no arguments the page shows empty text instead of failing.
            textView.setText(getArguments() != null ? getArguments().getString(ARG_TITLE) : "");
            return textView;
        }
    }
}
