/*
 * Reads, as boss, a staff member's customer debt list and one customer's debt detail. The list
 * screen takes a tag extra that picks the kind, 1 for debts and 2 for arrears, plus the staff id.
 * The test checks which endpoint each tag calls, the title, the row order and the formatted
 * fields. It then opens a row and follows it into the detail screen, which loads the customer's
 * cards with a separate request.
 */
package com.example.tykc.zhihuimei.staff_results;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.StaffDebtListActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDetailsDebtActivity;

import org.junit.Test;

/**
 * 一位员工名下顾客的负债 / 欠款（按姓名拼音排序），点一位顾客看负债详情。
 */
public class CustomerDebtTest extends StaffResultsTestBase {

    @Test
    public void bossReadsAStaffMembersCustomerDebtsAndOneCustomersDetail() throws Exception {
        loggedIn(1);
        // Tag 1 selects debts: the list calls debt/cus_debt with staff_id 32 and shows the
        // debt-list title.
        StaffDebtListActivity a = start(StaffDebtListActivity.class, new Intent().putExtra("tag", 1).putExtra("id", "32"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcy_staff_debt_list);
        waitFor(() -> rows(list) == 3);
        assertEquals("32", sent("debt/cus_debt").get("staff_id"));
        assertEquals("负债列表", text(a, R.id.tv_title));
        // The first two rows are checked by name only, which pins the sort order.
        assertEquals("刘洋", text(row(list, 0), R.id.staff_debt_list_item_tv_1));
        assertEquals("王丽", text(row(list, 1), R.id.staff_debt_list_item_tv_1));
        View zhang = row(list, 2);
        assertEquals("张晓雨", text(zhang, R.id.staff_debt_list_item_tv_1));
        // The second line joins gender, age with 岁 and the labelled phone, separated by two
        // spaces.
        assertEquals("女  28岁  电话: 13812345601", text(zhang, R.id.staff_debt_list_item_tv_2));
        // Amounts show with two decimals.
        assertEquals("3200.00", text(zhang, R.id.staff_debt_list_item_tv_5));

        zhang.performClick();
        StaffDetailsDebtActivity detail = follow(a, StaffDetailsDebtActivity.class);
        RecyclerView cards = (RecyclerView) detail.findViewById(R.id.rcy_card_list);
        waitFor(() -> rows(cards) == 2);
        // The detail loads the cards of customer 3001, the clicked row's customer, with type 0.
        assertEquals("3001", sent("Shopservice/card_liabilities").get("cusId"));
        assertEquals("0", sent("Shopservice/card_liabilities").get("type"));
        assertEquals("负债详情", text(detail, R.id.tv_title));
        assertEquals("张晓雨", text(detail, R.id.tv_cus_name));
        assertEquals("女", text(detail, R.id.tv_cus_sex));
        assertEquals("28", text(detail, R.id.tv_cus_age));
        assertEquals("13812345601", text(detail, R.id.tv_cus_tel));
        assertEquals("3200.00", text(detail, R.id.tv_fz_money));
        // The stored-value balance row is visible for this customer and shows 1800.00.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rly_value_card_balance).getVisibility());
        assertEquals("1800.00", text(detail, R.id.tv_value_money));
        View card = row(cards, 0);
        assertEquals("玻尿酸补水套卡", text(card, R.id.tv_card_name));
        // The card's count reads in the form n/m次.
        assertEquals("6/10次", text(card, R.id.tv_card_num));
        RecyclerView projects = (RecyclerView) card.findViewById(R.id.rlv_has_project);
        // Each card row holds its own nested project list, four rows for this card.
        assertEquals(4, rows(projects));
    }

    @Test
    public void bossReadsAStaffMembersCustomerArrears() throws Exception {
        loggedIn(1);
        // Tag 2 selects arrears: the list calls debt/lack_list for staff 31 and shows the arrears
        // title.
        StaffDebtListActivity a = start(StaffDebtListActivity.class, new Intent().putExtra("tag", 2).putExtra("id", "31"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcy_staff_debt_list);
        waitFor(() -> rows(list) == 2);
        assertEquals("31", sent("debt/lack_list").get("staff_id"));
        assertEquals("欠款列表", text(a, R.id.tv_title));
        View sun = row(list, 0);
        assertEquals("孙悦", text(sun, R.id.staff_debt_list_item_tv_1));
        assertEquals("480.00", text(sun, R.id.staff_debt_list_item_tv_5));
        assertEquals("王丽", text(row(list, 1), R.id.staff_debt_list_item_tv_1));

        sun.performClick();
        StaffDetailsDebtActivity detail = follow(a, StaffDetailsDebtActivity.class);
        // An arrears row opens the same detail screen, whose amount field then shows the arrears
        // amount, 480.00.
        waitFor(() -> "480.00".equals(text(detail, R.id.tv_fz_money)));
        assertEquals("3005", sent("Shopservice/card_liabilities").get("cusId"));
    }
}
