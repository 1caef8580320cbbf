/*
 * Builds and shows PopupWindow menus: bottom sheets that dim their host window, drop-down pick
 * lists under a text view, a menu that opens the work-diary screen, and two tag pickers. Every
 * show method creates a new PopupWindow, stores it in mPopupWindow and shows it at once. Item and
 * button handlers later dismiss through that same field. Pick lists either write the chosen string
 * into a TextView themselves, or pass taps to a caller-supplied AdapterView listener and return
 * the window so the caller can dismiss it. The tag pickers collect chosen and typed tags into a
 * list made for each call. On commit they rebind a caller grid and report that list through
 * onTagCheckedListener, if one was set before commit is tapped.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ApplyListAdapter;
import com.example.tykc.zhihuimei.adapter.CaseSharingListAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerBQForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailBQAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerDetailSkitTAGAdapter;
import com.example.tykc.zhihuimei.adapter.CustomerSkitTAGForDeleteAdapter;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.NuJuShopListAdapter;
import com.example.tykc.zhihuimei.adapter.PopupWindowAdapter;
import com.example.tykc.zhihuimei.adapter.ReturnVisitShopAdapter;
import com.example.tykc.zhihuimei.adapter.SkitBQAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.bean.Evaluate;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;
import com.example.tykc.zhihuimei.bean.ReturnVisitShopBean;
import com.example.tykc.zhihuimei.bean.SkitTagBean;
import com.example.tykc.zhihuimei.bean.equipment.ApplyListOperationBean;
import com.example.tykc.zhihuimei.ui.activity.AddWorkDiaryActivity;
import com.example.tykc.zhihuimei.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示 popwindow 工具类
 */

public class PopupWindowUtil {

    private List<Evaluate> chooseList = new ArrayList<>();
    /**
     * Holds the popup most recently built by any show method. Handlers created by earlier calls
     * read this field only when they run, so a dismiss inside them closes whichever popup this
     * instance created last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set through setListener and read back through getListener.
     */
    PopOnclickListener mListener;
    /**
     * Receives the tag list when commit is tapped in either tag picker. If it is null, commit only
     * rebinds the grid and closes the popup.
     */
    onTagCheckedListener mTagCheckedListener;
    /**
     * Notified only by the showPopWindow overload that takes a separate anchor view. The call
     * comes after the chosen string has been written and the popup dismissed.
     */
    PopwindowListener mPopwindowListener;
    private int mTAG;
    /**
     * Used to inflate every layout, to resolve the white background colour and to start
     * AddWorkDiaryActivity. The field is final, so an instance stays tied to the context it was
     * built with.
     */
    private final Context mContext;

    /**
     * Receives the tapped row position, which is the same index used to read the chosen string
     * from the list.
     */
    public interface PopwindowListener{
        void onSelecterIndexListener(int index);
    }
    public void setPopwindowListener(PopwindowListener popwindowListener) {
        mPopwindowListener = popwindowListener;
    }

    /**
     * Callback shape that pairs a clicked position with a list of Evaluate items.
     */
    public interface PopOnclickListener {
        void clickListerner(int position, List<Evaluate> chooseList);
    }

    public PopOnclickListener getListener() {
        return mListener;
    }

    public PopupWindowUtil(Context context) {
        mContext = context;
    }

    /**
     * Shows the given view as a full-width bottom sheet and dims the host window to half opacity.
     * The dismiss listener restores full opacity, so the window returns to normal however the
     * popup is closed. Placement comes from the BOTTOM | CENTER_HORIZONTAL gravity with zero
     * offsets.
     */
    public PopupWindow showBoomPopWindow(final Window window, View inflate) {
        // Passing focusable true here lets the popup take key events and touches outside its
        // bounds.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // INPUT_METHOD_NEEDED lets text fields inside the sheet receive keyboard input.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //防止虚拟软键盘被弹出菜单遮住
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        // A PopupWindow commonly needs a non-null background drawable before outside touches and
        // the back key dismiss it on older platform versions. An empty BitmapDrawable meets that
        // need without drawing anything.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f,window);
            }
        });
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        mPopupWindow.showAtLocation(View.inflate(mContext, R.layout.activity_main, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dimming runs after showAtLocation. If showing throws, the window stays at full opacity.
        backgroundAlpha(0.5f,window);
        return mPopupWindow;
    }

    /**
     * Shows the same sheet as the two-argument overload, but inflate must contain the three
     * case_sharing_pop views. One listener receives taps on all three, so it has to tell them
     * apart by view id. It must also dismiss the returned window itself, because these taps do not
     * close the popup here.
     */
    public PopupWindow showBoomPopWindow(final Window window, View inflate,View.OnClickListener onClickListener) {
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //防止虚拟软键盘被弹出菜单遮住
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f,window);
            }
        });
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // findViewById returns null when the layout lacks one of these ids, and the
        // setOnClickListener calls below would then throw.
        TextView pop_photo = (TextView) inflate.findViewById(R.id.case_sharing_pop_photo);
        TextView pop_pictures = (TextView) inflate.findViewById(R.id.case_sharing_pop_pictures);
        TextView pop_cancel = (TextView) inflate.findViewById(R.id.case_sharing_pop_cancel);

        pop_photo.setOnClickListener(onClickListener);
        pop_pictures.setOnClickListener(onClickListener);
        pop_cancel.setOnClickListener(onClickListener);

        mPopupWindow.showAtLocation(View.inflate(mContext, R.layout.activity_main, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f,window);
        return mPopupWindow;
    }

    /**
     * Sets the alpha of the whole host window, from 0 (fully transparent) to 1 (opaque), and adds
     * FLAG_DIM_BEHIND. A value of 0.5f draws the activity content under the popup at half opacity,
     * and 1f restores it. The flag is added on every call, including the restoring one.
     */
    public void backgroundAlpha(float bgAlpha, Window window){
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;   //0.0-1.0
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Shows a drop-down string picker as wide as textView. Tapping a row writes that string into
     * textView and dismisses the popup. The list is fixed at 200dp tall, so longer lists scroll
     * inside it. textView must already be measured, because an unmeasured view reports a width of
     * 0 and the popup would be that narrow.
     */
    public void showPopWindow(final TextView textView, final ArrayList<String> strings) {
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(mContext, 200)));
        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(mContext, strings);
        listShop.setAdapter(popupWindowAdapter);
        int width = textView.getMeasuredWidth();
        Log.e("TAG", "wid:" + width);
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // PaintDrawable takes a color int, not a resource id, so R.color.white is resolved to
        // its color value first.
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        // The four-argument showAsDropDown with a gravity exists from API 19 (KITKAT). Older
        // versions place the popup with showAtLocation and a computed vertical offset instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height.
            // The offset is half the screen height minus the navigation bar height and the popup
            // height. For a 1920 px screen, a 144 px bar and a 400 px popup: 960 - 144 - 400 =
            // 416, so the popup is shown at y = -416 with RIGHT gravity.
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes strings directly, so the adapter has to present the list in the
                // same order it was given.
                textView.setText(strings.get(position));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Anchors and sizes the popup by textViewp but writes the choice into textView, so the
     * displayed text can sit apart from the anchor. The list height wraps its content and a
     * top-down animation style is used. After dismissal, mPopwindowListener, if set, receives the
     * tapped position.
     */
    public void showPopWindow(View textViewp, final TextView textView, final ArrayList<String> strings) {
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(mContext, strings);
        listShop.setAdapter(popupWindowAdapter);
        // The width comes from textViewp, which therefore must be laid out before this call.
        mPopupWindow = new PopupWindow(contentView,
                textViewp.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));

        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style_up_to_down);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textViewp, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textViewp, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(strings.get(position));
                mPopupWindow.dismiss();
                // The listener is read at tap time, so setting it after the popup is shown still
                // takes effect.
                if(mPopwindowListener!=null)
                {
                    mPopwindowListener.onSelecterIndexListener(position);
                }
            }
        });
    }

    /**
     * Shows a small menu under v with three entries. Each entry opens AddWorkDiaryActivity with
     * store_id and a workType of 1, 2 or 3, for the diary, week-plan and month-plan entries. The
     * popup wraps its content.
     */
    public void showPopWindow(View v,List<String> list,String store_id) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_add_work_diary, null);
        TextView tvDayAddWork = (TextView) contentView.findViewById(R.id.tv_day_add_work);//添加日记
        TextView tvWeekAddWork = (TextView) contentView.findViewById(R.id.tv_week_add_work);//添加周计划
        TextView tvMonthAddWork = (TextView) contentView.findViewById(R.id.tv_month_add_work);//添加月计划

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // dip2px turns 15dp into pixels for the y offset, which leaves a gap between v and the
            // menu.
            mPopupWindow.showAsDropDown(v, 0, DensityUtil.dip2px(mContext, 15), Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(v, Gravity.RIGHT, 0, -xPos);
        }

        // The three handlers share one Intent. Each overwrites workType before starting the
        // activity, so the value sent is the one for the tapped entry, while store_id stays as set
        // here.
        final Intent intent=new Intent(mContext,AddWorkDiaryActivity.class);
        intent.putExtra("store_id",store_id);
        tvDayAddWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent.putExtra("workType",1);
                mContext.startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        tvWeekAddWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("workType",2);
                mContext.startActivity(intent);
                mPopupWindow.dismiss();
            }
        });

        tvMonthAddWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("workType",3);
                mContext.startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Works like the overload with a separate anchor and target, but takes an explicit popup width
     * wh and height wn. These are pixels or a LayoutParams constant such as WRAP_CONTENT. It has
     * no animation style and no index callback.
     */
    public void showPopWindow(View textViewp, final TextView textView, final ArrayList<String> strings, int wh,int wn) {
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(mContext, strings);
        listShop.setAdapter(popupWindowAdapter);
        mPopupWindow = new PopupWindow(contentView,
                wh, wn, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textViewp, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textViewp, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(strings.get(position));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a customer tag picker as wide as the screen and 60% of the real screen height; a 2000
     * px screen gives 1200 px. Tapping a suggested tag from data, or typing a custom one, appends
     * it to list, which backs the delete grid. Commit binds list to gridView through a
     * CustomerDetailBQAdapter, dismisses the popup and passes list to onCustomerTagChekedListener.
     * list starts empty on each call, so picks from an earlier popup are not carried over.
     */
    public void showPopTagWindow(View parent, final MyGridView gridView, int gravity, int x, int y, List<CustomerBQbean.DataEntity> data) {
        // The delete-grid adapter, the detail adapter built on commit and the listener callback
        // all receive this same list object.
        final List<CustomerBQbean.DataEntity> list = new ArrayList<>();
        View contentView = View.inflate(mContext, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        final LinearLayout llTag = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        final CustomerBQForDeleteAdapter customerBQForDeleteAdapter = new CustomerBQForDeleteAdapter(mContext, list);
        myGridView.setAdapter(customerBQForDeleteAdapter);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Two spans with HORIZONTAL orientation lay the suggestions out in two rows that scroll
        // sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        final CustomerBQAdapter adapter = new CustomerBQAdapter(data);
        recyclerView.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.6F * DensityUtil.getScreenRealH(mContext)), true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // is_choosed keeps a suggestion from being added twice. The flag is set on the
                // caller's bean object, so it stays set after the popup closes.
                CustomerBQbean.DataEntity bean = (CustomerBQbean.DataEntity) adapter.getData().get(position);
                if(!bean.is_choosed()){
                    customerBQForDeleteAdapter.setDatas(list);
                    list.add(bean);
                    bean.setIs_choosed(true);
                }
            }
        });

        // Tapping the popup's root area commits a typed tag the same way the add button's second
        // tap does. The first child of llTag is the custom-tag row; when its trimmed et_name text
        // is not empty, that text becomes a new entity appended to list, and the row is removed.
        // An empty field, or no row at all, leaves everything unchanged.
        rlParent.setOnClickListener(new View.OnClickListener() {//添加
            @Override
            public void onClick(View v) {
                CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                if(llTag.getChildCount()>0){
                    EditText etName = (EditText) llTag.getChildAt(0).findViewById(R.id.et_name);
                    if(!TextUtils.isEmpty(etName.getText().toString().trim())){
                        String tag = etName.getText().toString().trim();
                        dataEntity.setLabel_title(tag);
                        list.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                        llTag.removeAllViews();
                    }
                }
            }
        });

        // A fresh CustomerDetailBQAdapter replaces whatever adapter gridView had, so the grid
        // shows this session's list.
        mBtnCommit.setOnClickListener(new View.OnClickListener() {//commit提交
            @Override
            public void onClick(View v) {

                CustomerDetailBQAdapter customerDetailBQAdapter = new CustomerDetailBQAdapter(mContext,list);
                gridView.setAdapter(customerDetailBQAdapter);
                mPopupWindow.dismiss();
                if (mTagCheckedListener != null){
                    mTagCheckedListener.onCustomerTagChekedListener(list);
                }
            }
        });
        // The add button works in two steps. With no row in llTag it inserts a new custom-tag row.
        // With a row present it commits the row's trimmed text as a new tag and removes the row.
        // If the field is empty, the row stays and nothing is added. The row's delete icon clears
        // llTag, so the next tap starts over.
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerBQbean.DataEntity dataEntity = new CustomerBQbean.DataEntity();
                // The custom-tag row is inflated without a parent, so v1 is the row itself. The
                // else branch below adds it only when llTag holds no row yet.
                View v1 = View.inflate(mContext, R.layout.layout_custom_tag, null);
                ImageView ivDelete = (ImageView) v1.findViewById(R.id.delete_image_view);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llTag.removeAllViews();
                    }
                });
                if(llTag.getChildCount()>0){
                    EditText etName = (EditText) llTag.getChildAt(0).findViewById(R.id.et_name);
                    if(!TextUtils.isEmpty(etName.getText().toString().trim())){
                        String tag = etName.getText().toString().trim();
                        dataEntity.setLabel_title(tag);
                        list.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                        llTag.removeAllViews();
                    }
                }else {
                    llTag.addView(v1);
                }
            }
        });

    }

    /**
     * Skin tag version of showPopTagWindow, with the same layout and flow. It uses SkitTagBean
     * entities, setSkin_title for typed tags, the isChioos flag for picked suggestions, a
     * CustomerDetailSkitTAGAdapter on commit, and onChekedListener as the callback.
     */
    public void showPopSkitTagWindow(View parent, final MyGridView gridView, int gravity, int x, int y, List<SkitTagBean.DataEntity> data) {
        final List<SkitTagBean.DataEntity> list = new ArrayList<>();
        View contentView = View.inflate(mContext, R.layout.layout_popwindow_tag, null);
        Button mBtnCommit = (Button) contentView.findViewById(R.id.btn_commit);
        Button mBtnAdd = (Button) contentView.findViewById(R.id.btn_add);
        MyGridView myGridView = (MyGridView) contentView.findViewById(R.id.my_grid_view);
        final LinearLayout llTag = (LinearLayout) contentView.findViewById(R.id.ll_tag);
        RelativeLayout rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        final CustomerSkitTAGForDeleteAdapter customerBQForDeleteAdapter = new CustomerSkitTAGForDeleteAdapter(mContext, list);
        myGridView.setAdapter(customerBQForDeleteAdapter);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        final SkitBQAdapter adapter = new SkitBQAdapter(data);
        recyclerView.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.6F * DensityUtil.getScreenRealH(mContext)), true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkitTagBean.DataEntity bean = (SkitTagBean.DataEntity) adapter.getData().get(position);
                // Uses the same duplicate guard as the customer picker, through isChioos on the
                // caller's bean object.
                if(!bean.isChioos()){
                    customerBQForDeleteAdapter.setDatas(list);
                    list.add(bean);
                    bean.setChioos(true);
                }
            }
        });

        // Commits typed text from the first llTag row as a skin tag, under the same empty-text
        // rule as the add button.
        rlParent.setOnClickListener(new View.OnClickListener() {//添加
            @Override
            public void onClick(View v) {
               SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
                if(llTag.getChildCount()>0){
                    EditText etName = (EditText) llTag.getChildAt(0).findViewById(R.id.et_name);
                    if(!TextUtils.isEmpty(etName.getText().toString().trim())){
                        String tag = etName.getText().toString().trim();
                        dataEntity.setSkin_title(tag);
                        list.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                        llTag.removeAllViews();
                    }
                }
            }
        });

        // Commit builds the new grid adapter from list and then reports that same list object to
        // the listener.
        mBtnCommit.setOnClickListener(new View.OnClickListener() {//commit提交
            @Override
            public void onClick(View v) {

                CustomerDetailSkitTAGAdapter customerDetailBQAdapter = new CustomerDetailSkitTAGAdapter(mContext,list);
                gridView.setAdapter(customerDetailBQAdapter);
                mPopupWindow.dismiss();
                if (mTagCheckedListener != null){
                    mTagCheckedListener.onChekedListener(list);
                }
            }
        });
        // Uses the same two-step add flow as the customer picker: insert a row first, then commit
        // its text on the next tap.
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            SkitTagBean.DataEntity dataEntity = new SkitTagBean.DataEntity();
                // Inflating without a root returns the row unattached. The childCount check below
                // sees only a row added earlier, and the et_name field read is the one in the
                // first child.
                View v1 = View.inflate(mContext, R.layout.layout_custom_tag, null);
                ImageView ivDelete = (ImageView) v1.findViewById(R.id.delete_image_view);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llTag.removeAllViews();
                    }
                });
                if(llTag.getChildCount()>0){
                    EditText etName = (EditText) llTag.getChildAt(0).findViewById(R.id.et_name);
                    if(!TextUtils.isEmpty(etName.getText().toString().trim())){
                        String tag = etName.getText().toString().trim();
                        dataEntity.setSkin_title(tag);
                        list.add(dataEntity);
                        customerBQForDeleteAdapter.notifyDataSetChanged();
                        llTag.removeAllViews();
                    }
                }else {
                    llTag.addView(v1);
                }
            }
        });

    }

    /**
     * Must be set before commit is tapped in a tag picker, because the listener is read when
     * commit runs.
     */
    public void setTagCheckedListener(onTagCheckedListener tagCheckedListener) {
        mTagCheckedListener = tagCheckedListener;

    }

    /**
     * One listener type serves both tag pickers, and each picker calls only its own method. Skin
     * tags arrive through onChekedListener and customer tags through onCustomerTagChekedListener.
     */
    public interface onTagCheckedListener {

        void onChekedListener(List<SkitTagBean.DataEntity> checkedIdList);
        void onCustomerTagChekedListener(List<CustomerBQbean.DataEntity> checkedIdList);

    }

    public void setListener(PopOnclickListener listener) {
        mListener = listener;
    }

    public void setTAG(int TAG) {
        mTAG = TAG;
    }


    /**
     * 分点 popwindow
     */
    public PopupWindow showFenDianPopWindow(TextView textView, List<FenDianBean.DataEntity> mShopLists, AdapterView.OnItemClickListener listener) {

        // Shows a branch-shop drop-down as wide as textView. Unlike the string pickers, it sets no
        // text and does not dismiss on a tap, so the supplied listener must handle the choice and
        // dismiss the returned window.
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(mContext, mShopLists);
        listShop.setAdapter(adapter);

        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;
    }

    /**
     * 回访店铺 popWindow
     */
    public PopupWindow showReturnShopPopWindow(TextView textView, List<ReturnVisitShopBean.DataBean.AllBean> mShopLists, AdapterView.OnItemClickListener listener) {

        // Shows a return-visit shop list with the same sizing, placement and caller-owned tap
        // handling as the branch-shop drop-down.
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ReturnVisitShopAdapter adapter = new ReturnVisitShopAdapter(mContext, mShopLists);
        listShop.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;
    }


    /**
     * Shows a shop list built by NuJuShopListAdapter. It is sized to textView and placed below it,
     * and the caller's listener handles taps and dismissal through the returned window.
     */
    public PopupWindow showNuJuShopPopWindow(TextView textView, List<NuJuShopListBean.DataBean.AllBean> mShopLists, AdapterView.OnItemClickListener listener) {
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        NuJuShopListAdapter adapter = new NuJuShopListAdapter(mContext, mShopLists);
        listShop.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;
    }

    /**
     * Shows a plain string list for case sharing. Taps go only to the given listener, which is
     * responsible for closing the returned popup.
     */
    public PopupWindow showCaseSharingPopWindow(TextView textView, List<String> mShopLists, AdapterView.OnItemClickListener listener) {
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CaseSharingListAdapter adapter = new CaseSharingListAdapter(mContext, mShopLists);
        listShop.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;
    }

    /**
     * 申请设备
     */
    public PopupWindow showApplyPopWindow(TextView textView, List<List<ApplyListOperationBean.DataBean>> mShopLists, AdapterView.OnItemClickListener listener) {
        // Shows the equipment-apply list, whose rows come from a list of lists. Taps go to the
        // caller's listener, which dismisses the returned window.
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        // Makes pop_window_tv_request visible for this list. The other pick lists leave that view
        // as the layout defines it.
        TextView tvRequest = (TextView) contentView.findViewById(R.id.pop_window_tv_request);
        tvRequest.setVisibility(View.VISIBLE);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ApplyListAdapter adapter = new ApplyListAdapter(mContext, mShopLists);
        listShop.setAdapter(adapter);
        // The width is the anchor width plus two thirds of it, using integer division. A 300 px
        // anchor gives 200 + 300 = 500 px; a 100 px anchor gives 66 + 100 = 166 px.
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth() * 2 / 3 + textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(mContext.getResources().getColor(R.color.white)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int xPos = DensityUtil.getScreenH(mContext) / 2 - DensityUtil.getNavigationBarrH(mContext) - popupHeight;
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;
    }



}
