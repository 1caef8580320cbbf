/*
 * Shows a customer's membership cards in a vertical list and returns the one the user picks to the
 * calling screen. setListener reads the cards, customer name and service project from the
 * launching intent's "data" bundle, titles the screen with the name and builds the adapter.
 * Tapping a card whose service details contain that project sends back its name and id with
 * RESULT_OK and closes; any other card shows a tip dialog and stays open.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.CustomerCardsListAdapter;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean.DataBean.McardlistBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;

import java.util.List;

public class CustomerCardListActivity extends BaseActivity implements
		View.OnClickListener {
	@BindView(R.id.iv_title_top_go_back)
	ImageView mBack;
	@BindView(R.id.tv_title)
	TextView mTitle;
	@BindView(R.id.rcy_customer_card)
	RecyclerView mCards;
	private LinearLayoutManager mManager;
	private CustomerCardsListAdapter mAdapter;
	/**
	 * Card list passed in under "card_list"; the same list backs the adapter and is indexed by
	 * click position.
	 */
	private List<McardlistBean> mCusCards;
	private String cusName;
	private String cardId;
	private String cardName;
	/**
	 * Project value from the intent that each tapped card's service details are checked against.
	 */
	private String serviceProject;

	@Override
	protected int setLayoutResID() {
		// Colours the status bar before handing back the layout to inflate.
		ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
		return R.layout.activity_customer_card;
	}

	@Override
	protected void init() {
		super.init();
		setRecyclerView();
	}

	@Override
	protected void setListener() {
		super.setListener();
		mBack.setOnClickListener(this);
		// Precondition: the launching intent carries a "data" bundle holding a serializable card
		// list under "card_list", which is cast unchecked.
		Bundle bundle = getIntent().getBundleExtra("data");
		mCusCards = (List<McardlistBean>) bundle.getSerializable("card_list");
		cusName = bundle.getString("cus_name");
		serviceProject = bundle.getString("serviceProject");
		mTitle.setText(cusName + "的会员卡");
		setCustomerData(mCusCards);
	}

	private void setRecyclerView() {
		mManager = new LinearLayoutManager(this);
		mManager.setOrientation(LinearLayoutManager.VERTICAL);
		mCards.setLayoutManager(mManager);
		mCards.addItemDecoration(new SpaceItemDecoration(0));
	}

	/**
	 * data is final so the click handler indexes the same list the adapter displays; each call
	 * builds a new adapter.
	 */
	private void setCustomerData(final List<McardlistBean> data) {
		mAdapter = new CustomerCardsListAdapter(R.layout.item_project_card_set,
				data);
		mAdapter.setContext(this);
		mCards.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter,
							View view, int position) {
						// Only a card covering the chosen service project can be picked
						if (data.get(position).getServicedetails().contains(serviceProject)) {
							cardName = data.get(position).getCard_name();
							cardId = data.get(position).getId();
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("name", cardName);
							bundle.putString("id", cardId);
							intent.putExtra("data", bundle);
							// The caller reads "name" and "id" from the "data" bundle, and
							// setResult must come before finish() to reach it.
							setResult(RESULT_OK, intent);
							finish();
						} else {
							TipDialogUtil.showTip(CustomerCardListActivity.this,
									"此卡不包含您所做的项目，请重新选择");
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_top_go_back:
			// Leaves without setResult, so the caller gets RESULT_CANCELED and no card.
			finish();
			break;
		default:
			break;
		}
	}
}
