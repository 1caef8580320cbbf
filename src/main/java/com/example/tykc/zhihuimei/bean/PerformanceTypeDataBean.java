/*
 * Holds the performance analysis detail: a code plus one DataBean that gathers every breakdown at
 * once. Most sections are lists of rows with customer, amount and staff; consumption_card and
 * balance_card are objects that split their rows into c_card and t_card lists, and balance_card
 * also carries int totals. value_balance and total_liabilities are ints while every row amount is
 * a String, so totals and rows use different types. All nested classes are Serializable because
 * serializing the outer bean walks every reachable object and throws NotSerializableException on
 * the first one that is not.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩分析明细 (Shopservice/customer_info): 现金消费、耗卡、欠款、储值卡消费、购卡、补款、储值卡充值及负债,
 * 各列表以 Serializable 经 Bundle 传给明细页
 */
public class PerformanceTypeDataBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each section stays null unless filled, so code reading one section must null-check it
         * independently of the others.
         */
        private List<CashBean> cash;//现金消费
        /**
         * An object rather than a list: its rows sit one level deeper, in
         * getConsumption_card().getC_card() and getT_card().
         */
        private ConsumptionCardBean consumption_card;//耗卡消费: 次卡 c_card, 套卡 t_card
        private List<ArrearsBean> arrears;//欠款
        private List<SpendingValueCardBean> spending_value_card;//储值卡消费
        /**
         * type is a String, so test it with "0".equals(type) or "1".equals(type); comparing as an
         * int needs parsing first.
         */
        private List<CardBean> card;//购卡 (type 0 次卡, 1 套卡)
        private List<RepaymentBean> repayment;//补款(还款)
        /**
         * One list serves both sections; each row carries both total_amount and balance.
         */
        private List<ValueCardBean> value_card;//储值卡充值 / 储值卡负债
        private BalanceCardBean balance_card;//负债: 次卡 c_card, 套卡 t_card 及各自合计
        /**
         * These ints read 0 when never set, which cannot be told apart from a real zero total.
         */
        private int value_balance;//储值卡负债合计
        /**
         * Nothing here computes it from the other sections; it is only the value held.
         */
        private int total_liabilities;//总负债
        private List<BalanceListBean> balance_list;//总负债列表

        public List<CashBean> getCash() {
            return cash;
        }

        public ConsumptionCardBean getConsumption_card() {
            return consumption_card;
        }

        public List<ArrearsBean> getArrears() {
            return arrears;
        }

        public List<SpendingValueCardBean> getSpending_value_card() {
            return spending_value_card;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public List<RepaymentBean> getRepayment() {
            return repayment;
        }

        public List<ValueCardBean> getValue_card() {
            return value_card;
        }

        public BalanceCardBean getBalance_card() {
            return balance_card;
        }

        public int getValue_balance() {
            return value_balance;
        }

        public int getTotal_liabilities() {
            return total_liabilities;
        }

        public List<BalanceListBean> getBalance_list() {
            return balance_list;
        }

        /**
         * One cash row; money is a String, so summing rows needs parsing plus a guard for null.
         */
        public static class CashBean implements Serializable {
            private String image;
            private String customer_name;
            private String money;
            private String detailed_type;
            private String staff_name;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getDetailed_type() {
                return detailed_type;
            }

            public String getStaff_name() {
                return staff_name;
            }
        }

        /**
         * Splits card consumption into c_card and t_card lists; either one can be null on its own.
         */
        public static class ConsumptionCardBean implements Serializable {
            private List<CCardBean> c_card;
            private List<TCardBean> t_card;

            public List<CCardBean> getC_card() {
                return c_card;
            }

            public List<TCardBean> getT_card() {
                return t_card;
            }

            /**
             * One card-consumption row; besides the customer, staff, amount and time found in the
             * other row classes, it carries ids, card name, card type and card price.
             */
            public static class CCardBean implements Serializable {
                private String id;
                private String uid;
                private String store_id;
                private String customer_id;
                private String customer_name;
                private String image;
                private String staff_name;
                private String cardId;
                private String card_name;
                private String card_type;
                private String card_price;
                private String detailed_type;
                private String money;
                /**
                 * A String; sorting rows by it as text matches time order only if every value uses
                 * the same fixed-width format.
                 */
                private String time;

                public String getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public String getStore_id() {
                    return store_id;
                }

                public String getCustomer_id() {
                    return customer_id;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getImage() {
                    return image;
                }

                public String getStaff_name() {
                    return staff_name;
                }

                public String getCardId() {
                    return cardId;
                }

                public String getCard_name() {
                    return card_name;
                }

                public String getCard_type() {
                    return card_type;
                }

                public String getCard_price() {
                    return card_price;
                }

                public String getDetailed_type() {
                    return detailed_type;
                }

                public String getMoney() {
                    return money;
                }

                public String getTime() {
                    return time;
                }
            }

            /** Same fields as CCardBean. */
            public static class TCardBean extends CCardBean {
            }
        }

        /**
         * Same five fields as CashBean and RepaymentBean, yet the types are unrelated, so a
         * List<ArrearsBean> cannot be passed where a List<CashBean> is expected.
         */
        public static class ArrearsBean implements Serializable {
            private String image;
            private String customer_name;
            private String money;
            private String detailed_type;
            private String staff_name;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getDetailed_type() {
                return detailed_type;
            }

            public String getStaff_name() {
                return staff_name;
            }
        }

        /**
         * Like CashBean but without staff_name.
         */
        public static class SpendingValueCardBean implements Serializable {
            private String image;
            private String customer_name;
            private String money;
            private String detailed_type;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getDetailed_type() {
                return detailed_type;
            }
        }

        /**
         * A bought card; total_amount holds its amount as a String, and type tells the two card
         * kinds apart.
         */
        public static class CardBean implements Serializable {
            private String image;
            private String customer_name;
            private String type;
            private String total_amount;
            private String staff_name;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getType() {
                return type;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getStaff_name() {
                return staff_name;
            }
        }

        /**
         * Fields match ArrearsBean one for one, but the two stay separate types.
         */
        public static class RepaymentBean implements Serializable {
            private String image;
            private String customer_name;
            private String money;
            private String detailed_type;
            private String staff_name;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getDetailed_type() {
                return detailed_type;
            }

            public String getStaff_name() {
                return staff_name;
            }
        }

        /**
         * Adds customer_tel and balance to the usual row fields; both amounts are Strings and need
         * parsing before arithmetic, e.g. new BigDecimal("300").subtract(new BigDecimal("120"))
         * gives 180.
         */
        public static class ValueCardBean implements Serializable {
            private String image;
            private String customer_name;
            private String customer_tel;
            private String type;
            private String total_amount;
            private String balance;
            private String staff_name;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_tel() {
                return customer_tel;
            }

            public String getType() {
                return type;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getBalance() {
                return balance;
            }

            public String getStaff_name() {
                return staff_name;
            }
        }

        /**
         * c_z_card and t_z_card are int totals beside the c_card and t_card row lists; as ints
         * they read 0 when unset, and nothing here checks that they equal the sum of the rows.
         */
        public static class BalanceCardBean implements Serializable {
            private int c_z_card;
            private int t_z_card;
            private List<CCardBeanX> c_card;
            private List<TCardBeanX> t_card;

            public int getC_z_card() {
                return c_z_card;
            }

            public int getT_z_card() {
                return t_z_card;
            }

            public List<CCardBeanX> getC_card() {
                return c_card;
            }

            public List<TCardBeanX> getT_card() {
                return t_card;
            }

            /**
             * A liability row; unlike CCardBean it has no ids, card name or time, only customer,
             * phone, money and staff.
             */
            public static class CCardBeanX implements Serializable {
                private String image;
                private String customer_name;
                private String customer_tel;
                /**
                 * A String here while c_z_card is an int, so comparing a row sum with the total
                 * needs parsing first: rows "100" and "50" parse to 150, which is then compared
                 * with c_z_card.
                 */
                private String money;
                private String staff_name;

                public String getImage() {
                    return image;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getCustomer_tel() {
                    return customer_tel;
                }

                public String getMoney() {
                    return money;
                }

                public String getStaff_name() {
                    return staff_name;
                }
            }

            /** Same fields as CCardBeanX. */
            public static class TCardBeanX extends CCardBeanX {
            }
        }

        /**
         * A total-liability row without staff_name; money is a String even though
         * total_liabilities is an int.
         */
        public static class BalanceListBean implements Serializable {
            private String image;
            private String customer_name;
            private String customer_tel;
            private String money;

            public String getImage() {
                return image;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_tel() {
                return customer_tel;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
