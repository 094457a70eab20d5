/*
 * Holds the parsed replies of comment requests, the comment list read by CommentListActivity and
 * several personal publish results, each exposed through a getter.
 */
package com.calnetor.irr.gongyong.modules.comment;

import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

public class CommentService extends BaseBusinessProcess implements NetCallBack.InitService {
    /**
     * Read by CommentListActivity.networkFinished after a /comments/list reply; null until a reply
     * has been stored.
     */
    private CommentsInfoProto.CommentsInfo mCommentsInfo;
    /**
     * Personal publish results, each paired with its own getter below.
     */
    private MinePublishInfosProto.MineCommentsInfo mMineCommentsInfo;
    private MinePublishInfosProto.MineMeetingsInfo mMineMeetingsInfo;
    private MinePublishInfosProto.MineReportsInfo mMineReportsInfo;
    private MinePublishInfosProto.MinePublishInfoCountsInfo mMinePublishCountsInfo;

    public CommentsInfoProto.CommentsInfo getCommentsInfo() {
        return mCommentsInfo;
    }

    public MinePublishInfosProto.MineCommentsInfo getMineCommentsInfo() {
        return mMineCommentsInfo;
    }

    public MinePublishInfosProto.MineMeetingsInfo getMineMeetingsInfo() {
        return mMineMeetingsInfo;
    }

    public MinePublishInfosProto.MineReportsInfo getMineReportsInfo() {
        return mMineReportsInfo;
    }

    public MinePublishInfosProto.MinePublishInfoCountsInfo getMinePublishCountsInfo() {
        return mMinePublishCountsInfo;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
