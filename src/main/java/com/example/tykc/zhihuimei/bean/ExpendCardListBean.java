/*
 * Holds a code, a message and a single DataBean with five numbered pairs of fields, h1 with sum1
 * through h5 with sum5. The pairs are separate fields, not a list, so a caller reads them by name,
 * and a sixth pair would need new fields and accessors. Neither class implements Serializable, and
 * all fields stay null until set.
 */
package com.example.tykc.zhihuimei.bean;

public class ExpendCardListBean {

    private String code;
    private String message;
    /**
     * A single DataBean rather than a list; null until setData is called.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each hN String pairs with sumN only by its number; no code ties the two together, so
         * they can be set independently.
         */
        private String h1;
        /**
         * The sum fields are Object, so each may hold any type or null and must be type-checked
         * before it is cast to a number or string.
         */
        private Object sum1;
        private String h2;
        private Object sum2;
        private String h3;
        private Object sum3;
        private String h4;
        private Object sum4;
        private String h5;
        private Object sum5;

        public String getH1() {
            return h1;
        }

        public void setH1(String h1) {
            this.h1 = h1;
        }

        /**
         * Returns the stored value as Object; a caller expecting a number must check its type
         * first.
         */
        public Object getSum1() {
            return sum1;
        }

        public void setSum1(Object sum1) {
            this.sum1 = sum1;
        }

        public String getH2() {
            return h2;
        }

        public void setH2(String h2) {
            this.h2 = h2;
        }

        public Object getSum2() {
            return sum2;
        }

        public void setSum2(Object sum2) {
            this.sum2 = sum2;
        }

        public String getH3() {
            return h3;
        }

        public void setH3(String h3) {
            this.h3 = h3;
        }

        public Object getSum3() {
            return sum3;
        }

        public void setSum3(Object sum3) {
            this.sum3 = sum3;
        }

        public String getH4() {
            return h4;
        }

        public void setH4(String h4) {
            this.h4 = h4;
        }

        public Object getSum4() {
            return sum4;
        }

        public void setSum4(Object sum4) {
            this.sum4 = sum4;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public Object getSum5() {
            return sum5;
        }

        /**
         * Stores any value, including null, with no conversion; the other sum setters behave the
         * same way.
         */
        public void setSum5(Object sum5) {
            this.sum5 = sum5;
        }
    }
}
