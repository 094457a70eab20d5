/*
 * Acts as a read-only holder for the protobuf payloads shown in global search, with one private
 * field per kind of panel. The panels include company leaders, shareholders and main operations,
 * media box office and play-index data, a K-line list, insurance, automobile, Chinese and western
 * medicine, real estate, bulk commodity and operating-data filter information. It extends
 * BaseBusinessProcess and adds nothing beyond one getter per field. Nothing in this class writes
 * the fields, so each getter returns the field's default null unless the field has been assigned
 * by other means.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.model;

import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBulkCommodityProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapInsuranceInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapOnePictureProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapVequSpoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.OperatingDataInfosProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class GlobalSearchService extends BaseBusinessProcess {
    /**
     * Index information from the basic-info proto, read through getBaiduIndexInfo; it is the only
     * field drawn from KMapBasicInfoProto.
     */
    private KMapBasicInfoProto.KMapBaiduIndexInfo mBaiduIndexInfo;
    /**
     * The next three fields all come from KMapCompanyInfoProto and back getCompanyLeaders,
     * getShareHolders and getMainOperations.
     */
    private KMapCompanyInfoProto.KMapCompanyLeadersInfo mCompanyLeaders;
    private KMapCompanyInfoProto.KMapCompanyShareHoldersInfo mShareHolders;
    private KMapCompanyInfoProto.KMapCompanyMainOperationsInfo mMainOperations;
    /**
     * Box office and series play-index data share KMapMediaProductionsInfoProto, while the
     * person-productions field below comes from the media person proto.
     */
    private KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo mBoxOffices;
    private KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo mPlayIndexs;
    private KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo mMediaPersonProductionsInfo;
    /**
     * A plain K-line list rather than a KMap message; getKLines exposes it.
     */
    private KLineListProto.KLineList mKLines;
    /**
     * Typed as media company information even though its getter is named getProductionInfo, so
     * code reading that getter receives a KMapMediaCompanyInfo.
     */
    private KMapMediaCompanyInfoProto.KMapMediaCompanyInfo mProductions;
    /**
     * The three insurance fields hold the insurance company, its investee companies and premium
     * figures; the first is exposed as getMainCompanyInfo.
     */
    private KMapInsuranceInfoProto.KMapInsuranceCompanyInfo mMainCompanyInfo;
    private KMapInsuranceInfoProto.KMapInvesteeCompanyInfo mInvesteeCompanyInfo;
    private KMapInsuranceInfoProto.KMapInsurancePremiumInfo mInsurancePremiumInfo;
    /**
     * Automobile data is split into base info, competitive products, and forum raters combined
     * with sales, each a separate message of KMapAutomobileInfoProto.
     */
    private KMapAutomobileInfoProto.KMapAutomobileInfo mAutomobileInfo;
    private KMapAutomobileInfoProto.KMapAutomobileCompetitiveProductsInfo mCompetitiveProductsInfo;
    private KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos mForumRatersWithSalesInfo;
    private KMapOnePictureProto.KMapOnePictureInfo mOnePictureInfo;
    /**
     * Both Chinese medicine fields come from one proto: material information and the medicine
     * information itself.
     */
    private KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialInfo mMedicineMaterialInfo;
    private KMapChineseMedicineInfoProto.KMapChineseMedicineInfo mKMapChineseMedicineInfo;
    /**
     * Real estate project, land and competing information, each read back through its own
     * getEstate getter.
     */
    private KMapEstateProto.KMapEstateProjectInfo mEstateProjectInfo;
    private KMapEstateProto.KMapEstateLandInfo mEstateLandInfo;
    private KMapEstateProto.KMapEstateCompetingInfo mEstateCompetingInfo;
    /**
     * Bulk commodity price and product information are kept apart, matching
     * getBulkCommodityPriceInfo and getBulkCommodityProductInfo.
     */
    private KMapBulkCommodityProto.KMapBulkCommodityPriceInfo mBulkCommodityPriceInfo;
    private KMapBulkCommodityProto.KMapBulkCommodityProductInfo mBulkCommodityProductInfo;
    private KMapVequSpoProto.KMapVequSpoInfo mVequSpoInfo;
    /**
     * The only operating-data field, and it holds a filter info message rather than data rows.
     */
    private OperatingDataInfosProto.OperatingDataFilterInfo mDataFilterInfo;
    /**
     * Western medicine production information, exposed under the shorter getter name
     * getWMProductInfo.
     */
    private KMapWesternMedicineInfoProto.KMapWesternMedicineProductionInfo mWMProductInfo;

    /**
     * Returns the Chinese medicine information itself, not the material information, which
     * getMedicineMaterialInfo returns.
     */
    public KMapChineseMedicineInfoProto.KMapChineseMedicineInfo getKMapChineseMedicineInfo() {
        return mKMapChineseMedicineInfo;
    }

    public KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialInfo getMedicineMaterialInfo() {
        return mMedicineMaterialInfo;
    }

    public KMapInsuranceInfoProto.KMapInvesteeCompanyInfo getInvesteeCompanyInfo() {
        return mInvesteeCompanyInfo;
    }

    public KMapInsuranceInfoProto.KMapInsuranceCompanyInfo getMainCompanyInfo() {
        return mMainCompanyInfo;
    }

    public KMapInsuranceInfoProto.KMapInsurancePremiumInfo getInsurancePremiumInfo() {
        return mInsurancePremiumInfo;
    }

    public KMapCompanyInfoProto.KMapCompanyLeadersInfo getCompanyLeaders() {
        return mCompanyLeaders;
    }

    public KMapCompanyInfoProto.KMapCompanyShareHoldersInfo getShareHolders() {
        return mShareHolders;
    }

    public KMapCompanyInfoProto.KMapCompanyMainOperationsInfo getMainOperations() {
        return mMainOperations;
    }

    public KMapMediaCompanyInfoProto.KMapMediaCompanyInfo getProductionInfo() {
        return mProductions;
    }

    public KMapMediaProductionsInfoProto.KMapMediaMoiveBoxOfficeInfo getBoxOffices() {
        return mBoxOffices;
    }

    public KMapMediaProductionsInfoProto.KMapMediaSeriesPlayIndexInfo getPlayIndexs() {
        return mPlayIndexs;
    }

    public KLineListProto.KLineList getKLines() {
        return mKLines;
    }

    public KMapMediaPersonInfoProto.KMapMediaPersonProductionsInfo getMediaPersonProductionsInfo() {
        return mMediaPersonProductionsInfo;
    }

    public KMapAutomobileInfoProto.KMapAutomobileInfo getAutomobileInfo() {
        return mAutomobileInfo;
    }

    public KMapOnePictureProto.KMapOnePictureInfo getOnePictureInfo() {
        return mOnePictureInfo;
    }

    public KMapAutomobileInfoProto.KMapAutomobileCompetitiveProductsInfo getCompetitiveProductsInfo() {
        return mCompetitiveProductsInfo;
    }

    public KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos getForumRatersWithSalesInfo() {
        return mForumRatersWithSalesInfo;
    }

    public KMapBasicInfoProto.KMapBaiduIndexInfo getBaiduIndexInfo() {
        return mBaiduIndexInfo;
    }

    public KMapEstateProto.KMapEstateProjectInfo getEstateProjectInfo() {
        return mEstateProjectInfo;
    }

    public KMapEstateProto.KMapEstateLandInfo getEstateLandInfo() {
        return mEstateLandInfo;
    }

    public KMapEstateProto.KMapEstateCompetingInfo getEstateCompetingInfo() {
        return mEstateCompetingInfo;
    }

    public KMapBulkCommodityProto.KMapBulkCommodityPriceInfo getBulkCommodityPriceInfo() {
        return mBulkCommodityPriceInfo;
    }

    public KMapBulkCommodityProto.KMapBulkCommodityProductInfo getBulkCommodityProductInfo() {
        return mBulkCommodityProductInfo;
    }

    public KMapVequSpoProto.KMapVequSpoInfo getVequSpoInfo() {
        return mVequSpoInfo;
    }

    public OperatingDataInfosProto.OperatingDataFilterInfo getDataFilterInfo() {
        return mDataFilterInfo;
    }

    public KMapWesternMedicineInfoProto.KMapWesternMedicineProductionInfo getWMProductInfo() {
        return mWMProductInfo;
    }
}
