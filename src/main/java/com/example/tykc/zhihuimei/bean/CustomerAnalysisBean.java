/*
 * Maps a per-store customer count response: the outer object wraps one DataBean, which carries
 * totals and a nested LeiBean with per-grade counts. The counts mix types: set, all and the grade
 * counts are int, while old and new are String, so the latter must be parsed before any
 * arithmetic.
 */
package com.example.tykc.zhihuimei.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 顾客分析（某天某门店的顾客数量统计）
 */
public class CustomerAnalysisBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * set : 顾客总数
         * all : 老带新的基数
         * old : 老顾客数
         * new : 新顾客数
         * lei : 各等级顾客人数
         */
        private int set;
        private int all;
        private String old;
        /**
         * The Gson annotation binds the JSON key new to newX because new is a Java keyword;
         * changing the annotation value breaks the mapping.
         */
        @SerializedName("new")
        private String newX;
        /**
         * lei is null when the response omits it, so reading a grade count needs a null check
         * first.
         */
        private LeiBean lei;

        public int getSet() {
            return set;
        }

        public int getAll() {
            return all;
        }

        public String getOld() {
            return old;
        }

        public String getNewX() {
            return newX;
        }

        public LeiBean getLei() {
            return lei;
        }

        public static class LeiBean {
            /**
             * a b c d : A、B、C、D类顾客人数
             */
            private int a;
            private int b;
            private int c;
            private int d;

            public int getA() {
                return a;
            }

            public int getB() {
                return b;
            }

            public int getC() {
                return c;
            }

            public int getD() {
                return d;
            }
        }
    }
}
