/*
 * Checks the custom widgets of common_view inside a plain Robolectric activity. The widgets are
 * DYTabLayout following a ViewPager, DYSearchBar's status changes and length limit, DYTitleBar's
 * tap routing and right text, LimitInputTextWatcher's filtering and TagContainerLayout's clickable
 * tags. Each test collects listener events into a list and compares the whole sequence. Both the
 * order of events and the absence of extra ones are therefore fixed.
 */
package com.calnetor.common_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.edittext.LimitInputTextWatcher;
import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.common_view.widget.tag.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tabsFollowThePagerAndATapTurnsThePage() {
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter of three plain views whose titles are what the tabs display.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return "tab" + position; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        DYTabLayout tabs = new DYTabLayout(activity);
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectedListener(new DYTabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(int position) { events.add("+" + position); }
            @Override public void onTabUnselected(int position) { events.add("-" + position); }
        });
        // Linking builds one tab per page from the titles and selects the pager's current page,
        // reporting +0 straight away.
        tabs.setupWithViewPager(pager);
        assertEquals("tab1", ((TextView) tabs.getTabView(1)).getText().toString());

        // A tab tap moves the pager and the selection moves with it: the listener sees -0 then +2.
        tabs.getTabView(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());
        // Paging directly updates the tabs too; each change reports the old tab's unselect before
        // the new tab's select, here -2 then +1.
        pager.setCurrentItem(1);
        assertEquals(Arrays.asList("+0", "-0", "+2", "-2", "+1"), events);
    }

    @Test
    public void searchBarMovesThroughInputResultAndNormal() {
        DYSearchBar bar = new DYSearchBar(activity);
        List<String> events = new ArrayList<>();
        bar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) { events.add(status.name()); }
            @Override public void onInputChanged(CharSequence input) { events.add("input:" + input); }
            @Override public void onSearch(CharSequence input) { events.add("search:" + input); }
        });
        EditText input = bar.getEditText().getEditText();
        // A search action on empty text reports no search; the only search event comes after text
        // is entered.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("茅台");
        // With text present the search action moves the bar to ON_RESULT and reports the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The right text brings the status back to ON_NORMAL and empties the input without another
        // input event.
        bar.getTextRight().performClick();
        assertEquals(Arrays.asList("ON_INPUT", "input:茅台", "ON_RESULT", "search:茅台", "ON_NORMAL"), events);
        assertEquals("", bar.getEditText().getText());
    }

    @Test
    public void searchBarCutsPutKeywordsToItsLengthLimit() {
        DYSearchBar bar = new DYSearchBar(activity);
        bar.setEditTextLength(4);
        bar.setSearchKeywords("贵州茅台股份");
        assertEquals("贵州茅台", bar.getSearchKeywords());
        // Keywords longer than the limit are cut to the first 4 characters, and the cursor is
        // placed after them.
        assertEquals(4, bar.getEditText().getEditText().getSelectionStart());
    }

    @Test
    public void titleBarRoutesTapsAndWritesSideTextOnlyWhileShown() {
        DYTitleBar bar = new DYTitleBar(activity);
        List<String> taps = new ArrayList<>();
        bar.setLeftButtonClickListener(v -> taps.add("left"));
        bar.setRightTextClickListener(v -> taps.add("rightText"));
        bar.setRightText("编辑");
        // While the right text is hidden, setRightText writes nothing, so the text stays empty.
        assertEquals("", bar.getRightTextView().getText().toString());
        bar.setRightTextVisible(true);
        bar.setRightText("编辑");
        assertEquals("编辑", bar.getRightTextView().getText().toString());
        bar.getLeftButton().performClick();
        bar.getRightTextView().performClick();
        // The right button has no listener here, so its tap adds nothing.
        bar.getRightButton().performClick();
        assertEquals(Arrays.asList("left", "rightText"), taps);
    }

    @Test
    public void limitWatcherDropsDisallowedCharacters() {
        EditText edit = new EditText(activity);
        edit.addTextChangedListener(new LimitInputTextWatcher(edit, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        edit.setText("a-b 萝卜!1");
        assertEquals("ab萝卜1", edit.getText().toString());
        // The dash, the space and the exclamation mark are removed, leaving 5 characters with the
        // cursor after them.
        assertEquals(5, edit.getSelectionStart());
    }

    @Test
    public void tagTapsReportThePositionAndItem() {
        TagContainerLayout tags = new TagContainerLayout(activity);
        List<Object> clicked = new ArrayList<>();
        // The listener gets the tag's index and its TagItem, whose object is the second
        // constructor argument.
        tags.setOnTagClickListener((position, item) -> {
            clicked.add(position);
            clicked.add(item.getObject());
        });
        tags.setTags(Arrays.asList(new TagView.TagItem("新能源", "n1"), new TagView.TagItem("芯片", "c2")));
        // One child view per TagItem in list order, each showing the first constructor argument.
        assertEquals(2, tags.getChildCount());
        assertEquals("芯片", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1, "c2"), clicked);
    }
}
