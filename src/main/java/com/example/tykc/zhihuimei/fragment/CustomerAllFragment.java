/*
 * Shows one type's customer list, loaded over the network, sorted by pinyin and indexed by a
 * letter side bar. init reads stored preferences and the arguments set by newInstance, then binds
 * an adapter to the shared mDatas list. onStart reloads that list on each start: type group 1
 * loads by store, other groups use getCusListData. onResume sets the row, side bar, refresh,
 * select-all and allot listeners. A row tap opens the customer detail, or in card-selection mode
 * opens CheckAmountActivity with card ids and a total; a long press deletes after a confirm dialog
 * and removes the entry from sibling fragments' adapters.
 */
package com.example.tykc.zhihuimei.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.CustomerManageAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.CommomDialog;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PinyinComparator;
import com.example.tykc.zhihuimei.common.util.PinyinUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.CheckAmountActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.DeanCustomerActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectorStaffActivity;
import com.example.tykc.zhihuimei.view.dialog.LoadingCustom;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.example.tykc.zhihuimei.view.listviewindex.SideBar;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 顾客Fragment
 */
public class CustomerAllFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView mListView;               //顾客列表
    @BindView(R.id.empty)
    TextView mEmpty;
    /**
     * Letter overlay label; initDatas hands it to the side bar so the touched letter can be shown
     * over the list.
     */
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSideBar;
    /**
     * Bar holding select-all, the selected count and the allot button; init makes it visible only
     * in type group 2 when mIsStore is not 2 and card-selection mode is off.
     */
    @BindView(R.id.ll_check_parent)
    LinearLayout mLlCheckParent;
    @BindView(R.id.cb_all)
    CheckBox mCheckBoxAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_allot)
    Button     mBtnAllot;

    private CustomerManageAdapter mAdapter;
    /**
     * Backing list for the adapter. setData receives this same instance, so each load clears and
     * refills it, and selection-mode row clicks index into it by list position.
     */
    private List<CustomerBean.DataEntity> mDatas = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout mRefreshLayout;
    private boolean isFirst = true;
    private int mTypeId;
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * Read from the arguments only when isValuse is not 2; getCardsId and getTotalAmount both read
     * it and need it non-null.
     */
    private List<CardBean.DataEntity> mSelectCards;
    /**
     * Used in place of mSelectCards when isValuse is 2, with a total amount of zero.
     */
    private String valueCardId;
    /**
     * Read from the "is_card_state" preference with a default of true. When true, row taps open
     * the amount check instead of customer details, and the adapter is built with this flag.
     */
    private boolean isSelectCus = false;
    private int isValuse;
    /**
     * Set from the arguments only in type group 2; in other groups it stays 0.
     */
    private int mIsStore;
    /**
     * Read from the "cus_store_id" preference (default 0) and sent as store_id by
     * getStoreCustomerList in type group 1.
     */
    private int storeId;

    public boolean isFirst() {
        return this.isFirst;
    }

    public void setFirst(boolean first) {
        this.isFirst = first;
    }

    public CustomerManageAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAdapter(CustomerManageAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Stores each value under the key init reads back. The card list is cast to Serializable, so a
     * list type that is not Serializable throws ClassCastException here; a null list passes
     * through.
     */
    public static CustomerAllFragment newInstance(int typeid, int isStore, List<CardBean.DataEntity> selectCards, int isValuse, String valueCardId) {
        Bundle args = new Bundle();
        args.putInt("isStore", isStore);
        args.putInt("typeId", typeid);
        args.putSerializable("mSelectCards", (Serializable) selectCards);
        args.putInt("isValuse", isValuse);
        args.putString("valueCardId", valueCardId);
        CustomerAllFragment fragment = new CustomerAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Both preferences are read before the activity check, so storeId and isSelectCus are set
        // even when the fragment has no activity yet.
        storeId = SPUtil.getInt(getContext(), "cus_store_id", 0);
        isSelectCus = SPUtil.getBoolean(getActivity(), "is_card_state", true);
        Log.e("CustomerAllFragment", "CustomerAllFragment---isSelectCus===" + isSelectCus);
        if (getActivity() != null) {
            mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
            // The arguments are used without a null check; newInstance always sets them.
            Bundle arguments = getArguments();
            mTypeId = arguments.getInt("typeId");
            isValuse = arguments.getInt("isValuse");
            // The two isValuse checks are exclusive: either the card list or the single value-card
            // id is loaded, never both.
            if (isValuse != 2) {
                mSelectCards = (List<CardBean.DataEntity>) arguments.getSerializable("mSelectCards");
            }
            if (isValuse == 2) {
                valueCardId = arguments.getString("valueCardId");
            }
            if (ConfigUtils.getTypeGroup() == 2) {
                mIsStore = arguments.getInt("isStore");
            }
            if (ConfigUtils.getTypeGroup() == 2) {
                // mIsStore is 0 unless set above, so this test only sees a stored value in type
                // group 2. Selection mode always hides the bar.
                if (mIsStore != 2 && !isSelectCus) {
                    mLlCheckParent.setVisibility(View.VISIBLE);
                } else {
                    mLlCheckParent.setVisibility(View.GONE);
                }
            }
        }

        // The adapter gets the select-all box, the count label, mIsStore and the selection flag.
        // The still-empty mDatas is bound, so mEmpty shows until a load adds rows.
        mAdapter = new CustomerManageAdapter(mContext, mCheckBoxAll, mTvSelectNum, mIsStore, isSelectCus);
        mAdapter.setData(mDatas);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmpty);
    }


    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initData() {
        // The returned map is not kept; getCusListData builds its request parameters again.
        getChildParams();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e("onStart storeid=======" + storeId);
        if (ConfigUtils.getTypeGroup() == 1) {
            getStoreCustomerList(storeId);
        } else {
            getCusListData();
        }
        // The letter overlay is attached again on each start.
        initDatas();
    }

    @Override
    public void onResume() {
        // Listeners are set again on every resume, before the superclass call.
        initEvents();
        super.onResume();
    }

    /**
     * Builds an encrypted request for page 1 with 30 rows; only type group 2 adds is_store. A UID
     * that is not numeric makes parseInt throw, which is caught. Both that case and any other type
     * group return null.
     */
    protected Map<String, String> getChildParams() {
        if (ConfigUtils.getTypeGroup() == 2) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Integer.parseInt(ConfigUtils.getUID()));
                map.put("token", ConfigUtils.getToken());
                map.put("page", 1);
                map.put("pagesize", 30);
                map.put("is_store", mIsStore);
                map.put("type", mTypeId);
                return EncryptionJson.getInstance().getEncryptionJson3(map);
            } catch (Exception e) {
            }
        } else if (ConfigUtils.getTypeGroup() == 3) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Integer.parseInt(ConfigUtils.getUID()));
                map.put("token", ConfigUtils.getToken());
                map.put("page", 1);
                map.put("pagesize", 30);
                map.put("type", mTypeId);
                return EncryptionJson.getInstance().getEncryptionJson3(map);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getChildUrl() {
        return "/Zhmapi/Work/getcustomerlist";
    }

    /**
     * 获取顾客基本信息
     */
    private void getCusListData() {
        InterfaceUtil.getCustomerList(getChildParams())
                .enqueue(new Callback<CustomerBean>() {
                    @Override
                    public void onResponse(Call<CustomerBean> call, Response<CustomerBean> response) {
                        // The progress dialog is dismissed on every response, including one with
                        // no body.
                        LoadingCustom.dismissprogress();
                        if (response.body() == null) {
                            return;
                        }
                        // The list is cleared only while the fragment is attached; otherwise the
                        // new rows are appended to the existing ones.
                        if (getActivity() != null) {
                            mDatas.clear();
                        }
                        // A missing body makes body() return null; the check above returns
                        // before this line in that case.
                        List<CustomerBean.DataEntity> data = response.body().getData();
                        // filledData sets the sort letters and the side bar index, and the result
                        // is then ordered by PinyinComparator before the adapter is told to
                        // redraw.
                        mDatas.addAll(filledData(data));
                        Collections.sort(mDatas, new PinyinComparator());
                        mAdapter.setData(mDatas);
                        mAdapter.notifyDataSetChanged();
                    }

                    // A failure leaves the list and its rows as they were.
                    @Override
                    public void onFailure(Call<CustomerBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 解析数据
     */
    private void parseJson(String string) {
        // Clears the list, then parses a raw JSON string into it. When the text has no "data" key,
        // its last character is replaced by an empty data array, so {"code":"X"} becomes
        // {"code":"X","data":[]}.
        mDatas.clear();
        Logger.e("顾客：" + string);
        if (!string.contains("data")) {
            Log.e("string===", string);
            string = string.substring(0, string.length() - 1) + ",\"data\":[]}";  //缺少data时补一个空数组
            Log.e("string  data==", string);
        }
        // After the patch above, getData returns a list (possibly empty) for such replies.
        CustomerBean customerBean = ZHMApplication.getGson().fromJson(string, CustomerBean.class);
        List<CustomerBean.DataEntity> data = customerBean.getData();
        mDatas.addAll(filledData(data));
        Collections.sort(mDatas, new PinyinComparator());
        mAdapter.setData(mDatas);
        mAdapter.notifyDataSetChanged();
    }


    private void setCustomData(List<CustomerBean.DataEntity> list) {

    }

    /**
     * 显示删除员工dialog
     */
    private void showDeleteDialog(final String id, final CustomerBean.DataEntity dataEntity) {
        // When the dialog listener is called, the customer is deleted and the dialog is dismissed.
        TipDialogUtil.showDelet(getContext(), "是否删除员工", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                deleteCustomer(id, dataEntity);
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除顾客
     *
     * @param id 顾客ID
     */
    private void deleteCustomer(final String id, final CustomerBean.DataEntity dataEntity) {
        // Posts the encrypted uid, token and customer id to the delete endpoint. The try only
        // covers building and sending the request; the callback runs later, outside it.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", id);
            NetHelpUtils.okgoPostString(mContext, "https://backend.example/Zhmapi/Work/customerdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "删除:" + result);
                    // The result is parsed and acted on only in type groups 1 and 2.
                    if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                        BaseEntry success = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                        // On the success code, the deleted entry is removed by object identity
                        // from the adapters of every sibling CustomerAllFragment, so each tab
                        // drops it without a reload.
                        if (success.getCode().equals("OPERATION_SUCCESS")) {
                            ToastUtil.show("删除成功");
                            FragmentActivity activity = getActivity();
                            // In DeanCustomerActivity the children are nested two deep: child 0 is
                            // cast to MyCustomerFragment and child 1 to AllCustomerFragment, and
                            // each holds its own CustomerAllFragment pages.
                            if (activity instanceof DeanCustomerActivity) {
                                List<Fragment> cmFragments = ((DeanCustomerActivity) getActivity()).getCMFragments();
                                MyCustomerFragment myCustomerFragment = (MyCustomerFragment) cmFragments.get(0);
                                AllCustomerFragment allCustomerFragment = (AllCustomerFragment) cmFragments.get(1);
                                List<Fragment> allCustomerFragments = myCustomerFragment.getCMFragments();
                                // Each page's adapter list loses the entry. Pages whose adapter or
                                // list is still null are skipped.
                                for (int j = 0; j < allCustomerFragments.size(); j++) {
                                    CustomerAllFragment mAllFragment = ((CustomerAllFragment) allCustomerFragments.get(j));
                                    CustomerManageAdapter adapter = mAllFragment.getAdapter();
                                    if (adapter != null) {
                                        List<CustomerBean.DataEntity> list = adapter.getList();
                                        if (list != null) {
                                            list.remove(dataEntity);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                }

                                List<Fragment> cmFragments1 = allCustomerFragment.getCMFragments();
                                for (int i = 0; i < cmFragments1.size(); i++) {
                                    CustomerAllFragment mAllFragment = ((CustomerAllFragment) cmFragments1.get(i));
                                    CustomerManageAdapter adapter = mAllFragment.getAdapter();
                                    if (adapter != null) {
                                        List<CustomerBean.DataEntity> list = adapter.getList();
                                        if (list != null) {
                                            list.remove(dataEntity);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else if (activity instanceof CustomerManagementActivity) {
                                // In CustomerManagementActivity the pages are direct children, so
                                // one loop covers them.
                                List<Fragment> cmFragments = ((CustomerManagementActivity) getActivity()).getCMFragments();
                                for (int i = 0; i < cmFragments.size(); i++) {
                                    CustomerAllFragment mAllFragment = ((CustomerAllFragment) cmFragments.get(i));
                                    CustomerManageAdapter adapter = mAllFragment.getAdapter();
                                    if (adapter != null) {
                                        List<CustomerBean.DataEntity> list = adapter.getList();
                                        if (list != null) {
                                            list.remove(dataEntity);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other code shows the server's message instead.
                            ToastUtil.show(success.getMessage());
                        }
                    }
                }

                @Override
                public void onError(int Code, String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        // Pull-to-refresh reloads only in type group 1; in other groups the spinner is closed at
        // once with no request.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                if (ConfigUtils.getTypeGroup() != 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    Logger.e("initEvents storeid=======" + storeId);
                    getStoreCustomerList(storeId);
                }
            }
        });


        //设置右侧SideBar触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    //该字母首次出现的位置
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position);
                    }
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                 // Outside selection mode the tapped customer object
                                                 // is passed to the detail screen, which is started
                                                 // only if it is not already in the foreground.
                                                 if (!isSelectCus) {
                                                     Bundle bundle = new Bundle();
                                                     bundle.putSerializable("customer", mAdapter.getItem(position));
                                                     if (ConfigUtils.getTypeGroup() == 3) {

                                                         if (!ActivityUtil.isForeground(getContext(), "CustomerDetailActivity")) {
                                                             ActivityUtil.startActivity(getActivity(), CustomerDetailActivity.class, bundle);
                                                         }

                                                     } else {

                                                         if (!ActivityUtil.isForeground(getContext(), "CustomerDetailActivity")) {
                                                             ActivityUtil.startActivity(getActivity(), CustomerDetailActivity.class, bundle);
                                                         }
                                                     }
                                                 } else {
                                                     // In selection mode the chosen customer id comes
                                                     // from mDatas at the tapped position. With isValuse
                                                     // not 2, the selected card ids and their summed
                                                     // price are sent; with isValuse 2, the single
                                                     // value-card id and 0 are sent.
                                                     Bundle bundle = new Bundle();
                                                     if (isValuse != 2) {
                                                         bundle.putString("cardId", getCardsId());
                                                         bundle.putString("cusId", mDatas.get(position).getId());
                                                         bundle.putFloat("total_amount", getTotalAmount());
                                                         bundle.putInt("isValuse", isValuse);
                                                     } else {
                                                         bundle.putString("cardId", valueCardId);
                                                         bundle.putString("cusId", mDatas.get(position).getId());
                                                         bundle.putFloat("total_amount", 0);
                                                         bundle.putInt("isValuse", isValuse);
                                                     }
                                                     ActivityUtil.startActivity(getActivity(), CheckAmountActivity.class, bundle);
                                                 }
                                             }
                                         }
        );

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press offers deletion only in type groups 1 and 2. Returning true consumes
                // the gesture, so the tap handler does not also run.
                if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                    showDeleteDialog(mAdapter.getList().get(position).getId(), mAdapter.getList().get(position));
                }
                return true;
            }
        });

        //全选
        mCheckBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets or clears the checked flag on every adapter row and updates the count; with
                // 12 rows, checking gives "已选12人" and unchecking gives "已选0人".
                List<CustomerBean.DataEntity> list = mAdapter.getList();
                if (mCheckBoxAll.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(true);
                    }
                    mTvSelectNum.setText("已选" + list.size() + "人");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    mTvSelectNum.setText("已选" + 0 + "人");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        //分配
        mBtnAllot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter list to ArrayList and gathers the checked rows. Their ids are
                // joined with commas and no trailing comma, so ids 5 and 9 give "5,9".
                ArrayList<CustomerBean.DataEntity> list = (ArrayList<CustomerBean.DataEntity>) mAdapter.getList();
                ArrayList<CustomerBean.DataEntity> checkList = new ArrayList<>();
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        checkList.add(list.get(i));
                    }
                }
                for (int i = 0; i < checkList.size(); i++) {
                    String id = checkList.get(i).getId();
                    if (i == checkList.size() - 1) {
                        ids += id;
                    } else {
                        ids += id + ",";
                    }
                }
                // An empty id string means nothing was checked, so a toast asks for a selection
                // instead of opening the staff picker.
                if (!ids.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", ids);
                    ActivityUtil.startActivity(getActivity(), SelectorStaffActivity.class, bundle);
                } else {
                    ToastUtil.show("请选择顾客。");
                }

            }
        });
    }


    /**
     * 初始化Letter和字母数据
     */
    private void initDatas() {
        mSideBar.setTextView(mDialog);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty filter uses mDatas itself, so the sort below reorders the backing list in
        // place. Otherwise a new list holds customers whose name contains the filter, ignoring
        // case, or whose pinyin starts with it; "zh" matches a name whose pinyin begins "ZH".
        List<CustomerBean.DataEntity> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = mDatas;
        } else {
            mSortList.clear();
            for (CustomerBean.DataEntity sortModel : mDatas) {
                String name = sortModel.getFull_name();
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 ||
                        PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    mSortList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        // The adapter is given the filtered list through updateListView rather than setData.
        mAdapter.updateListView(mSortList);
    }

    /**
     * 为ListView填充数据
     *
     * @param date 顾客基本信息集合
     * @return 顾客基本信息集合
     */
    private List<CustomerBean.DataEntity> filledData(List<CustomerBean.DataEntity> date) {
        // Returns a new list of the non-null input entries. Along the way it sets each customer's
        // sort letter when the pinyin starts with A–Z and collects the distinct letters. A null
        // input gives an empty list and leaves the side bar as it was.
        List<CustomerBean.DataEntity> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        if (date != null) {
            for (int i = 0; i < date.size(); i++) {
                CustomerBean.DataEntity customer = date.get(i);
                //汉字转换成拼音
                String pinyin = date.get(i).getFull_name();
                // This takes the first character; an empty pinyin result gives an empty sort
                // string, which matches no letter.
                String pinyinStr = PinyinUtils.getPingYin(pinyin);
                String sortString = TextUtils.isEmpty(pinyinStr) ? "" : pinyinStr.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    customer.setSortLetters(sortString.toUpperCase());
                    if (!indexString.contains(sortString)) {
                        indexString.add(sortString);
                    }
                }
                if (date.get(i) != null) {
                    mSortList.add(date.get(i));
                }

            }
            // Pinyin starting with w, l and w gives [W, L], sorted to [L, W]. The side bar is only
            // replaced when at least one letter was found.
            if (indexString.size() > 0) {
                Collections.sort(indexString);
                if (mSideBar != null) {
                    mSideBar.setIndexText(indexString);
                }
            }
        }

        return mSortList;
    }


    /**
     * 根据ID获取该店的顾客
     *
     * @param storeID 店铺ID
     */
    public void getStoreCustomerList(int storeID) {
        // Requests the customer list with is_store fixed at 1 and no page key. store_id is added
        // only in type group 1, and uid is sent as a string.
        Log.e("TAG", "storeID===" + storeID);
        try {
            Map<String, Object> params = new HashMap<>();
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", storeID);
            }
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("pagesize", 30);
            params.put("is_store", 1);
            params.put("type", mTypeId);
            InterfaceUtil.getCustomerList(EncryptionJson.getInstance().getEncryptionJson3(params))
                    .enqueue(new Callback<CustomerBean>() {
                        @Override
                        public void onResponse(Call<CustomerBean> call, Response<CustomerBean> response) {
                            // The refresh spinner is closed on every response, before the body
                            // check, so an empty reply still ends the pull.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            if (response.body() == null) {
                                return;
                            }
                            // Unlike getCusListData, this clears the list whether or not the
                            // fragment is attached.
                            mDatas.clear();
                            List<CustomerBean.DataEntity> data = response.body().getData();
                            mDatas.addAll(filledData(data));
                            Collections.sort(mDatas, new PinyinComparator());
                            if (mDatas != null && mAdapter != null) {
                                mAdapter.setData(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerBean> call, Throwable t) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With more than one card, each id is put in front with a comma, so ids 3 then 7 give "7,3,".
     * One card gives its id alone; no cards give "".
     */
    private String getCardsId() {
        String ids = "";
        if (mSelectCards.size() > 1) {
            for (int i = 0; i < mSelectCards.size(); i++) {
                ids = mSelectCards.get(i).getId() + "," + ids;
            }
        }
        if (mSelectCards.size() == 1) {
            ids = mSelectCards.get(0).getId();
        }
        return ids;
    }

    /**
     * Adds each card's price text as a float; "99.5" and "100" give 199.5. A price that is not
     * numeric throws NumberFormatException.
     */
    private float getTotalAmount() {
        float totalamount = 0;
        for (int i = 0; i < mSelectCards.size(); i++) {
            totalamount = totalamount + Float.parseFloat(mSelectCards.get(i).getAprice());
        }
        return totalamount;

    }
}
