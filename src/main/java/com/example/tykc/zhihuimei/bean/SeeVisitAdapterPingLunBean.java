/*
 * Holds the reply sent back after posting a comment: a code and the log's full comment list, each
 * entry with ids, names, content and time.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发表评论后返回的该日志全部评论
 */
public class SeeVisitAdapterPingLunBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    /**
     * Entries name their text field content, matching the store visit comment bean but not the
     * work-log reply beans, which use re_content.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String re_id;
        private String re_name;
        private String party_name;
        private String content;
        private String create_time;

        public String getRe_id() {
            return re_id;
        }

        public String getRe_name() {
            return re_name;
        }

        public String getParty_name() {
            return party_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
