/*
 * Callback that hands back a list of AddressLinkBean.DataEntity address entries on success.
 */
package com.example.tykc.zhihuimei.common.inter;

import com.example.tykc.zhihuimei.bean.AddressLinkBean;

import java.util.List;

/**
 * 地址接口
 */

public interface AddressResultInterface {
    void onSuccess(List<AddressLinkBean.DataEntity> data);
}
