/*
 * A mall screen fragment that shows a banner of six bundled images and twelve clickable tiles:
 * eight channels and four linear layouts. All of them pass through the same gate. init caches a
 * type group from ConfigUtils and a not-auth value from the host activity. On each click, type
 * group 4 with not-auth 1 or 2 opens a purchase prompt, and type group 4 with not-auth 3 or 4
 * opens a join-superior prompt. Any other type group starts a destination activity. The purchase
 * prompt's confirm button leads to a payment-way dialog, and both prompts reuse one
 * NiftyDialogBuilder, so each show re-applies every setting.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.GlideImageLoader;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.WebViewTests;
import com.example.tykc.zhihuimei.ui.activity.WebviewTest;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallJuaShuJuFragment extends BaseFragment {


    @BindView(R.id.fm_shop_title)
    TextView mFmShopTitle;
    @BindView(R.id.channel1)
    LinearLayout mChannel1;
    @BindView(R.id.channel2)
    LinearLayout mChannel2;
    @BindView(R.id.channel3)
    LinearLayout mChannel3;
    @BindView(R.id.channel4)
    LinearLayout mChannel4;
    @BindView(R.id.channel5)
    LinearLayout mChannel5;
    @BindView(R.id.channel6)
    LinearLayout mChannel6;
    @BindView(R.id.channel7)
    LinearLayout mChannel7;
    @BindView(R.id.channel8)
    LinearLayout mChannel8;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.linear_layout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.linear_layout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.linear_layout3)
    LinearLayout mLinearLayout3;
    @BindView(R.id.linear_layout4)
    LinearLayout mLinearLayout4;
    @BindView(R.id.ll_coupon1)
    LinearLayout mLlCoupon1;
    @BindView(R.id.tv_coupon_name1)
    TextView mTvCouponName1;
    @BindView(R.id.ll_coupon2)
    LinearLayout mLlCoupon2;
    @BindView(R.id.tv_coupon_name2)
    TextView mTvCouponName2;

    /**
     * The single builder instance shared by both prompts. Whichever prompt is shown last
     * overwrites the title, message and button listeners set by the other one.
     */
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * A new instance is created on every confirm in the purchase prompt. Its listener reads this
     * field, so it dismisses the most recently created dialog.
     */
    private PayWayDialog mDialog;
    /**
     * Read once in init. When mTypeGroup is 4, only the values 1 to 4 lead anywhere. Any other
     * value makes a click do nothing at all.
     */
    private int mNotAuthTypeGroup;
    /**
     * Also read only in init. The value 4 is the only one that diverts clicks to the prompts;
     * every other value opens the tile's destination directly.
     */
    private int mTypeGroup;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_mall_jiashuju;
    }

    @Override
    protected void init() {
        super.init();
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        // The cast requires the host to be MainActivityNewActivity, otherwise a ClassCastException
        // is thrown. The value is a snapshot, so a later change on the activity is not seen until
        // init runs again.
        mNotAuthTypeGroup = ((MainActivityNewActivity)getActivity()).getFirstRegNotAuth();
        mTypeGroup = ConfigUtils.getTypeGroup();

    }

    @Override
    protected void initData() {
        setBanner();
    }

    /**
     * Configures and starts the banner with drawable resource ids instead of URLs. Every banner
     * click goes through the same gate as the tiles.
     */
    private void setBanner() {
        // Holds integer resource ids, which GlideImageLoader receives as the path objects for each
        // page.
        List<Integer> images = new ArrayList<>();

        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner2);
        images.add(R.mipmap.banner3);
        images.add(R.mipmap.banner4);
        images.add(R.mipmap.banner5);
        images.add(R.mipmap.banner6);

        // The images, loader and listener are set before start(), which begins display and paging
        // with that configuration.
        mBanner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The clicked position is ignored, so all six images behave the same. For
                        // example, type group 4 with not-auth 2 shows the purchase prompt, type
                        // group 4 with not-auth 0 does nothing, and type group 1 opens
                        // LookingActivity.
                        if (mTypeGroup == 4) {
                            if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                                showBuyAppDialog();
                            } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                                showJoinSuperiorDialog();
                            }
                        } else {
                            startActivity(new Intent(mContext, LookingActivity.class));
                        }


                    }
                }).start();
    }


    /**
     * One ButterKnife handler for all twelve tiles. The two coupon rows and the title are bound
     * but not listed here, so tapping them runs nothing from this method.
     */
    @OnClick({R.id.channel1, R.id.channel2, R.id.channel3, R.id.channel4,
            R.id.channel5, R.id.channel6, R.id.channel7, R.id.channel8,
            R.id.linear_layout1, R.id.linear_layout2, R.id.linear_layout3, R.id.linear_layout4
    })
    public void onViewClicked(View view) {
        // Each case repeats the same gate and differs only in the destination when the gate is
        // passed. channel1 goes to WebviewTest, channels 2 to 8 go to LookingActivity, and linear
        // layouts 1 to 4 go to WebViewTests.
        switch (view.getId()) {
            case R.id.channel1:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    // channel1 is the only channel whose destination is WebviewTest rather than
                    // LookingActivity.
                    startActivity(new Intent(mContext, WebviewTest.class));
                }
                break;
            case R.id.channel2:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel3:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel4:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel5:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel6:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel7:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            case R.id.channel8:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, LookingActivity.class));
                }
                break;
            // The four linear layouts share the destination WebViewTests, which differs from
            // WebviewTest used by channel1 only in its name.
            case R.id.linear_layout1:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, WebViewTests.class));
                }
                break;
            case R.id.linear_layout2:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, WebViewTests.class));
                }
                break;
            case R.id.linear_layout3:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, WebViewTests.class));
                }
                break;
            case R.id.linear_layout4:
                if (mTypeGroup == 4) {
                    if (mNotAuthTypeGroup == 1 || mNotAuthTypeGroup == 2) {
                        showBuyAppDialog();
                    } else if (mNotAuthTypeGroup == 3 || mNotAuthTypeGroup == 4) {
                        showJoinSuperiorDialog();
                    }
                } else {
                    startActivity(new Intent(mContext, WebViewTests.class));
                }
                break;
        }
    }


    /**
     * 购买App提示
     */
    private void showBuyAppDialog() {
        // Every appearance setter is applied again here because the builder is shared. Skipping
        // one would leave the value last set by showJoinSuperiorDialog in place.
        mDialogBuilder
                .withTitle("提示")
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("您尚未购买权限，一年仅需365元，购买后员工、院长、boss功能全部开放，旗下美容师或分店均可享有。")
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.Fadein)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment dialog is a separate object from the prompt, so it is
                        // created and shown first, and only then is the prompt closed.
                        initPayDialog();
                        mDialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the prompt; no payment dialog is created.
                        mDialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * 初始化支付方式对话框
     */
    private void initPayDialog() {
        // Built with a dedicated style and one click listener. What the listener does depends on
        // the static PayWayDialog.payWay, which this fragment only reads.
        mDialog = new PayWayDialog(mContext,
                R.style.recharge_pay_dialog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before branching, so it is gone whichever way was
                        // chosen, including unknown ones.
                        mDialog.dismiss();
                        // Both known ways, 0 and 1, open SwichIdentityForBossActivity. Any other
                        // value just closes the dialog, with no navigation.
                        switch (PayWayDialog.payWay) {
                            case 0:
                                startActivity(new Intent(mContext, SwichIdentityForBossActivity.class));
                                break;
                            case 1:
                                startActivity(new Intent(mContext, SwichIdentityForBossActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                });
        mDialog.show();
        // The amount 365.0 is passed in after show(). It matches the yearly price stated in the
        // purchase prompt's message, so changing one means changing the other.
        mDialog.setRechargeNum(365.0);
    }

    private void showJoinSuperiorDialog() {
        // The same colours, effect, duration and cancel rules as the purchase prompt. Only the
        // message and the confirm action differ.
        mDialogBuilder
                .withTitle("提示")
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("加入上级组织")
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.Fadein)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm starts JoinSuperiorActivity and then closes the prompt; cancel
                        // only closes it.
                        startActivity(new Intent(mContext, JoinSuperiorActivity.class));
                        mDialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialogBuilder.dismiss();
                    }
                })
                .show();

    }


}
