/*
 * Maps the detail behind one hot-selling item as one DataBean holding c_name rows of customer
 * name, amount and time.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 热销项目详情 (HotBlock/dt_recard): c_name 是购买该项目的顾客记录
 */
public class HotCakesDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CNameBean> c_name;

        public List<CNameBean> getC_name() {
            return c_name;
        }

        public static class CNameBean {
            private String customer_name;
            /**
             * money and time are strings kept as sent: totals across rows need parsing, and
             * nothing here imposes an order on the rows.
             */
            private String money;
            private String time;

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
