package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.bean.ProductDetailBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.BuyActivity;
import com.example.tykc.zhihuimei.ui.activity.ProductDetailActivity;

import org.robolectric.Robolectric;

/**
 * Helpers of the mall tests: the state a boss's login leaves, starting screens as their starters do,
 * reading list rows, clicking, and what the stand-in received.
 */
abstract class MallTestBase extends StandInTestBase {

    /**
     * This is the state a boss's login leaves. The token and uid are the values other tests expect
     * to see in requests.
     */
    static void loggedIn() throws Exception {
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
        ConfigUtils.putTypeGroup(1);
    }

    /** 商品详情，如同商品列表打开它（shopId） */
    static ProductDetailActivity openProduct() {
        Intent intent = new Intent();
        // 201 is the product id that the answered detail carries back.
        intent.putExtra("shopId", 201);
        return start(ProductDetailActivity.class, intent);
    }

    /** 从商品详情点“立即购买”打开的确认订单页 */
    BuyActivity buyFromProduct() {
        ProductDetailActivity product = openProduct();
        // Buying does nothing until the product has loaded, so wait for its name.
        waitFor(() -> !text(product, R.id.tv_name).isEmpty());
        click(product, R.id.btn_buy);
        Intent next = shadowOf(product).getNextStartedActivity();
        // 商品放在 Bundle 里交给 BuyActivity，手机上 Intent 要能写进 Parcel
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading the intent back through the Parcel fails if anything in the bundle cannot be
        // written, as it would on a phone.
        Intent parceled = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ProductDetailBean.Data data = (ProductDetailBean.Data) parceled.getSerializableExtra("data");
        assertEquals("201", data.getId());
        assertEquals(2, data.getContent_img().size());
        return Robolectric.buildActivity(BuyActivity.class, parceled).setup().get();
    }

    /** The class of the screen the activity started last, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so repeated calls each report only what
        // started since the previous call.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** A row of a list laid out on a phone-sized screen. */
    static View row(RecyclerView rv, int position) {
        // Rows exist only after layout. The 8000-pixel height lays out every row the tests read,
        // so findViewByPosition does not return null for positions that would be off-screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
