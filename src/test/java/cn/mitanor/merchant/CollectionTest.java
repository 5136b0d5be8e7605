package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBargainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCollectionActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;

import com.my.fakerti.widget.view.dialog.PhotoDialog;

import java.net.URLDecoder;
import java.util.function.Consumer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collections (stores, articles with like, goods), my evaluations and my bargains. */
public class CollectionTest extends AppTest {

    private static final String USER = "6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b";
    private static final String SHOP = "a3c1e5f7b9d24a6c8e0f1b3d5a7c9e21";
    private static final String GOODS = "g1f2e3d4c5b64a7f8e9d0c1b2a3f4e51";
    private static final String GROUP = "p9a8b7c6d5e44f3a2b1c0d9e8f7a6b51";

    /** Opens the screen with the intent that its caller's newIntent starts from an activity. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> caller) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        until(() -> true);
    }

    static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView recycler = activity.findViewById(id);
        until(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == rows
                && (rows == 0 || recycler.findViewHolderForAdapterPosition(rows - 1) != null));
        return recycler;
    }

    static View row(RecyclerView recycler, int position, int id) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for a new request to the path (one sent after the given count) and returns it. */
    static RecordedRequest request(String path, int before) {
        until(() -> count(path) > before);
        return Backend.lastRequest(path);
    }

    static int count(String path) {
        int n = 0;
        for (RecordedRequest r : Backend.requests()) {
            if (r.getPath().replaceAll("/{2,}", "/").startsWith(path)) {
                n++;
            }
        }
        return n;
    }

    static String query(String path, String name) {
        until(() -> Backend.lastRequest(path) != null);
        return Backend.lastRequest(path).getRequestUrl().queryParameter(name);
    }

    static String form(RecordedRequest request) throws Exception {
        return URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
    }

    /** Drags the refresh layout down (refresh) or up (load more) past its header/footer and lets go. */
    static void pull(View layout, boolean down) {
        // The layout takes no pull while its last load is still on: that answer must be in.
        httpDone();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float distance = down ? 600 : -600;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + distance, 0));
        until(() -> true);
    }

    /** An article list of n rows, as the collect path answers. */
    private static String articles(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"articleId\":\"ar").append(i).append("\",\"title\":\"文章").append(i)
                    .append("\",\"likeNum\":\"").append(i).append("\",\"ifLike\":false,\"ifCollect\":true}");
        }
        return "{\"code\":1,\"msg\":\"成功\",\"info\":[" + rows + "]}";
    }

    private static MyCollectionActivity collections() {
        return open(MyCollectionActivity.class, host -> MyCollectionActivity.newIntent(host, "0"));
    }

    @Test
    public void collectionsShowStoresArticlesAndGoodsAndEachRowOpensItsPage() {
        login();
        MyCollectionActivity screen = collections();
        RecyclerView stores = list(screen, R.id.bookMark_recycler, 2);
        assertEquals("0", query("/ui/app/collect", "collectClass"));
        assertEquals(USER, query("/ui/app/collect", "userId"));
        assertEquals("西湖楼外楼餐厅", text(row(stores, 0, R.id.bookMardShopName)));
        click(row(stores, 0, R.id.book));
        Intent store = started(screen, StoreDetailsInIfActivity.class);
        assertEquals(SHOP, store.getStringExtra("shopId"));
        assertEquals("0", store.getStringExtra("type"));

        click(screen.findViewById(R.id.theCollectionImage));
        RecyclerView articles = list(screen, R.id.bookMark_recycler, 2);
        assertEquals("1", query("/ui/app/collect", "collectClass"));
        assertEquals("杭州十家必吃杭帮菜", text(row(articles, 0, R.id.title)));

        click(screen.findViewById(R.id.goodsImage));
        RecyclerView goods = list(screen, R.id.goods_recycler, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        assertEquals("五常稻花香大米 5kg", text(row(goods, 0, R.id.goodsName)));
        click(row(goods, 0, R.id.itemGoods));
        Intent detail = started(screen, GroupBuyingDetailsActivity.class);
        assertEquals(GOODS, detail.getStringExtra("goodsId"));
        assertEquals(GROUP, detail.getStringExtra("groupId"));

        // Back to stores and to articles: the goods list leaves the screen.
        click(screen.findViewById(R.id.bookMarkImage));
        assertEquals(View.GONE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        click(screen.findViewById(R.id.goodsImage));
        until(() -> screen.findViewById(R.id.goodsyouLinear).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.theCollectionImage));
        assertEquals(View.GONE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.youLinear).getVisibility());
    }

    @Test
    public void articlesRefreshAndLoadMoreIntoTheArticleList() {
        login();
        MyCollectionActivity screen = collections();
        list(screen, R.id.bookMark_recycler, 2);
        click(screen.findViewById(R.id.theCollectionImage));
        list(screen, R.id.bookMark_recycler, 2);

        Backend.answer("/ui/app/collect", articles(1));
        int sent = count("/ui/app/collect");
        pull(screen.findViewById(R.id.bookMark_swipe), true);
        RecordedRequest refresh = request("/ui/app/collect", sent);
        assertEquals("1", refresh.getRequestUrl().queryParameter("collectClass"));
        assertEquals("10", refresh.getRequestUrl().queryParameter("pageSize"));
        RecyclerView articles = list(screen, R.id.bookMark_recycler, 1);
        assertEquals("文章0", text(row(articles, 0, R.id.title)));

        Backend.answer("/ui/app/collect", articles(3));
        sent = count("/ui/app/collect");
        pull(screen.findViewById(R.id.bookMark_swipe), false);
        assertEquals("20", request("/ui/app/collect", sent).getRequestUrl().queryParameter("pageSize"));
        // Each answer is the whole list from the first page on: it replaces the rows.
        list(screen, R.id.bookMark_recycler, 3);
    }

    @Test
    public void likingAnArticleGoesThroughTheLoginGate() throws Exception {
        MyCollectionActivity screen = collections();
        list(screen, R.id.bookMark_recycler, 2);
        click(screen.findViewById(R.id.theCollectionImage));
        RecyclerView articles = list(screen, R.id.bookMark_recycler, 2);

        CheckBox like = (CheckBox) row(articles, 0, R.id.findZan);
        click(like);
        assertFalse(like.isChecked());
        assertEquals("128", text(row(articles, 0, R.id.likeNum)));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.removal).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(Backend.lastRequest("/cms/context/addlike"));

        login();
        click(like);
        assertTrue(like.isChecked());
        assertEquals("129", text(row(articles, 0, R.id.likeNum)));
        String sent = form(request("/cms/context/addlike", 0));
        assertEquals("PUT", Backend.lastRequest("/cms/context/addlike").getMethod());
        assertTrue(sent, sent.contains("articleId=ar1a2b3c4d5e64f7a8b9c0d1e2f3a4b1") && sent.contains("userId=" + USER));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedOrEmptyStoreListShowsTheEmptyPanel() {
        login();
        Backend.answer("/ui/app/collect", "{\"code\":0,\"msg\":\"服务繁忙\"}");
        MyCollectionActivity screen = collections();
        until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wushujuLinear).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());

        Backend.answer("/ui/app/collect", "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        ShadowToast.reset();
        click(screen.findViewById(R.id.bookMarkImage));
        request("/ui/app/collect", 1);
        // The tab shows the list panel at once; the empty answer hides it again.
        until(() -> screen.findViewById(R.id.youLinear).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wushujuLinear).getVisibility());
        assertNull("an empty list is no error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluationsShowStoreAndGoodsReviewsPreviewPhotosAndOpenTheirPages() {
        login();
        MyEvaluationActivity screen = open(MyEvaluationActivity.class, MyEvaluationActivity::newIntent);
        RecyclerView stores = list(screen, R.id.evaluation_recycler, 2);
        assertEquals(USER, query("/ui/app/comment/list", "userId"));
        assertEquals("菜品正宗，服务周到。", text(row(stores, 0, R.id.eva_context)));
        assertEquals("商家回复：感谢您的光临，期待再次相见！", text(row(stores, 0, R.id.reply_context)));
        GridView photos = (GridView) row(stores, 0, R.id.g_photo);
        assertEquals(2, photos.getAdapter().getCount());
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.i_image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        until(() -> Backend.lastRequest("/images/comment1.png") != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(row(stores, 0, R.id.eva_r));
        assertEquals(SHOP, started(screen, StoreDetailsActivity.class).getStringExtra("shopId"));

        click(screen.findViewById(R.id.wholeNetwork));
        RecyclerView goods = list(screen, R.id.evaluation_recycler1, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
        assertEquals(USER, query("/cms/goodscomment/comment/list", "userId"));
        assertEquals("米很香，包装完好，物流也快。", text(row(goods, 0, R.id.eva_context)));
        click(row(goods, 0, R.id.eva_r));
        Intent detail = started(screen, GroupBuyingDetailsActivity.class);
        assertEquals(GOODS, detail.getStringExtra("goodsId"));
        assertEquals(GROUP, detail.getStringExtra("groupId"));
    }

    @Test
    public void bargainsListAndARowOpensItsBargainPage() {
        login();
        MyBargainActivity screen = open(MyBargainActivity.class, MyBargainActivity::newIntent);
        RecyclerView bargains = list(screen, R.id.bargain_recycler, 2);
        assertEquals(USER, query("/accounts/orders/getbargainorder", "userId"));
        assertEquals("西湖楼外楼餐厅", text(row(bargains, 0, R.id.bargainContext)));
        assertEquals("80.00", text(row(bargains, 0, R.id.bargainMoney)));
        click(row(bargains, 0, R.id.bargainList));
        assertEquals(SHOP, started(screen, StoreCutPriceDetailsActivity.class).getStringExtra("merchantId"));

        Backend.answer("/accounts/orders/getbargainorder", "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        pull(screen.findViewById(R.id.bargain_swipe), true);
        until(() -> screen.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
    }
}
