/*
 * Binds the ordinary-invoice layout's type and content rows and their text views. It adds no
 * behavior of its own beyond BaseFragment's inflate-and-bind.
 */
package com.example.tykc.zhihuimei.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

/**
 * 普通发票：发票类型和发票内容
 */
public class OrdinaryInvoiceFragment extends BaseFragment {

    @BindView(R.id.ll_invoice_type)
    LinearLayout mLlInvoiceType;
    @BindView(R.id.ll_invoice_content)
    LinearLayout mLlInvoiceContent;
    @BindView(R.id.tv_invoice_content)
    TextView mTvInvoiceContent;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_ordinary_invoice;
    }
}
