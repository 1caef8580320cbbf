/*
 * Shows a paged list of information items fetched by POST for one child category, with the row
 * layout, layout manager and click handling chosen by the parentId argument. init must run before
 * initData: it reads the "tag" and "parentId" arguments, creates the empty mDataBean list, finds
 * the hosting activity's full-screen photo overlay views and sets up the fade animations. initData
 * builds the adapter on that same mDataBean list, so each later request only appends to the list
 * and notifies the adapter. Load-more raises page and repeats the request, and a failed later page
 * lowers it again. For parentId "1", tapping an item image shows it in the shared overlay
 * PhotoView.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MessageContentAdapter;
import com.example.tykc.zhihuimei.bean.InformationListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.CommentDetailsActivity;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleFragmentContent extends BaseFragment {
    @BindView(R.id.mg_fg__content_rv)
    RecyclerView mRecyclerView;
    /**
     * List that the adapter is built on; responses are appended to it in place and never replace
     * it, so the adapter keeps seeing the same object.
     */
    private List<InformationListBean.DataBean> mDataBean;
    private MessageContentAdapter baseAdapter;
    /**
     * Child category id from the "tag" argument, sent as child_catid with every list request.
     */
    private String id;
    /**
     * Selects layout, layout manager and click listeners in initData and setSettingAdapter; it
     * must not be null, because it is compared with equals.
     */
    private String parentId;
    private LoadingDialog loadingDialog;
    /**
     * Full-screen image view that lives in the hosting activity's layout, not in this fragment's
     * view, and is shared by every item click.
     */
    private PhotoView photoViewBase;//大图

    /**
     * Page number of the next list request; it starts at 1, and each page holds 10 items.
     */
    private int page = 1;
    private Info mRectF;
    private View mParent;
    private View mBg;
    private int mPhoneWidth;
    /**
     * Set to half the screen height in init; together with mPhoneWidth it sizes the enlarged
     * image.
     */
    private int mPhoneHeight;
    private AlphaAnimation in = new AlphaAnimation(0, 1);
    private AlphaAnimation out = new AlphaAnimation(1, 0);
    private PhotoView photoView1;

    @Override
    public void initData() {

        // Only "1", "47" and "50" create an adapter, and setData and setSettingAdapter use
        // baseAdapter without a check, so parentId must be one of these three values.
        if (parentId.equals("1")) {
            baseAdapter = new MessageContentAdapter(R.layout.mg_fg_content_item, mDataBean, getActivity(), parentId);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else if (parentId.equals("47")) {
            baseAdapter = new MessageContentAdapter(R.layout.video_center_item, mDataBean, getActivity(), parentId);
            // Two columns, scrolling vertically.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (parentId.equals("50")) {
            baseAdapter = new MessageContentAdapter(R.layout.case_center_item, mDataBean, getActivity(), parentId);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        // The request runs asynchronously, and baseAdapter already exists here, so the callback
        // can append to it and notify it even though setData runs after this call.
        getMessageData();
        setData();
    }

    private void setData() {
        mRecyclerView.setHasFixedSize(true);
        setSettingAdapter();
        mRecyclerView.setAdapter(baseAdapter);
    }

    private void setSettingAdapter() {
        if (parentId.equals("1")) {

            baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                    // Every other clickable child is cast to PhotoView, so each child view
                    // registered for clicks, apart from the collect icon, must be a PhotoView.
                    if (view.getId() != R.id.mg_fg_item_collect_iv) {//收藏按钮不处理

                        photoView1 = (PhotoView) view;
                        photoView1.disenable();
                        if (view.getId() == R.id.mg_fg_item_iv_1) {
                            // The picture is loaded at screen width by half screen height; the
                            // chosen child id picks which of the four picture fields is used.
                            ImageLoadUtils.loadImageViewSize(mContext, mDataBean.get(position).getPicture1(), photoViewBase, mPhoneWidth, mPhoneHeight);
                        } else if (view.getId() == R.id.mg_fg_item_iv_2) {
                            ImageLoadUtils.loadImageViewSize(mContext, mDataBean.get(position).getPicture2(), photoViewBase, mPhoneWidth, mPhoneHeight);
                        } else if (view.getId() == R.id.mg_fg_item_iv_3) {
                            ImageLoadUtils.loadImageViewSize(mContext, mDataBean.get(position).getPicture3(), photoViewBase, mPhoneWidth, mPhoneHeight);
                        } else if (view.getId() == R.id.mg_fg_item_iv_4) {
                            ImageLoadUtils.loadImageViewSize(mContext, mDataBean.get(position).getPicture4(), photoViewBase, mPhoneWidth, mPhoneHeight);
                        }

                        // When the fade-in ends, its listener makes photoViewBase visible after a
                        // 200 ms pause.
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                        // Tapping the enlarged image starts the fade-out, whose end listener hides
                        // mBg and mParent.
                        photoViewBase.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBg.startAnimation(out);
                                photoViewBase.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }

        if (parentId.equals("50")) { //案例中心
            baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.case_center_item_tv_pinglun:
                            Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // The item is cast to Serializable, so DataBean must implement it or
                            // this click throws ClassCastException.
                            bundle.putSerializable("mDataBean", (Serializable) mDataBean.get(position));
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        if (parentId.equals("47")) { //视频中心
            baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the tapped position, which getVoidData uses as the index into
                    // mDataBean.
                    getVoidData(position);
                }
            });
        }

        //上拉加载更多
        baseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. A failed request rolls it
                // back, so a retry asks for the same page.
                page++;
                getMessageData();
            }
        }, mRecyclerView);


    }


    /**
     * Posts the id, token and uid of the item at index id to strPath; the response is only logged.
     * A bad index throws inside the try and is printed instead.
     */
    private void getCollect(String strPath, int id) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", mDataBean.get(id).getId());
            params.put("token", ConfigUtils.getToken());
            params.put("uid", mDataBean.get(id).getUid());
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(mContext, strPath, params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("onSuccess: ", result);

                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    protected void init() {
        loadingDialog = LoadingDialog.getInstance(mContext);

        // These lookups go through getActivity(), so the host activity's layout must contain the
        // overlay, its frame and its background view.
        photoViewBase = getActivity().findViewById(R.id.mg_fg_content_pv);

        mParent = getActivity().findViewById(R.id.mg_fg_content_bkg_fl);
        mBg = getActivity().findViewById(R.id.mg_fg_content_bkg_iv);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mPhoneWidth = dm.widthPixels;
        mPhoneHeight = dm.heightPixels / 2;

        // Each fade lasts 300 ms.
        in.setDuration(300);
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        photoViewBase.setVisibility(View.VISIBLE);
                    }
                }.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        out.setDuration(300);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // mBg becomes INVISIBLE, keeping its layout space, while the frame becomes GONE.
                mBg.setVisibility(View.INVISIBLE);
                mParent.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Bundle bundle = getArguments();
        // getArguments() must return a Bundle, since it is used without a null check; a missing
        // "parentId" key leaves parentId null, and initData would then fail.
        id = bundle.getString("tag");
        parentId = bundle.getString("parentId");
        // Created before super.init(), so the list exists when initData builds the adapter on it.
        mDataBean = new ArrayList<>();
        super.init();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.message_fragment_content;
    }





    /**
     * 获取网络数据
     */
    private void getMessageData() {
        Map<String, String> params = new HashMap<>();
        params.put("child_catid", id);
        params.put("page", page + "");
        params.put("pagesize", "10");
        // params is replaced by the map that EncryptionJson returns, and only that map is sent.
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(mContext, "https://api.beauty-app.example/Zhmapi/Aboutus/index", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                // For pages after the first, LIST_EMPTY ends the load-more and any other code than
                // LIST_SUCCESS fails it; the loading dialog stays open in both cases.
                if (result != null) {
                    InformationListBean informationListBean = ZHMApplication.getGson().fromJson(result, InformationListBean.class);
                    // Example: a page 3 request that answers LIST_EMPTY sets page back to 2 and
                    // ends load-more. On page 1, any code other than LIST_SUCCESS changes nothing.
                    if (informationListBean.getCode().equals("LIST_SUCCESS")) {

                        if (informationListBean.getData() != null) {
                            // Results are appended to the list for page 1 as well; the list is
                            // never cleared here.
                            mDataBean.addAll(informationListBean.getData());
                            baseAdapter.notifyDataSetChanged();

                            if (page > 1) {
                                baseAdapter.loadMoreComplete();
                            }
                        } else {
                            if (page > 1) baseAdapter.loadMoreEnd();
                        }

                        loadingDialog.dismiss();
                    } else if (page > 1) {
                        page--;
                        if (informationListBean.getCode().equals("LIST_EMPTY")) baseAdapter.loadMoreEnd();
                        else baseAdapter.loadMoreFail();
                    }

                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                // For a later page, a network error lowers page by one, so the next load-more asks
                // for the same page again; on page 1 nothing happens.
                if (page > 1) {
                    page--;
                    baseAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 视频详情
     */
    public  void getVoidData(int id) {
        try {
            Map<String, String> params = new HashMap<>();
            // position indexes mDataBean; an index out of range throws inside the try and only
            // prints a stack trace.
            params.put("id", mDataBean.get(id).getId());
            params.put("token", ConfigUtils.getToken());
            params.put("uid", mDataBean.get(id).getUid());
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(getActivity(), "https://api.beauty-app.example/Zhmapi/Aboutus/xiangqing", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存图片
    public static void saveBitmap(ImageView imageV, String picPath) {
        Drawable drawable = imageV.getDrawable();
        // Without a drawable, nothing is written and no toast is shown.
        if (drawable == null) return;
        FileOutputStream outStream = null;
        File file = new File(picPath);
        if (file.isDirectory()) {//如果是目录不允许保存
            ToastUtil.show("如果是目录不允许保存");
        } else {
            try {
                outStream = new FileOutputStream(file);
                // A BitmapDrawable is saved from its own bitmap. Any other drawable is first
                // drawn onto a new bitmap.
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // A non-positive intrinsic size falls back to the view's size, and at least 1
                    // is used. For example, an intrinsic width of -1 with a view width of 0 gives
                    // w = 1.
                    int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, imageV.getWidth());
                    int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, imageV.getHeight());
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    // The drawable's bounds are saved and restored, so drawing it here at w by h
                    // does not change how the ImageView lays it out.
                    Rect oldBounds = drawable.copyBounds();
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(new Canvas(bitmap));
                    drawable.setBounds(oldBounds);
                }
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                // Only a bitmap drawn here is recycled after saving; the ImageView's own bitmap
                // is left for it to draw.
                if (!(drawable instanceof BitmapDrawable)) bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outStream != null) outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ToastUtil.show("保存完成");
        }
    }

    public static String getCompleteUrl(String url) {
        String urlPatt = "((http|ftp|https)://)(([a-zA-Z0-9._-]+.[a-zA-Z]{2,6})|([0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?";
        Pattern patt = Pattern.compile(urlPatt, Pattern.CASE_INSENSITIVE);
        Matcher m = patt.matcher(url);
        m.find();
        return m.group();
    }
}
