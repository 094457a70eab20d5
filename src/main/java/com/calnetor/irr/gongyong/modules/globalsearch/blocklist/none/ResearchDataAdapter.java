/*
 * Turns each report-table search hit into a row. getView copies six fields of the proto at the
 * row's position into a new ResearchDataBean and passes it to the row's holder. getConvertView
 * makes a holder and stores it as its root view's tag, and holderChildView reads that tag back
 * when a view is reused.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;

/**
 * List adapter of the research data search: one row per data table found in a report.
 */
public class ResearchDataAdapter extends ArrayListAdapter<SearchResultDetailProto.IndicFromReportSearch, ResearchDataViewHolder> {

    public ResearchDataAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ResearchDataViewHolder holder, ViewGroup parent) {
        SearchResultDetailProto.IndicFromReportSearch result = mList.get(position);
        // A fresh bean is built on every bind. Fields the proto does not fill here, such as
        // highlight title, content and org name, stay null or zero.
        ResearchDataBean bean = new ResearchDataBean();
        bean.setTitle(result.getTitle());
        bean.setImgUrlStr(result.getImgUrl());
        bean.setPdfUrlStr(result.getDownloadUrl());
        bean.setPageNum(result.getPageNum());
        bean.setRrId(result.getRrID());
        bean.setTableID(result.getTableID());
        holder.setContent(position, bean);
    }

    /** The row holder inflates its own view; the view carries its holder. */
    @Override
    protected View getConvertView(ViewGroup parent) {
        ResearchDataViewHolder holder = new ResearchDataViewHolder(mContext);
        // holderChildView casts this tag back, so a convert view needs this holder as its tag.
        holder.getRootView().setTag(holder);
        return holder.getRootView();
    }

    @Override
    protected ResearchDataViewHolder holderChildView(View convertView) {
        return (ResearchDataViewHolder) convertView.getTag();
    }
}
