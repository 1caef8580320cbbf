/*
 * Shows the invoice form for entering company name, social credit code, address, phone, bank and
 * bank account, plus three photo views. Only the add-invoice button is given a click listener, and
 * a tap on it runs saveInvoice, which reads and trims the text of the six input fields.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

public class AddInvoiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_invoice)
    Button mBtnAddInvoice;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_social_credit_code)
    EditText mEtSocialCreditCode;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.zhiz_photo)
    ImageView mIvZhizPhoto;
    @BindView(R.id.xuke_photo)
    ImageView mIvXuKePhono;
    @BindView(R.id.nash_photo)
    ImageView mIvNashPhoto;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the add button is registered, so onClick receives clicks from that view alone.
        mBtnAddInvoice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the add button falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.add_invoice:
                saveInvoice();
                break;
            default:
                break;
        }
    }

    /**
     * Reads each field's current text with surrounding whitespace removed by trim().
     */
    private void saveInvoice() {
        //文本信息
        mEtCompanyName.getText().toString().trim();
        mEtSocialCreditCode.getText().toString().trim();
        mEtAddress.getText().toString().trim();
        mEtPhone.getText().toString().trim();
        mEtBank.getText().toString().trim();
        mEtBankAccount.getText().toString().trim();
    }

}
