/*
 * Lists equipment types, each row holding a nested list of that type's parameters with their
 * energy warning value. A fresh layout manager and inner adapter are built on every bind. A tap on
 * a parameter's value hands its max, min, step, energy and equipment code to OnEarlyValueListener.
 * setContext must come before binding, because the layout manager is built from that context.
 * setOnEarlyValueListener must come before any tap, because the listener is called without a null
 * check.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.EanrlyParamsBean;

import java.util.List;

public class ParameterEarlyWarnAdapter extends BaseQuickAdapter<EanrlyParamsBean.DataBean, BaseViewHolder> {
    private Context context;

    private OnEarlyValueListener listener;//获取预警值

    public void setContext(Context context) {
        this.context = context;
    }

    public ParameterEarlyWarnAdapter(int layoutResId, @Nullable List<EanrlyParamsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EanrlyParamsBean.DataBean item) {
        helper.setText(R.id.tv_type_name,item.getEquipment_name());
        RecyclerView list=helper.getView(R.id.tv_type_list);
        // A new layout manager and adapter are made per bind, so a recycled row drops the
        // parameters of its earlier bean.
        LinearLayoutManager manger=new LinearLayoutManager(context);
        list.setLayoutManager(manger);
        BaseQuickAdapter adapter=new BaseQuickAdapter<EanrlyParamsBean.DataBean.ParameterBean,BaseViewHolder>(R.layout.item_params_early_list,item.getParameter()){

            @Override
            protected void convert(BaseViewHolder helper, final EanrlyParamsBean.DataBean.ParameterBean item) {
                // The values are captured as finals so the click listener sends the values from
                // the bind that set it.
                final String early= item.getEnergy();
                final String step= item.getStep_num();
                final String max= item.getMax();
                final String min= item.getMin();
                helper.setText(R.id.tv_types_name,item.getEquipment_name());
                if (item.getEnergy().equals("0")){//未设置
                    helper.setText(R.id.tv_eraly,"未设置") ;
                }else {//有设置
                    // Example: an energy of "12" shows as "12J".
                    helper.setText(R.id.tv_eraly,early+"J") ;
                }
                helper.getView(R.id.tv_eraly).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取能量预警值
                        listener.getEarlyValue(max,min,step,early,item.getEquipment_code());
                    }
                });



            }
        };
        list.setAdapter(adapter);



    }

    /**
     * The listener is read when a tap happens, so one set after binding still gets later taps.
     */
    public void setOnEarlyValueListener(OnEarlyValueListener listener){
        this.listener = listener;
    }
    public interface OnEarlyValueListener {
        void getEarlyValue(String maxValue, String minValue, String stepNum, String energy, String equipmentCode);

    }
}
