/*
 * Holds a three-part summary under a code and a message: the data part groups performance,
 * earnings and liabilities, each a set of int fields. Each level is plain getters and setters with
 * no logic, so values read back exactly as stored. Every class in the graph is Serializable, so
 * the whole tree can be written out together.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole; the nested DataBean types are Serializable as well.
 */
public class PerformanceAnaBean implements Serializable {

	/**
	 * code : 1
	 * data : {"earnings":{"z_xiao":4000,"h_xiao":0,"t_xiao":0,"v_xiao":4000,"x_xiao":0},
	 * "performance":{"z_money":529200,"q_money":0,"h_money":0,"t_money":0,"v_money":529200},
	 * "liabilities":{"z_fuzai":190512,"c_fuzai":0,"t_fuzai":0,"v_fuzai":190512}}
	 * message : 获取成功
	 */

	private String code;
	/**
	 * data reads null until setData runs, so getData().getPerformance() throws
	 * NullPointerException on a bean whose data was never set.
	 */
	private DataBean data;
	private String message;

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
	 * DataBean is static, so it can be created alone; with no serialVersionUID declared, the JVM
	 * derives one from the class shape, so adding or removing a field makes earlier serialized
	 * copies fail to read back with InvalidClassException.
	 */
	public static class DataBean implements Serializable {
		/**
		 * earnings : {"z_xiao":4000,"h_xiao":0,"t_xiao":0,"v_xiao":4000,"x_xiao":0}
		 * performance : {"z_money":529200,"q_money":0,"h_money":0,"t_money":0,"v_money":529200}
		 * liabilities : {"z_fuzai":190512,"c_fuzai":0,"t_fuzai":0,"v_fuzai":190512}
		 */

		private PerformanceBean performance;
		/**
		 * Each of the three parts reads null when unset and must be checked on its own before its
		 * fields are read.
		 */
		private EarningsBean earnings;
		private LiabilitiesBean liabilities;

		public PerformanceBean getPerformance() {
			return performance;
		}

		public void setPerformance(PerformanceBean performance) {
			this.performance = performance;
		}

		public EarningsBean getEarnings() {
			return earnings;
		}

		public void setEarnings(EarningsBean earnings) {
			this.earnings = earnings;
		}

		public LiabilitiesBean getLiabilities() {
			return liabilities;
		}

		public void setLiabilities(LiabilitiesBean liabilities) {
			this.liabilities = liabilities;
		}

		/**
		 * These int fields hold whole numbers only, up to 2147483647; the sample 529200 fits
		 * easily, but a fractional amount has no place here.
		 */
		public static class PerformanceBean implements Serializable {
			/**
			 * z_money : 529200
			 * q_money : 0
			 * h_money : 0
			 * t_money : 0
			 * v_money : 529200
			 */

			private int z_money;
			/**
			 * Unset fields read 0, so a part that holds zero and one that was never filled look
			 * the same.
			 */
			private int q_money;
			private int h_money;
			private int t_money;
			private int v_money;

			public int getV_money() {
				return v_money;
			}

			public void setV_money(int v_money) {
				this.v_money = v_money;
			}

			public int getT_money() {
				return t_money;
			}

			public void setT_money(int t_money) {
				this.t_money = t_money;
			}

			public int getH_money() {
				return h_money;
			}

			public void setH_money(int h_money) {
				this.h_money = h_money;
			}

			public int getQ_money() {
				return q_money;
			}

			public void setQ_money(int q_money) {
				this.q_money = q_money;
			}

			public int getZ_money() {
				return z_money;
			}

			public void setZ_money(int z_money) {
				this.z_money = z_money;
			}
		}

		/**
		 * EarningsBean has five int fields and LiabilitiesBean four, so code looping over the
		 * parts cannot assume a common shape.
		 */
		public static class EarningsBean implements Serializable {
			/**
			 * z_xiao : 4000
			 * h_xiao : 0
			 * t_xiao : 0
			 * v_xiao : 4000
			 * x_xiao : 0
			 */

			private int z_xiao;
			private int h_xiao;
			private int t_xiao;
			private int v_xiao;
			private int x_xiao;

			public int getX_xiao() {
				return x_xiao;
			}

			public void setX_xiao(int x_xiao) {
				this.x_xiao = x_xiao;
			}

			public int getV_xiao() {
				return v_xiao;
			}

			public void setV_xiao(int v_xiao) {
				this.v_xiao = v_xiao;
			}

			public int getT_xiao() {
				return t_xiao;
			}

			public void setT_xiao(int t_xiao) {
				this.t_xiao = t_xiao;
			}

			public int getH_xiao() {
				return h_xiao;
			}

			public void setH_xiao(int h_xiao) {
				this.h_xiao = h_xiao;
			}

			public int getZ_xiao() {
				return z_xiao;
			}

			public void setZ_xiao(int z_xiao) {
				this.z_xiao = z_xiao;
			}
		}

		public static class LiabilitiesBean implements Serializable {
			/**
			 * z_fuzai : 190512
			 * c_fuzai : 0
			 * t_fuzai : 0
			 * v_fuzai : 190512
			 */

			private int z_fuzai;
			private int c_fuzai;
			private int t_fuzai;
			private int v_fuzai;

			public int getZ_fuzai() {
				return z_fuzai;
			}

			public void setZ_fuzai(int z_fuzai) {
				this.z_fuzai = z_fuzai;
			}

			public int getT_fuzai() {
				return t_fuzai;
			}

			public void setT_fuzai(int t_fuzai) {
				this.t_fuzai = t_fuzai;
			}

			public int getC_fuzai() {
				return c_fuzai;
			}

			public void setC_fuzai(int c_fuzai) {
				this.c_fuzai = c_fuzai;
			}

			public int getV_fuzai() {
				return v_fuzai;
			}

			public void setV_fuzai(int v_fuzai) {
				this.v_fuzai = v_fuzai;
			}
		}
	}
}
