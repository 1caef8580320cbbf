/*
 * Maps the hot-sellers block as one DataBean of six strings in fixed pairs, sum1 with k1 through
 * sum3 with k3. The rank is encoded in the field name, so a fourth place would need new fields and
 * getters.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 热销榜 (HotBlock/hotblock): 前三名的销售额 sum1..sum3 和销量 k1..k3
 */
public class ExpendHotCakesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sum1;
        private String k1;
        private String sum2;
        private String k2;
        private String sum3;
        private String k3;

        public String getSum1() {
            return sum1;
        }

        public String getK1() {
            return k1;
        }

        public String getSum2() {
            return sum2;
        }

        public String getK2() {
            return k2;
        }

        public String getSum3() {
            return sum3;
        }

        public String getK3() {
            return k3;
        }
    }
}
