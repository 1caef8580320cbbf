/*
 * Holds a response made of a code, a message and one su entry that describes a skin record by id,
 * title, creation time and status, all as strings. The class has only getters and setters, so
 * values pass through unchanged and any field never set stays null.
 */
package com.example.tykc.zhihuimei.bean;

public class AddSkinBean {

    private String code;
    private String message;
    private SuEntity su;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSu(SuEntity su) {
        this.su = su;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SuEntity getSu() {
        return su;
    }

    /**
     * Static, so a SuEntity can be created on its own without an AddSkinBean instance.
     */
    public static class SuEntity {

        private String id;
        private String skin_title;
        private String create_time;
        private String status;

        public void setId(String id) {
            this.id = id;
        }

        public void setSkin_title(String skin_title) {
            this.skin_title = skin_title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getSkin_title() {
            return skin_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
