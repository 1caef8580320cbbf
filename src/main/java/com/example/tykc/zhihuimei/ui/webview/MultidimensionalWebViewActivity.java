/*
 * Picosecond device page reused for the multidimensional device: it changes only the device name
 * and adds isDW true to the bundle passed to putEndExtras.
 */
package com.example.tykc.zhihuimei.ui.webview;

import android.os.Bundle;

/**
 * 多维 (DW_CSD) 设备的护理页面: 和皮秒的一样, 只是结束护理页要知道这是多维 (isDW)
 */
public class MultidimensionalWebViewActivity extends PicosecondWebViewActivity {

    @Override
    protected String deviceName() {
        return "多维";
    }

    @Override
    protected void putEndExtras(Bundle bundle) {
        bundle.putBoolean("isDW", true);
    }
}
