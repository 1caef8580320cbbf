/*
 * A menu of three wavelengths. The close icon finishes the screen, and each wavelength label opens
 * PicoContentActivity with an integer "tag" extra of 1, 2 or 3 that tells it which wavelength was
 * chosen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;

/**
 * Pico调试 页面
 */
public class DeviceDebugPicoActivity extends BaseActivity {

    @BindView(R.id.device_pico_close_iv)
    ImageView devicePicoCloseIv;
    @BindView(R.id.device_pico_tv_1064nm)
    TextView devicePicoTv1064nm;
    @BindView(R.id.device_pico_tv_755nm)
    TextView devicePicoTv755nm;
    @BindView(R.id.device_pico_tv_532nm)
    TextView devicePicoTv532nm;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_debug_pico;
    }


    @OnClick({R.id.device_pico_close_iv, R.id.device_pico_tv_1064nm, R.id.device_pico_tv_755nm, R.id.device_pico_tv_532nm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_pico_close_iv:      // 关闭
                finish();
                break;
            case R.id.device_pico_tv_1064nm:    // 1064nm
                jumpActivity(1);
                break;
            case R.id.device_pico_tv_755nm:     // 755nm
                jumpActivity(2);
                break;
            case R.id.device_pico_tv_532nm:     // 532nm
                jumpActivity(3);
                break;
        }
    }

    /**
     * The receiver tells the choice apart only by the "tag" value: 1064nm sends 1, 755nm sends 2
     * and 532nm sends 3. Renumbering these values changes which content opens.
     */
    private void jumpActivity(int tag) {
        Intent intent = new Intent(DeviceDebugPicoActivity.this, PicoContentActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }
}
