/*
 * Maps each search-result block type to a box factory: each constant builds a presenter, view and
 * model, and the box constructor links them. directCreateBox then fills the model with the search
 * input, the block and the hosting page's basic info, converting the global search's JSON beans
 * into their protobuf form so that every box model receives protobuf types. The returned boxes are
 * not started; the caller does that through GlobalSearchTypeCastBox.start.
 */
package com.calnetor.irr.gongyong.modules.globalsearch;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness.BusniessInformationPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness.BusniessInformationView;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.BaiduChartModel;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.BaiduChartPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.BaiduChartView;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.BusniessInformationModel;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaChartModel;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaChartPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaChartView;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaWorksModel;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaWorksPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaWorksView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;

/**
 * The block types of a search result (a block's type is a constant's name) and the box that shows
 * each: its presenter, view and model, the model given the search input and the block.
 */
public enum EGlobalSearchTypeCast {
    /**
     * Each constant's presenter is given the context and GlobalSearchRequestManager.class; the
     * view and model get the context only.
     */
    MEDIA_CHART {
        @Override
        GlobalSearchTypeCastBox create(Context c) {
            return new GlobalSearchTypeCastBox(new MediaChartPresenter(c, GlobalSearchRequestManager.class),
                    new MediaChartView(c), new MediaChartModel(c));
        }
    },
    BAIDU_INDEX {
        @Override
        GlobalSearchTypeCastBox create(Context c) {
            return new GlobalSearchTypeCastBox(new BaiduChartPresenter(c, GlobalSearchRequestManager.class),
                    new BaiduChartView(c), new BaiduChartModel(c));
        }
    },
    MEDIA_WORKS {
        @Override
        GlobalSearchTypeCastBox create(Context c) {
            return new GlobalSearchTypeCastBox(new MediaWorksPresenter(c, GlobalSearchRequestManager.class),
                    new MediaWorksView(c), new MediaWorksModel(c));
        }
    },
    /**
     * Pairs the business-information presenter and view with BusniessInformationModel from the
     * media package.
     */
    BUSINESS_INFORMATION {
        @Override
        GlobalSearchTypeCastBox create(Context c) {
            return new GlobalSearchTypeCastBox(new BusniessInformationPresenter(c, GlobalSearchRequestManager.class),
                    new BusniessInformationView(c), new BusniessInformationModel(c));
        }
    };

    /**
     * Builds a new box with an empty model on each call; directCreateBox also fills the model.
     */
    abstract GlobalSearchTypeCastBox create(Context context);

    /** The box of this type for the block of the search of input, on the fragment's page. */
    public GlobalSearchTypeCastBox directCreateBox(ITypeCastFragment fragment, String input,
                                                   KMapBasicInfoProto.kMapBlockItem block) {
        // Without a context no view can be built, so the method returns null and callers must
        // check for it.
        Context context = fragment.getBoxContext();
        if (context == null) {
            return null;
        }
        // The box constructor has already handed this model to the presenter, so the values set
        // below reach it without further wiring.
        GlobalSearchTypeCastBox box = create(context);
        BaseModel model = box.getModel();
        model.setInput(input);
        model.setBlockItem(block);
        // Both infos go through toProto(Object): a protobuf info or null passes through unchanged,
        // a JSON info is converted.
        model.setKMapBasicInfo(toProto(fragment.getKMapBasicInfo()));
        model.setExternalKMapBasicInfo(toProto(fragment.getExternalKMapBasicInfo()));
        return box;
    }

    /**
     * The box of this type for a block of the global search's JSON reply (its type-cast tab,
     * where position counts the boxes shown); the boxes read the reply as its protobuf form.
     */
    public GlobalSearchTypeCastBox directCreateBox(ITypeCastFragment fragment, String input,
                                                   ComplexSearchBean.KMapBasicInfo.BlockBean block, int position) {
        // Same steps as the protobuf overload; only the block has to be converted first.
        Context context = fragment.getBoxContext();
        if (context == null) {
            return null;
        }
        GlobalSearchTypeCastBox box = create(context);
        BaseModel model = box.getModel();
        model.setInput(input);
        model.setBlockItem(toProto(block));
        model.setKMapBasicInfo(toProto(fragment.getKMapBasicInfo()));
        model.setExternalKMapBasicInfo(toProto(fragment.getExternalKMapBasicInfo()));
        return box;
    }

    /**
     * Copies the block's result count always, and type and title only when present, since protobuf
     * setters refuse null strings with a NullPointerException.
     */
    private static KMapBasicInfoProto.kMapBlockItem toProto(ComplexSearchBean.KMapBasicInfo.BlockBean block) {
        KMapBasicInfoProto.kMapBlockItem.Builder item = KMapBasicInfoProto.kMapBlockItem.newBuilder()
                .setVrResultSize(block.getVrResultSize());
        if (block.getType() != null) item.setType(block.getType());
        if (block.getTitle() != null) item.setTitle(block.getTitle());
        return item.build();
    }

    /** The page's basic info in its protobuf form (the global search's JSON bean converted). */
    private static KMapBasicInfoProto.KMapBasicInfo toProto(Object basicInfo) {
        // Anything that is not the JSON bean is cast to the protobuf type as it is, and null
        // passes through as null, so the fragment's info getters must return the JSON bean, the
        // protobuf info or null.
        if (!(basicInfo instanceof ComplexSearchBean.KMapBasicInfo)) {
            return (KMapBasicInfoProto.KMapBasicInfo) basicInfo;
        }
        ComplexSearchBean.KMapBasicInfo info = (ComplexSearchBean.KMapBasicInfo) basicInfo;
        KMapBasicInfoProto.KMapBasicInfo.Builder proto = KMapBasicInfoProto.KMapBasicInfo.newBuilder();
        if (info.getTicker() != null) proto.setTicker(info.getTicker());
        if (info.getFixedString() != null) proto.setFixedString(info.getFixedString());
        if (info.getPartyID() != null) proto.setPartyID(info.getPartyID());
        if (info.getType() != null) proto.setType(info.getType());
        if (info.getKeywordsInfo() != null) {
            for (ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean words : info.getKeywordsInfo()) {
                KMapBasicInfoProto.kMapKeyWordsInfo.Builder item = KMapBasicInfoProto.kMapKeyWordsInfo.newBuilder();
                // Only an optional minus sign followed by digits is parsed, e.g. "12" becomes 12
                // and "-3" becomes -3, while "abc" or "" leaves searchType unset instead of
                // throwing.
                if (words.getSearchType() != null && words.getSearchType().matches("-?\\d+")) item.setSearchType(Integer.parseInt(words.getSearchType()));
                if (words.getType() != null) item.setType(words.getType());
                if (words.getCompanyName() != null) item.setCompanyName(words.getCompanyName());
                if (words.getEntityID() != null) item.setEntityID(words.getEntityID());
                ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean.Properties properties = words.getProperties();
                if (properties != null) {
                    KMapBasicInfoProto.kMapPropertiesInfo.Builder props = KMapBasicInfoProto.kMapPropertiesInfo.newBuilder();
                    if (properties.getBaiduIndex() != null) props.setBaiduIndex(properties.getBaiduIndex());
                    if (properties.getMovieBox() != null) props.setMovieBox(properties.getMovieBox());
                    // Nested properties are attached only when the JSON bean has them; a missing
                    // baiduIndex or movieBox stays unset.
                    item.setProperties(props);
                }
                // One protobuf entry is added for every JSON keywords entry, even if all its
                // fields were null.
                proto.addKeywordsInfo(item);
            }
        }
        if (info.getBlockList() != null) {
            for (ComplexSearchBean.KMapBasicInfo.BlockBean block : info.getBlockList()) {
                // Blocks reuse the single-block conversion and keep their order.
                proto.addBlockList(toProto(block));
            }
        }
        return proto.build();
    }
}
