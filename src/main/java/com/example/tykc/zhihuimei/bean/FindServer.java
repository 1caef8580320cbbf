/*
 * Holds a code, a message and one DataBean describing a single record. That record has customer
 * ids and names, service and device strings, several Object-typed fields, one nested
 * McardlistBean, and lists of ServiceProjectBean and NursinBeforePathBean. Every class is a
 * Serializable static nested holder, so the graph can be written out together when each
 * Object-typed field holds a serializable value. Accessors only store and return references, so
 * nested beans and lists returned by getters are the live objects, not copies.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the runtime derives one from the class structure, so changing
 * any member changes it and breaks reading back earlier serialized copies.
 */
public class FindServer implements Serializable {

    private String code;
    private String message;
    /**
     * A single DataBean, not a list as in EquipmentListBean; null until setData is called.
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

    /**
     * Static nested, so it serializes without any reference to an outer FindServer instance.
     */
    public static class DataBean implements Serializable{

        private String id;
        /**
         * customer_id, customer_name and custname are three separate String fields; setting one
         * leaves the others untouched.
         */
        private String customer_id;
        private String customer_name;
        private String service_type;
        private String usedevice;
        private String equipment;
        /**
         * product, remarks, member_card, balance, cash, qiankuan and xiaofentype are Object, so
         * each may hold any type or null and readers must test the runtime type before casting.
         * For serialization, each assigned value must itself be serializable.
         */
        private Object product;
        private Object remarks;
        private Object member_card;
        private Object balance;
        private Object cash;
        private Object qiankuan;
        private Object xiaofentype;
        /**
         * nursin_before is a plain String set independently of nursin_before_path, the list field
         * further down.
         */
        private String nursin_before;
        /**
         * Object-typed, unlike nursin_before; the same serialization rule as the other Object
         * fields applies.
         */
        private Object nursing_back;
        private String buy_product;
        private String store_id;
        /**
         * use_time, usetimestart and usetimeend are Object, and nothing here checks any ordering
         * or relation between start and end.
         */
        private Object use_time;
        private Object usetimestart;
        private Object usetimeend;
        private String status;
        /**
         * create_time is kept as raw text, with no date parsing.
         */
        private String create_time;
        private String service_uid;
        /**
         * lable and card_id are Object; card_id and the id inside mcardlist are separate fields,
         * and setting one does not update the other.
         */
        private Object lable;
        private Object card_id;
        private String buyer;
        private String custname;
        /**
         * Null until setMcardlist is called; getMcardlist returns this same instance, so edits
         * through it change this record.
         */
        private McardlistBean mcardlist;
        /**
         * Both lists start null and are stored by reference; a null list and an empty list are
         * distinct states readers must handle.
         */
        private List<ServiceProjectBean> service_project;
        private List<NursinBeforePathBean> nursin_before_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getUsedevice() {
            return usedevice;
        }

        public void setUsedevice(String usedevice) {
            this.usedevice = usedevice;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public Object getProduct() {
            return product;
        }

        public void setProduct(Object product) {
            this.product = product;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getMember_card() {
            return member_card;
        }

        public void setMember_card(Object member_card) {
            this.member_card = member_card;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public Object getCash() {
            return cash;
        }

        public void setCash(Object cash) {
            this.cash = cash;
        }

        public Object getQiankuan() {
            return qiankuan;
        }

        public void setQiankuan(Object qiankuan) {
            this.qiankuan = qiankuan;
        }

        public Object getXiaofentype() {
            return xiaofentype;
        }

        public void setXiaofentype(Object xiaofentype) {
            this.xiaofentype = xiaofentype;
        }

        public String getNursin_before() {
            return nursin_before;
        }

        public void setNursin_before(String nursin_before) {
            this.nursin_before = nursin_before;
        }

        public Object getNursing_back() {
            return nursing_back;
        }

        public void setNursing_back(Object nursing_back) {
            this.nursing_back = nursing_back;
        }

        public String getBuy_product() {
            return buy_product;
        }

        public void setBuy_product(String buy_product) {
            this.buy_product = buy_product;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public Object getUse_time() {
            return use_time;
        }

        public void setUse_time(Object use_time) {
            this.use_time = use_time;
        }

        public Object getUsetimestart() {
            return usetimestart;
        }

        public void setUsetimestart(Object usetimestart) {
            this.usetimestart = usetimestart;
        }

        public Object getUsetimeend() {
            return usetimeend;
        }

        public void setUsetimeend(Object usetimeend) {
            this.usetimeend = usetimeend;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getService_uid() {
            return service_uid;
        }

        public void setService_uid(String service_uid) {
            this.service_uid = service_uid;
        }

        public Object getLable() {
            return lable;
        }

        public void setLable(Object lable) {
            this.lable = lable;
        }

        public Object getCard_id() {
            return card_id;
        }

        public void setCard_id(Object card_id) {
            this.card_id = card_id;
        }

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        /**
         * Returns the held instance itself, so changes made through it are visible to every holder
         * of this DataBean.
         */
        public McardlistBean getMcardlist() {
            return mcardlist;
        }

        public void setMcardlist(McardlistBean mcardlist) {
            this.mcardlist = mcardlist;
        }

        /**
         * Live list; adding entries through it changes what is serialized with this record.
         */
        public List<ServiceProjectBean> getService_project() {
            return service_project;
        }

        public void setService_project(List<ServiceProjectBean> service_project) {
            this.service_project = service_project;
        }

        public List<NursinBeforePathBean> getNursin_before_path() {
            return nursin_before_path;
        }

        /**
         * Stores the caller's list as is, without copying; null is accepted.
         */
        public void setNursin_before_path(List<NursinBeforePathBean> nursin_before_path) {
            this.nursin_before_path = nursin_before_path;
        }

        /**
         * Every field is a String except employ_time, which is Object; num and the price fields
         * arrive as text and need parsing before any arithmetic.
         */
        public static class McardlistBean implements Serializable{

            private String id;
            private String card_name;
            private String shopitem_id;
            private String customer_id;
            private String store_id;
            /**
             * saff_id is kept as spelled; renaming it changes the field name Java serialization
             * records and breaks reading older streams.
             */
            private String saff_id;
            private String servicedetails;
            private String num;
            /**
             * aprice, bprice, cprice and dprice are four separate String fields; nothing here
             * chooses between them or checks that they parse as numbers.
             */
            private String aprice;
            private String bprice;
            private String cprice;
            private String dprice;
            private String create_time;
            /**
             * Object-typed, so its value may be of any type or null, and for serialization it must
             * be serializable.
             */
            private Object employ_time;
            private String type;
            private String cardimg;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getShopitem_id() {
                return shopitem_id;
            }

            public void setShopitem_id(String shopitem_id) {
                this.shopitem_id = shopitem_id;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSaff_id() {
                return saff_id;
            }

            public void setSaff_id(String saff_id) {
                this.saff_id = saff_id;
            }

            public String getServicedetails() {
                return servicedetails;
            }

            public void setServicedetails(String servicedetails) {
                this.servicedetails = servicedetails;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getAprice() {
                return aprice;
            }

            public void setAprice(String aprice) {
                this.aprice = aprice;
            }

            public String getBprice() {
                return bprice;
            }

            public void setBprice(String bprice) {
                this.bprice = bprice;
            }

            public String getCprice() {
                return cprice;
            }

            public void setCprice(String cprice) {
                this.cprice = cprice;
            }

            public String getDprice() {
                return dprice;
            }

            public void setDprice(String dprice) {
                this.dprice = dprice;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getEmploy_time() {
                return employ_time;
            }

            public void setEmploy_time(Object employ_time) {
                this.employ_time = employ_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCardimg() {
                return cardimg;
            }

            public void setCardimg(String cardimg) {
                this.cardimg = cardimg;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Every field is a String, including the four price fields and time, so any numeric use
         * needs parsing by the reader.
         */
        public static class ServiceProjectBean implements Serializable{

            private String id;
            private String store_id;
            private String shopitem_id;
            private String name;
            private String category;
            private String img;
            private String mould;
            private String summary;
            private String guketype;
            /**
             * Shares the four price field names with McardlistBean, but the two are unrelated
             * types, so values must be copied field by field.
             */
            private String aprice;
            private String bprice;
            private String cprice;
            private String dprice;
            /**
             * time and create_time are separate String fields; neither is parsed or compared here.
             */
            private String time;
            private String create_time;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getShopitem_id() {
                return shopitem_id;
            }

            public void setShopitem_id(String shopitem_id) {
                this.shopitem_id = shopitem_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMould() {
                return mould;
            }

            public void setMould(String mould) {
                this.mould = mould;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getGuketype() {
                return guketype;
            }

            public void setGuketype(String guketype) {
                this.guketype = guketype;
            }

            public String getAprice() {
                return aprice;
            }

            public void setAprice(String aprice) {
                this.aprice = aprice;
            }

            public String getBprice() {
                return bprice;
            }

            public void setBprice(String bprice) {
                this.bprice = bprice;
            }

            public String getCprice() {
                return cprice;
            }

            public void setCprice(String cprice) {
                this.cprice = cprice;
            }

            public String getDprice() {
                return dprice;
            }

            public void setDprice(String dprice) {
                this.dprice = dprice;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Wraps one String path per entry; the list holding these beans keeps them in the order
         * they were added.
         */
        public static class NursinBeforePathBean implements Serializable{

            private String path;

            public String getPath() {
                return path;
            }

            /**
             * Stores the text as given, with no format or null check.
             */
            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
