package com.calnetor.irr.gongyong.modules.globalsearch;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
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
    BUSINESS_INFORMATION {
        @Override
        GlobalSearchTypeCastBox create(Context c) {
            return new GlobalSearchTypeCastBox(new BusniessInformationPresenter(c, GlobalSearchRequestManager.class),
                    new BusniessInformationView(c), new BusniessInformationModel(c));
        }
    };

    abstract GlobalSearchTypeCastBox create(Context context);

    /** The box of this type for the block of the search of input, on the fragment's page. */
    public GlobalSearchTypeCastBox directCreateBox(ITypeCastFragment fragment, String input,
                                                   KMapBasicInfoProto.kMapBlockItem block) {
        Context context = fragment.getBoxContext();
        if (context == null) {
            return null;
        }
        GlobalSearchTypeCastBox box = create(context);
        BaseModel model = box.getModel();
        model.setInput(input);
        model.setBlockItem(block);
        model.setKMapBasicInfo(fragment.getKMapBasicInfo());
        model.setExternalKMapBasicInfo(fragment.getExternalKMapBasicInfo());
        return box;
    }
}
