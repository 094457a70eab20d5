/*
 * Wraps one inflated row for the left-hand column of the main-operation table and sets its title
 * text.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.search.R;

class MainOperateLeftViewHolder {

    private View mContentView;
    TextView mTvLeftTitle;

    MainOperateLeftViewHolder(View view){
        mTvLeftTitle = (TextView) view.findViewById(R.id.tv_left_title);
        mContentView = view;
    }

    void setLeftValue(String title){
        if(mTvLeftTitle != null){
            // An empty or null title shows the no-data string instead, so the row is never blank.
            if(TextUtils.isEmpty(title)){
                mTvLeftTitle.setText(mTvLeftTitle.getContext().getString(R.string.no_data));
            }else{
                mTvLeftTitle.setText(title);
            }
        }
    }

    public View getContentView(){
        return mContentView;
    }
}
