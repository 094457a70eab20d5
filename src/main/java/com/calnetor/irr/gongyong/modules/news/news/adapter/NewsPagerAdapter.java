/*
 * Supplies the news tab pages, with titles and page count both taken from the information_tabs
 * string array.
 */
package com.calnetor.irr.gongyong.modules.news.news.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsBaseFragment;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsChanjingFragment;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsCompanyFragment;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsMacroFragment;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsSubscriptionFragment;

public class NewsPagerAdapter extends BaseFragmentPageAdapter {

    private String[] mTabArray;

    public NewsPagerAdapter(FragmentManager fm, Context context){
        super(fm);
        mTabArray = context.getResources().getStringArray(R.array.information_tabs);
    }

    /**
     * Positions 0 to 3 build the macro, chanjing, company and subscription fragments in that
     * order. Any other position returns null, so information_tabs must have at most four entries
     * for getCount to stay within the pages built here.
     */
    @Override
    public Fragment getItem(int position) {
        NewsBaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new NewsMacroFragment();
                break;
            case 1:
                fragment = new NewsChanjingFragment();
                break;
            case 2:
                fragment = new NewsCompanyFragment();
                break;
            case 3:
                fragment = new NewsSubscriptionFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabArray.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same array, so tab position and title index line up one to one.
        return mTabArray[position];
    }
}
