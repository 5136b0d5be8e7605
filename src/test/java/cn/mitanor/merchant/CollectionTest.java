/*
 * Drives the my-collections, my-evaluations and my-bargains screens under Robolectric against
 * Backend, and checks the query parameters each screen sends, the rows it shows and the pages its
 * rows start. Tests that need a user call login() first. The liking test starts logged out so that
 * it reaches the login gate. The articles helpers switch a collections screen to its articles tab
 * and wait for that tab's request before reading rows, so later steps start from a settled list.
 * Backend.answer swaps in a new body for a path before the screen asks again.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import backend.Backend;

import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBargainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCollectionActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;

import com.my.fakerti.widget.view.dialog.PhotoDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collections (stores, articles with like, goods), my evaluations and my bargains. */
public class CollectionTest extends AppTest {

    /**
     * Path shared by the stores and articles tabs, which differ only in collectClass: 0 for stores
     * and 1 for articles, as the tests assert.
     */
    private static final String COLLECT = "/ui/app/collect";

    /** An article list of n rows, as the collect path answers. */
    private static String articles(int n) {
        // Rows are joined by hand: only the first row gets no leading comma. So n = 0 gives an
        // empty info array and n = 3 gives three objects, ar0 to ar2.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // For i = 1 this appends an object with articleId ar1, title 文章1 and likeNum "1".
            // Every row is collected and not liked.
            rows.append(i == 0 ? "" : ",").append("{\"articleId\":\"ar").append(i).append("\",\"title\":\"文章").append(i)
                    .append("\",\"likeNum\":\"").append(i).append("\",\"ifLike\":false,\"ifCollect\":true}");
        }
        // Wrapped in the code 1 envelope that the screen reads its info array from.
        return "{\"code\":1,\"msg\":\"成功\",\"info\":[" + rows + "]}";
    }

    /** Turns my collections to the articles tab, once its two articles are shown. */
    private static void articlesTab(MyCollectionActivity screen) {
        // Tapping the article tab sends a new collect request. The wait holds until its
        // collectClass reads 1, so the rows checked next come from the articles answer and not
        // from the stores list still shown.
        click(screen.findViewById(R.id.theCollectionImage));
        until(() -> "1".equals(query(COLLECT, "collectClass")));
        // Lets the pending answer be delivered before the first row is read.
        httpDone();
        // Backend's default collect answer holds two articles, and this title on row 0 shows the
        // adapter now holds them rather than stores.
        assertEquals("杭州十家必吃杭帮菜", text(row(list(screen, R.id.bookMark_recycler, 2), 0), R.id.title));
    }

    /** My collections on the articles tab, its two articles shown. */
    private static MyCollectionActivity articles() {
        // Opened with "0", the same argument the stores-first test uses, so the stores tab loads
        // first.
        MyCollectionActivity screen = open(MyCollectionActivity.class, host -> MyCollectionActivity.newIntent(host, "0"));
        // Waiting for both store rows first means the tab switch starts from a loaded stores tab.
        list(screen, R.id.bookMark_recycler, 2);
        articlesTab(screen);
        return screen;
    }

    /**
     * Walks the three tabs in turn. A store row opens StoreDetailsInIfActivity with the shop id
     * and type 0, articles go through articlesTab, and a goods row opens
     * GroupBuyingDetailsActivity with both the goods id and the group id.
     */
    @Test
    public void collectionsShowStoresArticlesAndGoodsAndEachRowOpensItsPage() {
        login();
        MyCollectionActivity screen = open(MyCollectionActivity.class, host -> MyCollectionActivity.newIntent(host, "0"));
        RecyclerView stores = list(screen, R.id.bookMark_recycler, 2);
        // The first request is for the stores class, sent for the logged-in user.
        assertEquals("0", query(COLLECT, "collectClass"));
        assertEquals(USER, query(COLLECT, "userId"));
        assertEquals("西湖楼外楼餐厅", text(row(stores, 0), R.id.bookMardShopName));
        // The click target is the row's book view, not the row itself.
        click(row(stores, 0).findViewById(R.id.book));
        Intent store = started(screen, StoreDetailsInIfActivity.class);
        assertEquals(SHOP, store.getStringExtra("shopId"));
        assertEquals("0", store.getStringExtra("type"));

        articlesTab(screen);

        click(screen.findViewById(R.id.goodsImage));
        RecyclerView goods = list(screen, R.id.goods_recycler, 2);
        // Goods use their own panel: the shared list panel youLinear hides while goodsyouLinear
        // shows.
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        assertEquals("五常稻花香大米 5kg", text(row(goods, 0), R.id.goodsName));
        click(row(goods, 0).findViewById(R.id.itemGoods));
        Intent detail = started(screen, GroupBuyingDetailsActivity.class);
        assertEquals(GOODS, detail.getStringExtra("goodsId"));
        assertEquals(GROUP, detail.getStringExtra("groupId"));

        // Back to stores and to articles: the goods list leaves the screen.
        click(screen.findViewById(R.id.bookMarkImage));
        // Leaving goods for stores hides the goods panel at once, without waiting for a request.
        assertEquals(View.GONE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        click(screen.findViewById(R.id.goodsImage));
        until(() -> screen.findViewById(R.id.goodsyouLinear).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.theCollectionImage));
        assertEquals(View.GONE, screen.findViewById(R.id.goodsyouLinear).getVisibility());
        // Going from goods to articles swaps the panels back: goods hidden, shared list shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.youLinear).getVisibility());
    }

    /**
     * Refresh and load more both ask for the article class. The page size grows from 10 to 20, and
     * each answer replaces the rows, so the list goes from 1 row to 3.
     */
    @Test
    public void articlesRefreshAndLoadMoreIntoTheArticleList() {
        login();
        MyCollectionActivity screen = articles();
        // Set before the pull so that the refresh gets a one-row list whose only row is ar0.
        Backend.answer(COLLECT, articles(1));
        Backend.clear();
        pull(screen.findViewById(R.id.bookMark_swipe), true);
        assertEquals("1", query(COLLECT, "collectClass"));
        // A refresh asks for a page size of 10.
        assertEquals("10", query(COLLECT, "pageSize"));
        until(() -> "文章0".equals(text(row(list(screen, R.id.bookMark_recycler, 1), 0), R.id.title)));

        Backend.answer(COLLECT, articles(3));
        Backend.clear();
        // false pulls for more rather than refreshing. The next request asks for 20, two pages of
        // 10, in one call.
        pull(screen.findViewById(R.id.bookMark_swipe), false);
        assertEquals("20", query(COLLECT, "pageSize"));
        // Each answer is the whole list from the first page on: it replaces the rows.
        list(screen, R.id.bookMark_recycler, 3);
    }

    /**
     * Logged out, the like is undone and the count stays put, and the login dialog's removal
     * button starts LoginActivity with no addlike request sent. After login the same tap checks
     * the box, raises 128 to 129 and sends a PUT carrying the article id and the user id.
     */
    @Test
    public void likingAnArticleGoesThroughTheLoginGate() {
        MyCollectionActivity screen = articles();
        RecyclerView articles = screen.findViewById(R.id.bookMark_recycler);
        CheckBox like = row(articles, 0).findViewById(R.id.findZan);
        click(like);
        // While no user is logged in the box springs back unchecked and the count stays at the
        // default 128.
        assertFalse(like.isChecked());
        assertEquals("128", text(row(articles, 0), R.id.likeNum));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof IsLoginDialog);
        gate.findViewById(R.id.removal).performClick();
        started(screen, LoginActivity.class);
        assertNull(Backend.lastRequest("/cms/context/addlike"));

        login();
        // Reuses the row's CheckBox from before login.
        click(like);
        assertTrue(like.isChecked());
        assertEquals("129", text(row(articles, 0), R.id.likeNum));
        String sent = sent("/cms/context/addlike");
        assertEquals("PUT", Backend.lastRequest("/cms/context/addlike").getMethod());
        // Checks both ids in what was sent, and uses the body as the failure message.
        assertTrue(sent, sent.contains("articleId=ar1a2b3c4d5e64f7a8b9c0d1e2f3a4b1") && sent.contains("userId=" + USER));
        toast("点赞成功");
    }

    /**
     * A code 0 answer toasts its msg and shows the empty panel. A code 1 answer with an empty info
     * array shows the empty panel with no toast.
     */
    @Test
    public void aFailedOrEmptyStoreListShowsTheEmptyPanel() {
        login();
        Backend.answer(COLLECT, "{\"code\":0,\"msg\":\"服务繁忙\"}");
        MyCollectionActivity screen = open(MyCollectionActivity.class, host -> MyCollectionActivity.newIntent(host, "0"));
        toast("服务繁忙");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wushujuLinear).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());

        Backend.answer(COLLECT, "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        // Toasts are reset so that the null check below sees only what the empty answer caused.
        ShadowToast.reset();
        Backend.clear();
        click(screen.findViewById(R.id.bookMarkImage));
        // Waits for the request the stores tab causes before checking panels.
        until(() -> Backend.lastRequest(COLLECT) != null);
        // The tab shows the list panel at once; the empty answer hides it again.
        until(() -> screen.findViewById(R.id.youLinear).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wushujuLinear).getVisibility());
        assertNull("an empty list is no error", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Store reviews come first: the text, the merchant reply, and a two-photo grid whose first
     * cell opens a PhotoDialog that loads that image. Tapping the review opens
     * StoreDetailsActivity with the shop id. The wholeNetwork tab then lists goods reviews from
     * their own path and opens the goods page.
     */
    @Test
    public void evaluationsShowStoreAndGoodsReviewsPreviewPhotosAndOpenTheirPages() {
        login();
        MyEvaluationActivity screen = open(MyEvaluationActivity.class, MyEvaluationActivity::newIntent);
        RecyclerView stores = list(screen, R.id.evaluation_recycler, 2);
        assertEquals(USER, query("/ui/app/comment/list", "userId"));
        assertEquals("菜品正宗，服务周到。", text(row(stores, 0), R.id.eva_context));
        assertEquals("商家回复：感谢您的光临，期待再次相见！", text(row(stores, 0), R.id.reply_context));
        GridView photos = (GridView) row(stores, 0).findViewById(R.id.g_photo);
        assertEquals(2, photos.getAdapter().getCount());
        // The cell is made from the adapter with no convertView, and its image is clicked
        // directly.
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.i_image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog fetches the photo from Backend. Waiting for that request shows that the
        // tapped cell's URL was used.
        until(() -> Backend.lastRequest("/images/comment1.png") != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(row(stores, 0).findViewById(R.id.eva_r));
        assertEquals(SHOP, started(screen, StoreDetailsActivity.class).getStringExtra("shopId"));

        click(screen.findViewById(R.id.wholeNetwork));
        RecyclerView goods = list(screen, R.id.evaluation_recycler1, 2);
        // Goods reviews fill evaluation_recycler1 and hide the store panel youLinear.
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
        assertEquals(USER, query("/cms/goodscomment/comment/list", "userId"));
        assertEquals("米很香，包装完好，物流也快。", text(row(goods, 0), R.id.eva_context));
        click(row(goods, 0).findViewById(R.id.eva_r));
        Intent detail = started(screen, GroupBuyingDetailsActivity.class);
        assertEquals(GOODS, detail.getStringExtra("goodsId"));
        assertEquals(GROUP, detail.getStringExtra("groupId"));
    }

    /**
     * A store review with no shop fields must start no activity when tapped.
     */
    @Test
    public void aStoreEvaluationWithoutItsStoreOpensNothing() {
        login();
        // Unlike Backend's default, this row has no shop id, an empty image list and no replies.
        Backend.answer("/ui/app/comment/list", "{\"code\":1,\"msg\":\"成功\",\"info\":[{\"nickName\":\"王小明\","
                + "\"commentContent\":\"菜品正宗。\",\"image\":[],\"commentResponses\":[]}]}");
        MyEvaluationActivity screen = open(MyEvaluationActivity.class, MyEvaluationActivity::newIntent);
        RecyclerView stores = list(screen, R.id.evaluation_recycler, 1);
        assertEquals("菜品正宗。", text(row(stores, 0), R.id.eva_context));
        click(row(stores, 0).findViewById(R.id.eva_r));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * A refresh that answers with an empty info array swaps the two loaded bargain rows for the
     * empty panel.
     */
    @Test
    public void myBargainsRefreshedToNoneShowTheEmptyPanel() {
        login();
        MyBargainActivity screen = open(MyBargainActivity.class, MyBargainActivity::newIntent);
        list(screen, R.id.bargain_recycler, 2);
        Backend.answer("/accounts/orders/getbargainorder", "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        pull(screen.findViewById(R.id.bargain_swipe), true);
        until(() -> screen.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
    }

    /**
     * Same as the test above, but info is an object rather than an array, and the screen is still
     * expected to show the empty panel.
     */
    @Test
    public void myBargainsRefreshedToAnAnswerWithNoListShowTheEmptyPanel() {
        login();
        MyBargainActivity screen = open(MyBargainActivity.class, MyBargainActivity::newIntent);
        list(screen, R.id.bargain_recycler, 2);
        Backend.answer("/accounts/orders/getbargainorder", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"x\":1}}");
        pull(screen.findViewById(R.id.bargain_swipe), true);
        until(() -> screen.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.youLinear).getVisibility());
    }
}
