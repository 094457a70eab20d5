package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;

/**
 * The productions of a media company or person, one tab per kind (movies, series, programmes).
 * The works box opens it with the tab to show, the title and the search's basic info as protobuf
 * bytes; the tabs read the basic info from here.
 */
@Route(path = "/search/media/product/detail")
public class ProductDetailActivity extends BaseActivity {

    /** Extra: the index of the tab to open on. */
    public static final String INIT_TAB_INDEX = "init_tab_index";

    private static final ECellType[] TYPES = {ECellType.MOVIE_CELL, ECellType.TV_CELL, ECellType.VARIETY_CELL};

    private ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKMapBasicInfo = toBasicInfo(getIntent().getByteArrayExtra("bundle_kmap_basic_info"));
        setInnerContentView(R.layout.activity_media_product_detail);
        setTitle(getIntent().getStringExtra("bundleTitleName"));

        ViewPager pager = findViewById(R.id.vp_product);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ProductDetailItemFragment fragment = new ProductDetailItemFragment();
                fragment.setType(TYPES[position]);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TYPES[position] == ECellType.MOVIE_CELL ? R.string.tc_type_movie
                        : TYPES[position] == ECellType.TV_CELL ? R.string.tc_type_series : R.string.tc_type_program);
            }
        });
        ((TabLayout) findViewById(R.id.tl_product_type)).setupWithViewPager(pager);
        pager.setCurrentItem(getIntent().getIntExtra(INIT_TAB_INDEX, 0), false);
    }

    /** The search's basic info the tabs request productions for; null when none came. */
    public ComplexSearchBean.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

    /** The protobuf basic info read into the JSON search's bean, field by field name. */
    private static ComplexSearchBean.KMapBasicInfo toBasicInfo(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            String json = new JsonFormat().printToString(KMapBasicInfoProto.KMapBasicInfo.parseFrom(bytes));
            return new Gson().fromJson(json, ComplexSearchBean.KMapBasicInfo.class);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
