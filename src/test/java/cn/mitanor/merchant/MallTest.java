/*
 * Robolectric tests that drive the mall tab of MainActivity and the merchant list, group goods and
 * search screens it opens. They assert on the views shown, the intents started and the requests
 * Backend records. FragmentMain and DiscountFragment keep the city and the filters in static
 * fields that outlive a test, so the @Before method puts them back before every test. Tests read
 * request parameters through query and wait for loads with until before asserting. The helpers at
 * the end find the shopping fragment, its child pages and the shown tab page, and tap each page of
 * a banner pager to collect the screens it opens.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.DiscountFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.NearbyFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AllNearbyActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.HomeSeachActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListCouponActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListCutActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.view.LimitScrollerView;
import cn.mitanor.merchant.view.dialog.dg.shopping.GroupChatDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mall tab: its discount and nearby pages, all group goods, the merchant lists and search. */
public class MallTest extends AppTest {

    /**
     * Type id of the food merchant list. The third category row on the discount page opens
     * MerchantListMeiShiActivity with it, and the category and search tests open that screen with
     * it directly.
     */
    private static final String FOOD = "e4a1b2c3d4e54f6a7b8c9d0e1f2a3b41";

    /**
     * Static state is shared between tests, so the city from the picker in the first test would
     * otherwise carry into the next one. The sort condition restarts at "1" and the labels restart
     * empty.
     */
    @Before
    public void hangzhou() {
        FragmentMain.city = "杭州市";
        FragmentMain.cityId = "0571";
        DiscountFragment.condition = "1";
        DiscountFragment.labels = "";
    }

    @Test
    public void theMallTabShowsThePickedCityAndLoadsBothPagesForIt() {
        // With both statics null, the tab shows its placeholder 选择城市 instead of a city name, which
        // is what the first assertion reads.
        FragmentMain.city = null;
        FragmentMain.cityId = null;
        ActivityController<MainActivity> main = main(R.id.find_btn);
        TextView city = tab(main).findViewById(R.id.statusAddress);
        assertEquals("选择城市", city.getText().toString());
        // Tapping the location area must start CityPickerActivity; that intent is kept so the
        // result below can be delivered against it.
        tab(main).findViewById(R.id.m_location).performClick();
        Intent picker = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("CityPickerActivity", name(picker));

        // The activity is paused and stopped before the result arrives and restarted afterwards,
        // so the reload on resume runs with the picked city. Backend is cleared in between, so the
        // wait below can only be satisfied by requests made after the pick.
        main.pause().stop();
        Backend.clear();
        shadowOf(main.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("city", "宁波市").putExtra("citycode", "0574"));
        main.restart().start().resume();
        // Both pages load on their own, one the goods home list and one the top types. Waiting for
        // both keeps the cityId checks from reading a request that has not been made yet.
        until(() -> Backend.lastRequest("/merchant/goods/goodsishomelist") != null
                && Backend.lastRequest("/ui/newmall/gettoptypesmall") != null);
        assertEquals("宁波市", city.getText().toString());
        assertEquals("0574", query("/merchant/goods/goodsishomelist", "cityId"));
        assertEquals("0574", query("/ui/newmall/gettoptypesmall", "cityId"));

        // The nearby button switches the tab's pager to its second page, index 1; the empty until
        // gives the switch a turn before the index is read.
        main.get().findViewById(R.id.two_nearbyRe).performClick();
        until(() -> true);
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.m_viewpager)).getCurrentItem());
    }

    @Test
    public void discountCategoriesBannersAndRecommendedShopsOpenTheirPages() {
        login();
        // One recommended shop with isLastPage false, so the first 换一批 tap asks for page 2 instead
        // of wrapping back to page 1.
        Backend.answer("/ui/mall/getlistrecommed", recommend(false, 1));
        ActivityController<MainActivity> main = main(R.id.find_btn);
        View page = page(main, DiscountFragment.class);
        RecyclerView categories = list(page, R.id.discount_recycler, 8);
        String[] opened = new String[3];
        // Each category row is tapped and its intent taken at once with getNextStartedActivity, so
        // slot i holds the screen name and id for row i alone.
        for (int i = 0; i < 3; i++) {
            row(categories, i).findViewById(R.id.ite_dis).performClick();
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            opened[i] = name(next) + " " + next.getStringExtra("id");
        }
        assertEquals("MerchantListCouponActivity e59ed63456f249618aeaf10257d04813", opened[0]);
        assertEquals("MerchantListCutActivity 9aa9578f22774465bb9546fd881bbece", opened[1]);
        assertEquals("MerchantListMeiShiActivity " + FOOD, opened[2]);

        // The banner view wraps its ViewPager as its first child. A ViewPager keeps only the pages
        // near its current item as children, so the pages are tapped once at the start and again
        // after jumping to item 2, and the two sets are merged.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.recycler_banner)).getChildAt(0);
        Set<String> targets = clickPages(main.get(), banner);
        banner.setCurrentItem(2, false);
        until(() -> true);
        targets.addAll(clickPages(main.get(), banner));
        // InvitationCodeActivity is H5Activity under another name.
        assertEquals(new HashSet<>(Arrays.asList("H5Activity",
                "MerchantListMeiShiActivity", "StoreDetailsInIfActivity")), targets);

        // The single row comes from recommend(false, 1), so its shopId is m5.
        RecyclerView recommended = list(page, R.id.nearby_four_recycler, 1);
        row(recommended, 0).findViewById(R.id.item_recommendedShop).performClick();
        assertEquals("m5", shadowOf(main.get()).getNextStartedActivity().getStringExtra("shopId"));
        // "换一批" asks for the next set until the answer says it was the last, then the first.
        page.findViewById(R.id.recommendAll).performClick();
        // Page 1 said it was not the last, so the next set asked for is pageNum 2.
        until(() -> "2".equals(query("/ui/mall/getlistrecommed", "pageNum")));
        // The stand-in records a request before it picks the answer: the second set's is in before the answer changes.
        httpDone();
        // From here on the answer is the last page with two shops, m5 and m6. The row count
        // reaching 2 shows that page 3 arrived, and the tap after it wraps back to pageNum 1.
        Backend.answer("/ui/mall/getlistrecommed", recommend(true, 2));
        page.findViewById(R.id.recommendAll).performClick();
        until(() -> recommended.getAdapter().getItemCount() == 2);
        assertEquals("3", query("/ui/mall/getlistrecommed", "pageNum"));
        page.findViewById(R.id.recommendAll).performClick();
        until(() -> "1".equals(query("/ui/mall/getlistrecommed", "pageNum")));
    }

    /**
     * Builds a getlistrecommed answer with count shops whose ids run m5, m6 and so on, plus the
     * isLastPage flag. For count 2 the list is the m5 object, a comma, then the m6 object; the
     * first entry gets no leading comma.
     */
    private static String recommend(boolean last, int count) {
        StringBuilder shops = new StringBuilder();
        for (int i = 0; i < count; i++) {
            shops.append(i == 0 ? "" : ",").append("{\"merchantId\":\"m").append(5 + i).append("\",\"name\":\"湖滨茶馆\"}");
        }
        return "{\"code\":1,\"msg\":\"ok\",\"info\":{\"list\":[" + shops + "],\"isLastPage\":" + last + "}}";
    }

    @Test
    public void discountSectionsShowTheLatestLoadOnly() {
        ActivityController<MainActivity> main = main(R.id.find_btn);
        View page = page(main, DiscountFragment.class);
        RecyclerView sections = list(page, R.id.recycler_view, 2);
        // The default answer gives two sections, and the first one lists 西湖楼外楼餐厅 first; its 全部
        // link opens the food list with FOOD.
        assertEquals("西湖楼外楼餐厅", shopName(row(sections, 0).findViewById(R.id.meishiRecycler), 0));
        row(sections, 0).findViewById(R.id.meishiAll).performClick();
        assertEquals(FOOD, shadowOf(main.get()).getNextStartedActivity().getStringExtra("id"));

        Backend.answer("/ui/newmall/getmerchantlisttotype", "{\"code\":1,\"msg\":\"ok\",\"info\":[{\"id\":\"k1\",\"name\":\"亲子\","
                + "\"layout\":\"0\",\"typeAdvertisment\":[],\"merchantList\":[{\"merchantId\":\"m9\",\"name\":\"童趣乐园\"}]}]}");
        // Pause and resume reload the sections. The new answer has one section with a single shop,
        // 童趣乐园.
        main.pause().resume();
        // A count of exactly 1 shows the two old sections were replaced rather than kept beside
        // the new one. The second wait lets the inner shop list bind before its first name is
        // read.
        until(() -> sections.getAdapter().getItemCount() == 1);
        until(() -> true);
        assertEquals("童趣乐园", shopName(row(sections, 0).findViewById(R.id.meishiRecycler), 0));
    }

    @Test
    public void nearbyShopsFilterByAreaAndSortAndLoadMoreAtTheBottom() {
        ActivityController<MainActivity> main = main(R.id.find_btn);
        View page = page(main, DiscountFragment.class);
        RecyclerView shops = list(page, R.id.recyclerList_view, 3);
        // The third shop row opens the store screen with that shop's id.
        row(shops, 2).findViewById(R.id.item_meishi).performClick();
        assertEquals("c5e3a7b9d1f24c8e0a2b3d5f7c9e1a43", shadowOf(main.get()).getNextStartedActivity().getStringExtra("shopId"));

        // In the sort popup, entry t2 sends condition 2 and sets the label to 距离最近.
        page.findViewById(R.id.screenColligate).performClick();
        popup().getContentView().findViewById(R.id.t2).performClick();
        until(() -> "2".equals(query("/ui/mall/getlistmerchant", "condition")));
        assertEquals("距离最近", text(page.findViewById(R.id.screenColligateCheck)));

        // In the area popup, the second district's first street is picked; its code is sent as
        // cityId and its name replaces the area label.
        page.findViewById(R.id.screenAddress).performClick();
        View areas = popup().getContentView();
        RecyclerView districts = list(areas, R.id.screen_recycler1, 2);
        RecyclerView streets = list(row(districts, 1), R.id.itemLabel_recycler, 2);
        row(streets, 0).findViewById(R.id.itemName).performClick();
        until(() -> "330108001".equals(query("/ui/mall/getlistmerchant", "cityId")));
        assertEquals("西兴街道", text(page.findViewById(R.id.screenAddressCheck)));

        // Scrolling the mall tab to its bottom asks for ten more shops.
        int size = Integer.parseInt(query("/ui/mall/getlistmerchant", "pageSize"));
        // size is the pageSize of the last shop request before the scroll. Loading more grows
        // pageSize by ten instead of asking for a new page, so 10 becomes 20.
        View scroll = main.get().findViewById(R.id.d_my_sc);
        scroll.scrollTo(0, 100000);
        until(() -> String.valueOf(size + 10).equals(query("/ui/mall/getlistmerchant", "pageSize")));
    }

    @Test
    public void nearbyPageShowsGroupGoodsAndLiveBuyers() {
        ActivityController<MainActivity> main = main(R.id.find_btn);
        main.get().findViewById(R.id.two_nearbyRe).performClick();
        View page = page(main, NearbyFragment.class);
        // Three group goods: the first shows 54 left, and the second opens its details with both
        // its goods id and its group id.
        RecyclerView goods = list(page, R.id.nearbyRecycler, 3);
        assertEquals("54", text(row(goods, 0).findViewById(R.id.leftsum)));
        row(goods, 1).findViewById(R.id.item_nearby).performClick();
        Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("g2e3d4c5b6a74f8e9d0c1b2a3f4e5d62", details.getStringExtra("goodsId"));
        assertEquals("p8b7c6d5e4f34a2b1c0d9e8f7a6b5c62", details.getStringExtra("groupId"));

        // Three recent buyers, then the one the socket pushes.
        LimitScrollerView buyers = page.findViewById(R.id.limitScrollTop);
        // The scroller first holds the three buyers from the request and then a fourth once the
        // socket pushes one, so waiting for 4 covers both sources.
        until(() -> buyers.adapter != null && buyers.adapter.getCount() == 4);
        // The frames recorded for the socket include 收到.
        assertTrue(Backend.frames().contains("收到"));
        assertTrue(Backend.lastRequest("/msnsocket/").getPath().endsWith("/2,APP_KEY_PLACEHOLDER,"));

        // The 全部 link opens the screen listing all group goods.
        page.findViewById(R.id.all).performClick();
        started(main.get(), AllNearbyActivity.class);
    }

    @Test
    public void aCityChangeDropsALineThatComesBeforeTheNewBuyers() throws InterruptedException {
        ActivityController<MainActivity> main = main(R.id.find_btn);
        main.get().findViewById(R.id.two_nearbyRe).performClick();
        until(() -> ((LimitScrollerView) page(main, NearbyFragment.class).findViewById(R.id.limitScrollTop)).adapter != null);
        click(main.get().findViewById(R.id.main_pager_btn));
        main.pause().resume();
        httpDone();
        // The line of the socket that the resume opened waits on the main thread while the city changes.
        Thread.sleep(2000);
        // The static city is changed, then the mall button is tapped again so the tab rebuilds its
        // pages. Pending transactions in both the activity's and the tab's child fragment managers
        // are run so the new NearbyFragment has a view before it is looked up.
        FragmentMain.cityId = "0574";
        main.get().findViewById(R.id.find_btn).performClick();
        main.get().getSupportFragmentManager().executePendingTransactions();
        main.get().getSupportFragmentManager().findFragmentById(R.id.find_fragment).getChildFragmentManager().executePendingTransactions();
        // The page is looked up again because the tap rebuilt it; a view found before the city
        // change would be stale.
        LimitScrollerView buyers = page(main, NearbyFragment.class).findViewById(R.id.limitScrollTop);
        until(() -> buyers.adapter != null && buyers.adapter.getCount() == 3);
        // The goods request made after the rebuild carries the new city code.
        assertEquals("0574", query("/merchant/goods/goodsishomelist", "cityId"));
        until(() -> buyers.adapter.getCount() == 4);
    }

    @Test
    public void allGroupGoodsCountDownAndSwitchState() {
        login();
        // One good with 4 of 10 left, status 2 and utime 90090 seconds. 90090 = 86400 + 3600 + 60
        // + 30, so the day, hour and minute fields read 01 01 01.
        Backend.answer("/merchant/goods/goodslist", "{\"code\":1,\"msg\":\"ok\",\"info\":[{\"goodsId\":\"g1\",\"groupId\":\"p1\",\"name\":\"大米\","
                + "\"totalNum\":10,\"leaveNum\":4,\"status\":\"2\",\"utime\":90090}]}");
        AllNearbyActivity all = open(AllNearbyActivity.class, AllNearbyActivity::newIntent);
        RecyclerView goods = list(all.getWindow().getDecorView(), R.id.all_nearby_recycler, 1);
        // 1 day 1 h 1 min 30 s left, wherever the device is.
        until(() -> text(all, R.id.min).length() > 0);
        assertEquals("01 01 01", text(all, R.id.day) + " " + text(all, R.id.time) + " " + text(all, R.id.min));
        // The screen opens on the tab that requests type 1.
        assertEquals("1", query("/merchant/goods/goodslist", "type"));

        // The subscribe button on the row posts both the goods id and the group id, then shows the
        // subscription toast.
        row(goods, 0).findViewById(R.id.mashangyuyue).performClick();
        toast("订阅成功，开抢前会通知您");
        String subscribed = sent("/user/subscribe/group");
        assertTrue(subscribed, subscribed.contains("goodsId=g1") && subscribed.contains("groupId=p1"));
        row(goods, 0).findViewById(R.id.item_nearby).performClick();
        assertEquals("p1", shadowOf(all).getNextStartedActivity().getStringExtra("groupId"));

        // Tab l1 requests type 0 and hides the countdown clock; tab l3 requests type 2.
        all.findViewById(R.id.l1).performClick();
        until(() -> "0".equals(query("/merchant/goods/goodslist", "type")));
        assertEquals(View.GONE, all.findViewById(R.id.customDigitalClock).getVisibility());
        all.findViewById(R.id.l3).performClick();
        until(() -> "2".equals(query("/merchant/goods/goodslist", "type")));
    }

    @Test
    public void categoryListFiltersItsShopsByLabelsAndPages() {
        MerchantListMeiShiActivity list = open(MerchantListMeiShiActivity.class, h -> MerchantListMeiShiActivity.newIntent(h, FOOD));
        TabLayout tabs = list.findViewById(R.id.tl_top);
        // The tab row fills in after its labels load: 全部 first, then four labels, five tabs in
        // all.
        until(() -> tabs.getTabCount() == 5);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        // The pages load only when shown, so the visible one is used. Its shop request carries
        // FOOD as the type.
        View page = shownPage(list);
        RecyclerView shops = list(page, R.id.nearbyShop_recycler, 3);
        assertEquals(FOOD, query("/ui/mall/getlistmerchant", "type"));
        row(shops, 0).findViewById(R.id.item_meishi).performClick();
        assertEquals("StoreDetailsInIfActivity", name(shadowOf(list).getNextStartedActivity()));

        // The banner of this list opens both store details and a web page.
        Set<String> banner = clickPages(list, (ViewPager) page.findViewById(R.id.mian_viewpager));
        assertTrue(banner.toString(), banner.contains("StoreDetailsActivity") && banner.contains("H5Activity"));

        // In the label popup, the second group's second label is picked and then confirmed. The
        // request sends that label's id, and the labels were loaded for FOOD.
        page.findViewById(R.id.screen).performClick();
        View labels = popup().getContentView();
        RecyclerView groups = list(labels, R.id.screen_recycler, 2);
        row(list(row(groups, 1), R.id.itemLabel_recycler, 2), 1).findViewById(R.id.itemName).performClick();
        labels.findViewById(R.id.orderSubmissionPop).performClick();
        until(() -> "l4d5e6f7a8b94c0d1e2f3a4b5c6d7e04".equals(query("/ui/mall/getlistmerchant", "labels")));
        assertEquals(FOOD, query("/ui/mall/getalllabels", "typeId"));

        // At the list's end, a pull with false grows pageSize from 10 to 20. Scrolled back to the
        // top, a pull with true reloads with pageSize 10 again.
        shops.scrollBy(0, 100000);
        pull(page.findViewById(R.id.nearbyShop_swipe), false);
        until(() -> "20".equals(query("/ui/mall/getlistmerchant", "pageSize")));
        shops.scrollBy(0, -100000);
        pull(page.findViewById(R.id.nearbyShop_swipe), true);
        until(() -> "10".equals(query("/ui/mall/getlistmerchant", "pageSize")));
    }

    @Test
    public void couponListFiltersItsShopsByAreaAndSort() {
        MerchantListCouponActivity list = open(MerchantListCouponActivity.class, h -> MerchantListCouponActivity.newIntent(h, "e59ed63456f249618aeaf10257d04813"));
        // The coupon list shows four tabs, and its shop request sends shopType 0; the cut list
        // below sends 1.
        until(() -> ((TabLayout) list.findViewById(R.id.tl_top)).getTabCount() == 4);
        View page = shownPage(list);
        RecyclerView shops = list(page, R.id.nearbyShop_recycler, 3);
        assertEquals("0", query("/ui/mall/getlistmerchant", "shopType"));
        row(shops, 1).findViewById(R.id.item_meishi).performClick();
        assertEquals("b4d2f6a8c0e14b7d9f1a2c4e6b8d0f32", shadowOf(list).getNextStartedActivity().getStringExtra("shopId"));

        page.findViewById(R.id.screenColligate).performClick();
        // Sort entry t5 sends condition 5.
        popup().getContentView().findViewById(R.id.t5).performClick();
        until(() -> "5".equals(query("/ui/mall/getlistmerchant", "condition")));

        // The first district's second street sets areaId. condition stays 5, so picking an area
        // keeps the chosen sort.
        page.findViewById(R.id.screenAddress).performClick();
        View areas = popup().getContentView();
        RecyclerView streets = list(row(list(areas, R.id.screen_recycler1, 2), 0), R.id.itemLabel_recycler, 2);
        row(streets, 1).findViewById(R.id.itemName).performClick();
        until(() -> "330106002".equals(query("/ui/mall/getlistmerchant", "areaId")));
        assertEquals("5", query("/ui/mall/getlistmerchant", "condition"));
        // The area picked here filters this list only.
        assertEquals("0571", FragmentMain.cityId);
        // Confirming the area popup with nothing picked sends an empty areaId and resets the label
        // to 全部.
        page.findViewById(R.id.screenAddress).performClick();
        popup().getContentView().findViewById(R.id.orderSubmissionPop).performClick();
        until(() -> "".equals(query("/ui/mall/getlistmerchant", "areaId")));
        assertEquals("全部", text(page.findViewById(R.id.screenAddressCheck)));
    }

    @Test
    public void labelsThatFailToLoadShowInTheirPopupAndTheListStays() {
        // The labels answer fails with code 0 while the shop list loads normally.
        Backend.answer("/ui/mall/getalllabels", "{\"code\":0,\"msg\":\"加载失败\"}");
        MerchantListCutActivity list = open(MerchantListCutActivity.class, h -> MerchantListCutActivity.newIntent(h, "9aa9578f22774465bb9546fd881bbece"));
        until(() -> ((TabLayout) list.findViewById(R.id.tl_top)).getTabCount() == 4);
        View page = shownPage(list);
        RecyclerView shops = list(page, R.id.nearbyShop_recycler, 3);
        assertEquals("1", query("/ui/mall/getlistmerchant", "shopType"));
        // Rows of the cut list open StoreCutPriceDetailsActivity.
        row(shops, 0).findViewById(R.id.item_meishi).performClick();
        assertEquals("StoreCutPriceDetailsActivity", name(shadowOf(list).getNextStartedActivity()));

        page.findViewById(R.id.screen).performClick();
        View labels = popup().getContentView();
        // After the failure, the popup shows its no-data view and hides its list. The page's own
        // shop list stays visible.
        until(() -> labels.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, labels.findViewById(R.id.youLinear).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.youLinear).getVisibility());

        // The chat group's QR code, once it has loaded.
        until(() -> Backend.lastRequest("/qrcode/getQrCode") != null);
        // The QR code request has been seen; the empty until lets its answer reach the screen
        // before the chat button is tapped.
        until(() -> true);
        list.findViewById(R.id.cutjinqun).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GroupChatDialog);
    }

    @Test
    public void searchFindsShopsByNameOnly() {
        MerchantListMeiShiActivity list = open(MerchantListMeiShiActivity.class, h -> MerchantListMeiShiActivity.newIntent(h, FOOD));
        list.findViewById(R.id.home_seach).performClick();
        Activity search = open(HomeSeachActivity.class, shadowOf(list).getNextStartedActivity());
        // A blank name sends nothing.
        search.findViewById(R.id.search_btn).performClick();
        until(() -> true);
        assertNull(query("/ui/mall/getlistmerchant", "name"));
        ((TextView) search.findViewById(R.id.home_seach)).setText(" 楼外 楼 ");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView shops = list(search.getWindow().getDecorView(), R.id.nearbyShop_recycler, 3);
        assertEquals("楼外楼", query("/ui/mall/getlistmerchant", "name"));
        row(shops, 1).findViewById(R.id.item_meishi).performClick();
        assertEquals("b4d2f6a8c0e14b7d9f1a2c4e6b8d0f32", shadowOf(search).getNextStartedActivity().getStringExtra("shopId"));
    }

    // ---------------------------------------------------------------------------------------

    private static View tab(ActivityController<MainActivity> main) {
        // The shopping tab's root view, taken from the fragment in the find_fragment container.
        return main.get().getSupportFragmentManager().findFragmentById(R.id.find_fragment).getView();
    }

    private static View page(ActivityController<MainActivity> main, Class<? extends Fragment> type) {
        // Searches the shopping fragment's child pages and returns the view of the first page of
        // the given type. If none matches, the AssertionError fails the test and names the missing
        // type.
        Fragment shopping = main.get().getSupportFragmentManager().findFragmentById(R.id.find_fragment);
        for (Fragment fragment : shopping.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The tab page the user sees (the lazy pages load only when shown). */
    private static View shownPage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The pager marks only the page in view as visible to the user, so that page's view is
            // the one returned.
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String shopName(View list, int position) {
        // The shop name in the given row of a nested shop list.
        return text(row((RecyclerView) list, position).findViewById(R.id.shopName));
    }

    /** Taps every page the pager holds; the short names of the screens they open. */
    private static Set<String> clickPages(Activity activity, ViewPager pager) {
        // Waits until the pager holds more than one page. A page that starts nothing is skipped,
        // and the set merges pages that open the same screen.
        until(() -> pager.getChildCount() > 1);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                opened.add(name(next));
            }
        }
        return opened;
    }

    static String name(Intent intent) {
        // Strips everything up to the last dot, so ".view.web.H5Activity" becomes "H5Activity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
