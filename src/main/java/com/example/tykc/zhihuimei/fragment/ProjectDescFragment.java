/*
 * Fragment that shows the fragment_project_desc layout; its initData is empty, so it loads no
 * data.
 */
package com.example.tykc.zhihuimei.fragment;

import com.example.tykc.zhihuimei.R;

public class ProjectDescFragment extends BaseFragment {
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_project_desc;
    }

    @Override
    protected void initData() {

    }

}
