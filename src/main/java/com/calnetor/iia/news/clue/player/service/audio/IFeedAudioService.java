package com.calnetor.iia.news.clue.player.service.audio;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.module_common.base.x5webview.X5NativeToH5Helper;
import com.calnetor.iia.module_common.media.data.AudioInfo;
import com.calnetor.iia.module_common.media.data.AudioStateEnum;
import com.calnetor.iia.news.common.bean.ColumnAudioListBean;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

/**
 * Audio of feeds, columns and the robot pages, played through the app's audio player.
 */
public interface IFeedAudioService extends IProvider {

    AudioInfo currentAudioInfo();

    AudioStateEnum currentState();

    /** The feed whose audio plays, null when none. */
    FeedListBean.DataBean.ListBean getPlayingFeed();

    /** The column whose list plays, null when none. */
    ColumnAudioListBean getPlayingColumn();

    /** The robot page audio that plays, null when none. */
    RobotAudioBean getPlayingRobotAudio();

    /** Plays the audio list of the column, from the feed feedId on. */
    void playFeed(long columnId, long feedId);

    /** Plays a column's list as an H5 page asks: a JSON with columnId, columnType and id. */
    void playColumnByH5(String param);

    /** Plays a clue's audio as an H5 page asks: a JSON with id, columnId and columnType. */
    void playClueAudio(String param);

    /** Plays or pauses a robot page's audio: a JSON with url, name, sourceUrl, type, originId and isPlay. */
    void playRobotByH5(String param);

    void pause();

    void resume();

    void setSpeed(float speed);

    /** Tells the page whether the audio plays, and its address. */
    void callBackH5PlayInfo(X5NativeToH5Helper helper);
}
