/*
 * Holds a paged list of entries: the outer object carries a code, a message, the current and total
 * page, and a list of DataEntity records, and each record carries its own list of ShopEntity rows.
 * Every member is a plain field with a getter and setter, so the object graph holds whatever the
 * setters were given and returns it unchanged. Both nested levels also keep a checked flag beside
 * their data fields, so one instance carries selection state as well as data.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

public class MyApplyBean {

	private String code;
	private String message;
	/**
	 * now_page and total_page are ints and read 0 when never set, so a test such as now_page <
	 * total_page stays false (0 < 0) until both are filled.
	 */
	private int now_page;
	private int total_page;
	/**
	 * data stays null until setData runs, and getData returns that same list reference, so edits
	 * made through the getter change this bean's list.
	 */
	private List<DataEntity> data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNow_page(int now_page) {
		this.now_page = now_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getNow_page() {
		return now_page;
	}

	public int getTotal_page() {
		return total_page;
	}

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * DataEntity is static, so it can be created without an outer MyApplyBean; its String fields
	 * read null until set.
	 */
	public static class DataEntity {
		private String id;
		private String o_type;
		private String user_id;
		private String s_id;
		private String user_group;
		private String shop_data;
		private String order_num;
		private String pay_type;
		/**
		 * pay_orders, integral, store_name, distribution_order and distribution_code are typed
		 * Object, so they accept any value, and a reader must check the runtime type before
		 * casting or get a ClassCastException.
		 */
		private Object pay_orders;
		/**
		 * money, total and integral_amount are Strings here while ShopEntity.money is an int, so
		 * arithmetic on them needs parsing first; Integer.parseInt throws NumberFormatException on
		 * null or non-numeric text.
		 */
		private String money;
		private Object integral;
		private String is_integral;
		private String integral_amount;
		private String total;
		private String address;
		private String name;
		private String tel;
		private String invoice;
		private String remarks;
		private Object store_name;
		private String boss_df;
		private String contract;
		private String create_time;
		private String update_time;
		private String distribution;
		private Object distribution_order;
		private Object distribution_code;
		private String status;
		private String order_status;
		private String reason;
		/**
		 * checked defaults to false and changes only through setChecked; no other setter touches
		 * it.
		 */
		private boolean checked;
		/**
		 * _shop reads null until set_shop runs, so get_shop needs a null check before iterating
		 * the rows.
		 */
		private List<ShopEntity> _shop;


		/**
		 * 是否被选中
		 * @return
		 */
		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setO_type(String o_type) {
			this.o_type = o_type;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setS_id(String s_id) {
			this.s_id = s_id;
		}

		public void setUser_group(String user_group) {
			this.user_group = user_group;
		}

		public void setShop_data(String shop_data) {
			this.shop_data = shop_data;
		}

		public void setOrder_num(String order_num) {
			this.order_num = order_num;
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		public void setPay_orders(Object pay_orders) {
			this.pay_orders = pay_orders;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setIntegral(Object integral) {
			this.integral = integral;
		}

		public void setIs_integral(String is_integral) {
			this.is_integral = is_integral;
		}

		public void setIntegral_amount(String integral_amount) {
			this.integral_amount = integral_amount;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setInvoice(String invoice) {
			this.invoice = invoice;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}

		public void setStore_name(Object store_name) {
			this.store_name = store_name;
		}

		public void setBoss_df(String boss_df) {
			this.boss_df = boss_df;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setDistribution(String distribution) {
			this.distribution = distribution;
		}

		public void setDistribution_order(Object distribution_order) {
			this.distribution_order = distribution_order;
		}

		public void setDistribution_code(Object distribution_code) {
			this.distribution_code = distribution_code;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public void set_shop(List<ShopEntity> _shop) {
			this._shop = _shop;
		}

		public String getId() {
			return id;
		}

		public String getO_type() {
			return o_type;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getS_id() {
			return s_id;
		}

		public String getUser_group() {
			return user_group;
		}

		public String getShop_data() {
			return shop_data;
		}

		public String getOrder_num() {
			return order_num;
		}

		public String getPay_type() {
			return pay_type;
		}

		public Object getPay_orders() {
			return pay_orders;
		}

		public String getMoney() {
			return money;
		}

		public Object getIntegral() {
			return integral;
		}

		public String getIs_integral() {
			return is_integral;
		}

		public String getIntegral_amount() {
			return integral_amount;
		}

		public String getTotal() {
			return total;
		}

		public String getAddress() {
			return address;
		}

		public String getName() {
			return name;
		}

		public String getTel() {
			return tel;
		}

		public String getInvoice() {
			return invoice;
		}

		public String getRemarks() {
			return remarks;
		}

		public Object getStore_name() {
			return store_name;
		}

		public String getBoss_df() {
			return boss_df;
		}

		public String getContract() {
			return contract;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public String getDistribution() {
			return distribution;
		}

		public Object getDistribution_order() {
			return distribution_order;
		}

		public Object getDistribution_code() {
			return distribution_code;
		}

		public String getStatus() {
			return status;
		}

		public String getOrder_status() {
			return order_status;
		}

		public String getReason() {
			return reason;
		}

		public List<ShopEntity> get_shop() {
			return _shop;
		}

		/**
		 * ShopEntity is static inside DataEntity, so its full name is
		 * MyApplyBean.DataEntity.ShopEntity and it needs no enclosing instance.
		 */
		public static class ShopEntity {
			/**
			 * This checked flag is separate from DataEntity.checked: setting one never changes the
			 * other, so keeping a record and its rows in step falls to the caller.
			 */
			private boolean checked;
			private String id;
			/**
			 * num, is_stages, stages and money are ints and read 0 when never set, so a stored 0
			 * cannot be told apart from a missing value.
			 */
			private int num;
			private int is_stages;
			private int stages;
			private int money;
			private String shop_name;
			private String shop_thumb;
			/**
			 * price stays a String while money is an int, so comparing them needs a conversion
			 * first, e.g. price "12.50" through Double.parseDouble gives 12.5 before it can be set
			 * against money 12.
			 */
			private String price;
			private String remarks;

			/**
			 * 是否被选中
			 * @return
			 */
			public boolean isChecked() {
				return checked;
			}

			public void setChecked(boolean checked) {
				this.checked = checked;
			}
			public void setId(String id) {
				this.id = id;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public void setIs_stages(int is_stages) {
				this.is_stages = is_stages;
			}

			public void setStages(int stages) {
				this.stages = stages;
			}

			public void setMoney(int money) {
				this.money = money;
			}

			public void setShop_name(String shop_name) {
				this.shop_name = shop_name;
			}

			public void setShop_thumb(String shop_thumb) {
				this.shop_thumb = shop_thumb;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public String getId() {
				return id;
			}

			public int getNum() {
				return num;
			}

			public int getIs_stages() {
				return is_stages;
			}

			public int getStages() {
				return stages;
			}

			public int getMoney() {
				return money;
			}

			public String getShop_name() {
				return shop_name;
			}

			public String getShop_thumb() {
				return shop_thumb;
			}

			public String getPrice() {
				return price;
			}

			public String getRemarks() {
				return remarks;
			}
		}
	}
}
