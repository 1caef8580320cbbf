/*
 * Covers the case center and case sharing screens. The center shows two tabs and the first page's
 * list, and its editor button opens the sharing form, which loads categories from
 * Aboutus/category_list under parent 50. Publishing checks the title, the description and all six
 * photo slots, uploads each photo, then sends addanli with the chosen category and the upload ids
 * split across two picture fields. A server refusal shows the server's message and keeps the form
 * open.
 */
package com.example.tykc.zhihuimei.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.CaseCenterActivity;
import com.example.tykc.zhihuimei.ui.activity.CaseSharingActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 案例中心：两个标签页；从右上角进入案例分享，填写标题、分类、描述和六张照片后发布。
 */
public class CaseCenterTest extends ContentTestBase {

    /**
     * These are the six photo slots, and all of them must hold an image before publishing; their
     * upload ids fill picture1 and picture2, three ids in each.
     */
    private static final int[] PHOTOS = {R.id.case_sharing_iv_photo_1, R.id.case_sharing_iv_photo_2, R.id.case_sharing_iv_photo_3,
            R.id.case_sharing_iv_photo_4, R.id.case_sharing_iv_photo_5, R.id.case_sharing_iv_photo_6};

    @Test
    public void shareACaseWithSixPhotos() throws Exception {
        loggedIn();
        CaseCenterActivity center = start(CaseCenterActivity.class, new Intent());
        TabLayout tabs = center.findViewById(R.id.case_center_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的案例", tabs.getTabAt(0).getText().toString());
        assertEquals("关注案例", tabs.getTabAt(1).getText().toString());
        ViewPager vp = center.findViewById(R.id.case_center_vp);
        RecyclerView list = vp.getChildAt(0).findViewById(R.id.fg_expend_rv);
        // The first tab's list holds 30 rows as soon as the screen starts.
        assertEquals(30, rows(list));

        click(center.findViewById(R.id.case_center_content_editor));
        CaseSharingActivity a = follow(center, CaseSharingActivity.class);
        TextView type = a.findViewById(R.id.case_sharing_tv_type);
        // The category text fills in once category_list answers, and the first category, 面部护理, is
        // the default.
        waitFor(() -> type.length() > 0);
        assertEquals("50", sent("Aboutus/category_list").get("p_catid"));
        assertEquals("面部护理", type.getText().toString());

        click(type);
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // Choosing popup row 1 switches the category to 身体护理, which is sent below as cid 52.
        shadowOf(choices).performItemClick(1);
        assertEquals("身体护理", type.getText().toString());

        ((TextView) a.findViewById(R.id.case_sharing_et_title)).setText("肩颈舒缓护理案例");
        ((TextView) a.findViewById(R.id.case_sharing_et_describe)).setText("五次疏通后酸痛明显缓解。");
        // Every slot gets an image; with only five filled, publishing stops at the photo prompt,
        // as the second test shows.
        for (int id : PHOTOS) {
            // 裁剪后的照片放进所选的格子（PickPhotoDialog 的 onCutPhotoResult）
            ((ImageView) a.findViewById(id)).setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        }
        click(a.findViewById(R.id.case_sharing_tv_confirm));
        waitFor(a::isFinishing);
        // There is one upload per photo slot, six in all.
        assertEquals(6, server.requests().stream().filter(r -> r.path.endsWith("File/uploadPicture")).count());
        Map<String, String> sent = sent("Aboutus/addanli");
        assertEquals("1001", sent.get("uid"));
        assertEquals("肩颈舒缓护理案例", sent.get("title"));
        assertEquals("五次疏通后酸痛明显缓解。", sent.get("content"));
        assertEquals("52", sent.get("cid"));
        // Each picture field joins three upload ids with commas, and every upload here returns
        // 8801.
        assertEquals("8801,8801,8801", sent.get("picture1"));
        assertEquals("8801,8801,8801", sent.get("picture2"));
        assertEquals("案例发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormsAndRefusals() throws Exception {
        loggedIn();
        CaseSharingActivity a = start(CaseSharingActivity.class, new Intent());
        waitFor(() -> ((TextView) a.findViewById(R.id.case_sharing_tv_type)).length() > 0);
        // 标题或描述为空
        click(a.findViewById(R.id.case_sharing_tv_confirm));
        // Publishing fails with both fields empty and fails again below when only the title is
        // filled.
        assertEquals("请填充相应内容！！！", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.case_sharing_et_title)).setText("补水修护三周对比");
        click(a.findViewById(R.id.case_sharing_tv_confirm));
        assertEquals("请填充相应内容！！！", ShadowToast.getTextOfLatestToast());
        // 照片不满六张
        ((TextView) a.findViewById(R.id.case_sharing_et_describe)).setText("泛红明显减轻。");
        for (int i = 0; i < 5; i++) {
            ((ImageView) a.findViewById(PHOTOS[i])).setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        }
        click(a.findViewById(R.id.case_sharing_tv_confirm));
        assertEquals("请添加护理照片！！！", ShadowToast.getTextOfLatestToast());
        // The photo check stops publishing before anything is uploaded, so no uploadPicture
        // request exists yet.
        assertEquals(null, server.lastRequest("File/uploadPicture"));
        // 服务器拒绝发布：提示它的原因，留在本页
        ((ImageView) a.findViewById(PHOTOS[5])).setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // A non-success code together with a message makes the form show that message rather than
        // the success toast.
        server.answer("Zhmapi/Aboutus/addanli", "{\"code\":\"OPERATION_FAIL\",\"message\":\"发布失败\"}");
        click(a.findViewById(R.id.case_sharing_tv_confirm));
        waitFor(() -> server.lastRequest("Aboutus/addanli") != null && "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the activity is still not finishing, so the user stays on the form.
        assertTrue(!a.isFinishing());
    }
}
