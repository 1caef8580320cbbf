/*
 * Maps one page of article, video or case entries. Each DataBean carries ids, a title and
 * description, name, group and portrait fields, the view, praisecount and discount strings, and
 * six picture slots. All values are strings that stay null when the response omits them, and the
 * wrapper and rows are both Serializable.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯/视频/案例列表（Aboutus/index），按 child_catid 分页
 */
public class InformationListBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * uid sits beside id; the two are distinct strings, and neither is derived from the other
         * here.
         */
        private String uid;
        private String title;
        private String description;
        /**
         * Counts such as view and praisecount are strings, so changing one on the client needs a
         * parse and a fallback for null or blank text.
         */
        private String view;
        private String name;
        private String group;
        private String portrait;
        private String praisecount;
        private String discount;
        /**
         * Pictures come as six fixed fields rather than a list, so a gallery must check each slot
         * for null or empty text. For example, with picture1 and picture3 set and the rest null, a
         * loop over the six getters finds two usable images.
         */
        private String picture1;
        private String picture2;
        private String picture3;
        private String picture4;
        private String picture5;
        private String picture6;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getView() {
            return view;
        }

        public String getName() {
            return name;
        }

        public String getGroup() {
            return group;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPraisecount() {
            return praisecount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public String getPicture4() {
            return picture4;
        }

        public String getPicture5() {
            return picture5;
        }

        public String getPicture6() {
            return picture6;
        }
    }
}
