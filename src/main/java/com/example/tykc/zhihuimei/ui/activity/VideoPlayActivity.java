/*
 * Plays the video of one article. On init it reads the ArticlesBean passed under the "video"
 * extra, encrypts a map holding its cid and posts it to the article detail endpoint, and only logs
 * the reply. Back presses go to the video player first, and pausing releases every playing video.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.util.Log;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ArticlesBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard mJCVideoPlayer;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init() {
        super.init();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The extra must have been stored as an ArticlesBean, or the cast throws; a null entry
        // skips the request entirely.
        ArticlesBean articlesBean = (ArticlesBean) getIntent().getExtras().get("video");
        if (articlesBean != null) {
            String id = articlesBean.getCid();
            getNetData(id);
        }
    }

    /**
     * 获取数据
     */
    private void getNetData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", id);
        // The map holds only cid and goes through getEncryptionJson3 before posting; the response
        // body is only written to the log.
        NetHelpUtils.okgoPostString(this, "https://api.salon-app.example/Zhmapi/Article/detail", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String t) {
                Log.e("TAG", "当然前：" + t);
            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the back event itself, and then the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback as soon as the activity leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
