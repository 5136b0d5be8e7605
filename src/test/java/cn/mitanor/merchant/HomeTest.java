package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.ShowAuth;
import cn.mitanor.merchant.view.AppStartActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.main.CommerceInformationActivity;
import cn.mitanor.merchant.view.activity.main.CompositionMembersActivity;
import cn.mitanor.merchant.view.activity.main.JoinMembersActivity;
import cn.mitanor.merchant.view.activity.main.MembersInIfActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CityPickerActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog2;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog3;
import cn.mitanor.merchant.view.fragment.FragmentInvestment;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.H5Activity;
import cn.mitanor.merchant.view.web.TextActivity;

import com.amap.api.location.AMapLocation;
import com.my.fakerti.widget.view.dialog.PhotoDialog;
import com.youth.banner.Banner;

import java.security.Permission;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start (exit, links, later starts), the tabs, the home tab with its club pages, the investment tab, web pages. */
public class HomeTest extends AppTest {

    /** The city the app keeps in static fields outlives a test. */
    @Before
    public void noCity() {
        FragmentMain.city = null;
        FragmentMain.cityId = null;
        FragmentMain.adCode = null;
    }

    @Test
    public void privacyLinksOpenTheirPagesAndExitQuits() {
        AppStartActivity start = Robolectric.setupActivity(AppStartActivity.class);
        shadowOf(start).clearNextStartedActivities();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.fuwuxieyi).performClick();
        Intent agreement = shadowOf(start).getNextStartedActivity();
        privacy.findViewById(R.id.yinsizhengce).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(RequestUrl.myurl + ":27001/share/page/privacy/policy", policy.getStringExtra("url"));
        assertEquals("隐私政策", policy.getStringExtra("title"));

        H5Activity page = Robolectric.buildActivity(H5Activity.class, agreement).setup().get();
        assertEquals("服务协议", text(page, R.id.title));
        assertEquals(RequestUrl.myurl + ":27001/share/page/service/agreement/user",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            privacy.findViewById(R.id.tuichu).performClick();
        } catch (SecurityException expected) {
            // the app asked to exit
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void laterStartsOpenMainAfterTheCountdownOrOnSkip() {
        RuntimeEnvironment.getApplication().getSharedPreferences("checkBox", 0).edit().putString("checkType", "1").commit();
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppStartActivity counting = splash.get();
        shadowOf(counting).clearNextStartedActivities();
        assertNull("no privacy dialog once agreed", ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s 跳过", text(counting, R.id.adSecond));
        assertNull(shadowOf(counting).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(counting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(counting.isFinishing());
        splash.pause().stop().destroy();

        AppStartActivity skipped = Robolectric.setupActivity(AppStartActivity.class);
        shadowOf(skipped).clearNextStartedActivities();
        skipped.findViewById(R.id.skipColock).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull("the countdown stopped", shadowOf(skipped).getNextStartedActivity());
    }

    @Test
    public void tabIconsFollowTheTabAndBackTwiceExits() {
        MainActivity main = main().get();
        int[] icons = {R.id.receivables_image, R.id.bill_image, R.id.service_image, R.id.my_image};
        int[][] tabs = {{R.id.find_btn, R.mipmap.shouye, R.mipmap.shangcheng, R.mipmap.touzi1, R.mipmap.my1},
                {R.id.order_btn, R.mipmap.shouye, R.mipmap.shangcheng1, R.mipmap.touzi, R.mipmap.my1},
                {R.id.more_btn, R.mipmap.shouye, R.mipmap.shangcheng1, R.mipmap.touzi1, R.mipmap.my},
                {R.id.main_pager_btn, R.mipmap.shouye1, R.mipmap.shangcheng1, R.mipmap.touzi1, R.mipmap.my1}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            for (int i = 0; i < icons.length; i++) {
                ImageView icon = main.findViewById(icons[i]);
                assertEquals(tab[i + 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出中国龙商", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLocationFixLoadsTheCitysClub() {
        ActivityController<MainActivity> main = main();
        assertEquals("no fix, no city", "首页", text(main.get(), R.id.title));
        locate(main.get());
        HttpUrl located = Backend.lastRequest("/ui/home/city/location").getRequestUrl();
        assertEquals("30.27", located.queryParameter("lat"));
        assertEquals("120.15", located.queryParameter("lng"));
        assertEquals("杭州市", text(main.get(), R.id.title));
        for (String path : new String[]{"/club/detail/get/type?", "/club/detail/get/brief/introduce", "/club/detail/home/news", "/club/detail/club/banner"}) {
            assertEquals("0571", Backend.lastRequest(path).getRequestUrl().queryParameter("cityId"));
        }
        RecyclerView grid = main.get().findViewById(R.id.typeRecyclerview1);
        assertEquals("商会风采", text(grid.getChildAt(1), R.id.typeName));
        RecyclerView news = main.get().findViewById(R.id.typeRecyclerview2);
        RecyclerView first = news.getChildAt(0).findViewById(R.id.merchantRecycler1);
        assertEquals("商会召开 2024 年度会员大会", text(first.getChildAt(0), R.id.merchantName1));
        assertEquals("1286", text(first.getChildAt(0), R.id.merchantBrowse1));
        until(() -> pager(main.get()).getAdapter() != null && pager(main.get()).getAdapter().getCount() == 4);
    }

    @Test
    public void thePickedCityComesBackToHomeAndAFailedNewsListIsEmptied() {
        MainActivity main = main().get();
        locate(main);
        main.findViewById(R.id.m_location).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, forResult.intent).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.city_recycler);
        until(() -> provinces.getChildCount() == 2);
        RecyclerView cities = provinces.getChildAt(0).findViewById(R.id.city_recycler);
        assertEquals("宁波市", text(cities.getChildAt(1), R.id.city));
        cities.getChildAt(1).findViewById(R.id.city).performClick();
        assertTrue(picker.isFinishing());

        Backend.answer("/club/detail/home/news", "{\"code\":0,\"msg\":\"暂无动态\"}");
        shadowOf(main).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("宁波市", text(main, R.id.title));
        until(() -> Backend.lastRequest("/club/detail/home/news?cityId=0574") != null);
        RecyclerView news = main.findViewById(R.id.typeRecyclerview2);
        until(() -> "暂无动态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the old city's news is gone", 0, news.getAdapter().getItemCount());
    }

    @Test
    public void thePickerSearchesByNameAndRelocates() {
        CityPickerActivity searching = Robolectric.setupActivity(CityPickerActivity.class);
        searching.findViewById(R.id.home_seach).performClick();
        View popup = latestPopup().getContentView();
        popup.findViewById(R.id.search_btn).performClick();
        assertEquals("输入你想要的商会！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.home_seach)).setText("宁 波");
        popup.findViewById(R.id.search_btn).performClick();
        RecyclerView found = popup.findViewById(R.id.city_recyclerview);
        until(() -> found.getChildCount() == 3);
        assertEquals("宁波", Backend.lastRequest("/ui/home/city/club").getRequestUrl().queryParameter("cityName"));
        found.getChildAt(1).findViewById(R.id.city).performClick();
        Intent picked = shadowOf(searching).getResultIntent();
        assertEquals("宁波市", picked.getStringExtra("city"));
        assertEquals("0574", picked.getStringExtra("citycode"));
        assertEquals("330200", picked.getStringExtra("adCode"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CityPickerActivity relocating = Robolectric.setupActivity(CityPickerActivity.class);
        until(() -> Backend.lastRequest("/ui/home/province/club") != null);
        relocating.findViewById(R.id.relocate).performClick();
        relocating.onCallLocationSuc(fix());
        until(() -> "杭州市".equals(text(relocating, R.id.item_header_city_dw)));
        relocating.findViewById(R.id.item_header_city_dw).performClick();
        Intent located = shadowOf(relocating).getResultIntent();
        assertEquals("0571", located.getStringExtra("citycode"));
        assertEquals("30.27", located.getStringExtra("lat"));
    }

    @Test
    public void categoryTapsGoThroughTheLoginGate() {
        MainActivity main = main().get();
        locate(main);
        RecyclerView grid = main.findViewById(R.id.typeRecyclerview1);
        tap(grid.getChildAt(1), R.id.LinType);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof IsLoginDialog && gate.isShowing());
        gate.findViewById(R.id.removal).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login();
        tap(grid.getChildAt(0), R.id.LinType);
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getStringExtra("content").contains("杭州市商会成立于 2012 年"));
        assertEquals("商会简介", intro.getStringExtra("title"));
        tap(grid.getChildAt(0), R.id.LinType);
        assertEquals("opened once per load", "请添加商会简介内容", ShadowToast.getTextOfLatestToast());

        tap(grid.getChildAt(1), R.id.LinType);
        Intent members = shadowOf(main).getNextStartedActivity();
        assertEquals(CompositionMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("0571", members.getStringExtra(CompositionMembersActivity.ID));
        assertEquals("杭州市", members.getStringExtra(CompositionMembersActivity.ADDRESSNAME));
        tap(grid.getChildAt(2), R.id.LinType);
        assertEquals("0571", shadowOf(main).getNextStartedActivity().getStringExtra(JoinMembersActivity.CITYID));
        tap(grid.getChildAt(3), R.id.LinType);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CommerceInformationActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", list.getStringExtra(CommerceInformationActivity.TYPEID));
        assertEquals("会员动态", list.getStringExtra(CommerceInformationActivity.NAME));

        Activity other = Robolectric.setupActivity(Activity.class);
        ShowAuth.showAuth(other, "12", "", "0571", "杭州市", "", "", "", "");
        assertSame("the prompt shows over the screen that asked", other,
                ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void bannerTapsOpenByType() {
        MainActivity main = main().get();
        locate(main);
        until(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() == 4);
        tapBanner(main, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("the web page (InvitationCodeActivity is H5Activity)", H5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:27001/share/page/activity/annual", link.getStringExtra("url"));
        tapBanner(main, 1);
        assertEquals(MerchantListMeiShiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapBanner(main, 2);
        assertEquals(StoreDetailsInIfActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapBanner(main, 3);
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("nw3c4d5e6f7a84b9c0d1e2f3a4b5c6d3", Backend.lastRequest("/club/detail/banner/id").getRequestUrl().queryParameter("newsId"));
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("会员服务指南", text.getStringExtra("title"));
    }

    @Test
    public void newsRowsCountAReadAndOpenTheirPageBehindTheLoginGate() {
        MainActivity main = main().get();
        locate(main);
        RecyclerView news = main.findViewById(R.id.typeRecyclerview2);
        tap(news.getChildAt(3), R.id.linMerchant4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertNull(Backend.lastRequest("/club/detail/add/read"));

        login();
        tap(news.getChildAt(0), R.id.linMerchant1);
        until(() -> Backend.lastRequest("/club/detail/add/read") != null);
        assertEquals("newsId=n1a2b3c4d5e64f7a8b9c0d1e2f3a4b01", Backend.lastRequest("/club/detail/add/read").getBody().readUtf8());
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("商会召开 2024 年度会员大会", text.getStringExtra("title"));

        tap(news.getChildAt(2), R.id.linMerchant3);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), link.getComponent().getClassName());
        H5Activity page = Robolectric.buildActivity(H5Activity.class, link).setup().get();
        assertEquals("小微企业融资政策解读", text(page, R.id.title));
        assertEquals("http://127.0.0.1:27001/share/page/news/policy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theVersionCheckShowsItsUpdateDialogs() {
        Backend.answer("/init/getVersion", "{\"code\":1,\"msg\":\"\",\"info\":{\"status\":\"2\",\"content\":\"请升级\"}}");
        ActivityController<MainActivity> main = main();
        until(() -> Backend.lastRequest("/init/getVersion") != null);
        // Its answer shows nothing. Let it land now: landing after the next answer, it would show dialog 3 with that url.
        httpDone();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("an upgrade without a url shows nothing", shown instanceof PublictwoNoticeDialog3);
        }

        Backend.answer("/init/getVersion", "{\"code\":1,\"msg\":\"\",\"info\":{\"status\":\"1\",\"content\":\"新增商会动态\",\"url\":\"http://127.0.0.1:27001/share/page/download\"}}");
        main.pause().resume();
        until(() -> ShadowDialog.getLatestDialog() instanceof PublictwoNoticeDialog2);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新增商会动态", text(update.findViewById(R.id.llAllLayout), R.id.tvContentShow));
        update.findViewById(R.id.bttoNotice).performClick();
        Intent download = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:27001/share/page/download", download.getDataString());
        update.findViewById(R.id.btKnowNotice).performClick();
        assertFalse(update.isShowing());

        Backend.answer("/init/getVersion", "{\"code\":1,\"msg\":\"\",\"info\":{\"status\":\"2\",\"content\":\"必须升级\",\"url\":\"http://127.0.0.1:27001/share/page/download\"}}");
        main.pause().resume();
        until(() -> ShadowDialog.getLatestDialog() instanceof PublictwoNoticeDialog3);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.btKnowNotice).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.get()).getNextStartedActivity().getAction());
        assertTrue("it can't be put off", upgrade.isShowing());
    }

    @Test
    public void membersListTheRolesAndTheMembersOfARole() {
        Intent intent = startedBy(from -> CompositionMembersActivity.newIntent(from, "0571", "杭州市"));
        CompositionMembersActivity roles = Robolectric.buildActivity(CompositionMembersActivity.class, intent).setup().get();
        assertEquals("杭州市", text(roles, R.id.text));
        RecyclerView list = roles.findViewById(R.id.members_recycler);
        until(() -> list.getChildCount() == 4);
        assertEquals("0571", Backend.lastRequest("/club/detail/get/club/role").getRequestUrl().queryParameter("cityId"));
        assertEquals("会长", text(list.getChildAt(0), R.id.menbersName));
        tap(list.getChildAt(0), R.id.linMenbers);

        Intent role = shadowOf(roles).getNextStartedActivity();
        MembersInIfActivity members = Robolectric.buildActivity(MembersInIfActivity.class, role).setup().get();
        assertEquals("会长", text(members, R.id.title));
        RecyclerView people = members.findViewById(R.id.members_recycler);
        until(() -> people.getChildCount() == 2);
        HttpUrl asked = Backend.lastRequest("/club/detail/get/club/person").getRequestUrl();
        assertEquals("0571", asked.queryParameter("cityId"));
        assertEquals("r1a2b3c4d5e64f7a8b9c0d1e2f3a4b01", asked.queryParameter("roleId"));
        assertEquals("会长:陈建国", text(people.getChildAt(0), R.id.membersName));
    }

    @Test
    public void joiningChecksTheFormThenSubmitsTheChosenRole() {
        Backend.answer("/club/detail/get/brief/introduce", "{\"code\":1,\"msg\":\"\",\"info\":{\"joinKnow\":\"<p>入会须知</p>\"}}");
        Intent intent = startedBy(from -> JoinMembersActivity.newIntent(from, "0571"));
        JoinMembersActivity join = Robolectric.buildActivity(JoinMembersActivity.class, intent).setup().get();
        RecyclerView roles = join.findViewById(R.id.joinRecyclerview2);
        until(() -> roles.getChildCount() == 2);
        WebView know = join.findViewById(R.id.joinWebView);
        until(() -> shadowOf(know).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>入会须知</p>", shadowOf(know).getLastLoadDataWithBaseURL().data);

        tap(join, R.id.joinBtn);
        assertEquals("姓名不可为空！", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.joinNameEdit, R.id.joinGenderEdit, R.id.joinNativePlaceEdit, R.id.joinEnterpriseNameEdit,
                R.id.joinPostEdit, R.id.joinPhoneEdit, R.id.joinMailEdit, R.id.joinAddressEdit, R.id.joinAssistantNameEdit,
                R.id.joinAssistantPhoneEdit, R.id.introduceEdit};
        for (int field : fields) {
            ((EditText) join.findViewById(field)).setText("值" + field);
        }
        ((EditText) join.findViewById(R.id.joinNameEdit)).setText("张 三");
        tap(roles.getChildAt(1), R.id.joinPostCheck);
        tap(join, R.id.joinBtn);
        assertTrue("logged out: the login prompt", ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertNull(Backend.lastRequest("/club/detail/join/club"));

        login();
        tap(join, R.id.joinBtn);
        until(() -> join.isFinishing());
        String form = Backend.lastRequest("/club/detail/join/club").getBody().readUtf8();
        assertTrue(form, form.contains("name=%E5%BC%A0%E4%B8%89"));
        assertTrue(form, form.contains("applyRole=r4d5e6f7a8b94c0d1e2f3a4b5c6d7e04"));
        assertTrue(form, form.contains("userId=6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b"));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryNewsListRefreshesPagesAndOpensItsTopItem() {
        Intent intent = startedBy(from -> CommerceInformationActivity.newIntent(from, "0571", "5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", "0", "会员动态"));
        CommerceInformationActivity news = Robolectric.buildActivity(CommerceInformationActivity.class, intent).setup().get();
        assertEquals("会员动态", text(news, R.id.title));
        RecyclerView list = news.findViewById(R.id.members_recycler);
        until(() -> list.getChildCount() == 3);
        HttpUrl asked = Backend.lastRequest("/club/detail/other/news").getRequestUrl();
        assertEquals("5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", asked.queryParameter("typeId"));
        assertEquals("10", asked.queryParameter("pageSize"));
        assertEquals("商会召开 2024 年度会员大会", text(news, R.id.item_frag_recommend_name));

        View swipe = news.findViewById(R.id.members_swipe);
        Backend.clear();
        pull(swipe, 100, 700);
        until(() -> Backend.lastRequest("/club/detail/other/news") != null);
        assertEquals("10", Backend.lastRequest("/club/detail/other/news").getRequestUrl().queryParameter("pageSize"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((android.view.ViewGroup) swipe).getChildAt(0).scrollTo(0, 100000);
        Backend.clear();
        pull(swipe, 700, 100);
        until(() -> Backend.lastRequest("/club/detail/other/news") != null);
        assertEquals("20", Backend.lastRequest("/club/detail/other/news").getRequestUrl().queryParameter("pageSize"));

        tap(news, R.id.recyclerBanner);
        Intent top = shadowOf(news).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("商会召开 2024 年度会员大会", top.getStringExtra("title"));
    }

    @Test
    public void investmentTabShowsCategoriesPagesAndGatesItsTopItem() {
        MainActivity main = main().get();
        main.findViewById(R.id.order_btn).performClick();
        FragmentInvestment tab = (FragmentInvestment) main.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        View root = tab.getView();
        RecyclerView types = root.findViewById(R.id.typerecyclerview);
        RecyclerView list = root.findViewById(R.id.typeRecyclerview2);
        until(() -> types.getChildCount() == 4 && list.getChildCount() == 3);
        assertEquals("关注", text(types.getChildAt(1), R.id.textNewest));
        HttpUrl asked = Backend.lastRequest("/club/detail/other/news").getRequestUrl();
        assertEquals("1928749d8dcf48ecbba1c05b0ddcb839", asked.queryParameter("typeId"));
        assertEquals("d1a2b3c4e5f64a7b8c9d0e1f2a3b4c01", asked.queryParameter("model"));
        assertEquals("商会召开 2024 年度会员大会", text(root, R.id.item_frag_recommend_name));

        tap(types.getChildAt(1), R.id.check);
        until(() -> "d2b3c4d5e6f74a8b9c0d1e2f3a4b5c02".equals(
                Backend.lastRequest("/club/detail/other/news").getRequestUrl().queryParameter("model")));
        View scroll = root.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, 100000);
        Backend.clear();
        release(scroll);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        until(() -> Backend.lastRequest("/club/detail/other/news") != null);
        assertEquals("20", Backend.lastRequest("/club/detail/other/news").getRequestUrl().queryParameter("pageSize"));
        scroll.scrollTo(0, 0);
        Backend.clear();
        release(scroll);
        until(() -> Backend.lastRequest("/club/detail/other/news") != null);
        assertEquals("back at the top: the first page", "10",
                Backend.lastRequest("/club/detail/other/news").getRequestUrl().queryParameter("pageSize"));

        tap(root, R.id.recyclerBanner);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        login();
        tap(root, R.id.recyclerBanner);
        Intent top = shadowOf(main).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("商会召开 2024 年度会员大会", top.getStringExtra("title"));
    }

    @Test
    public void aTextPageShowsItsHtmlAndOpensATappedImage() {
        String html = "<p>会员服务</p><img src=\"http://127.0.0.1:27001/images/news1.png\">";
        Intent intent = startedBy(from -> TextActivity.newIntent(from, html, "会员服务指南"));
        TextActivity page = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        assertEquals("会员服务指南", text(page, R.id.title));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        TextActivity.JavaScriptInterface bridge = (TextActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("imagelistner");
        bridge.openImage("http://127.0.0.1:27001/images/news1.png");
        until(() -> ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> true);
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    private static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setCity("杭州市");
        fix.setCityCode("0571");
        fix.setAdCode("330100");
        return fix;
    }

    /** Delivers a fix to the home tab as MapLocationHelper does, and waits for the city's club. */
    private static void locate(MainActivity main) {
        ((FragmentMain) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment)).onCallLocationSuc(fix());
        RecyclerView grid = main.findViewById(R.id.typeRecyclerview1);
        RecyclerView news = main.findViewById(R.id.typeRecyclerview2);
        until(() -> grid.getChildCount() == 4 && news.getChildCount() == 4);
    }

    /** The intent a caller's newIntent starts. */
    private static Intent startedBy(Consumer<Activity> caller) {
        Activity from = Robolectric.setupActivity(Activity.class);
        caller.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void tap(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        view.performClick();
        until(() -> true);
    }

    private static ViewPager pager(MainActivity main) {
        return (ViewPager) ((Banner) main.findViewById(R.id.recyclerBanner)).getChildAt(0);
    }

    private static void tapBanner(MainActivity main, int position) {
        ViewPager pager = pager(main);
        pager.setCurrentItem(position, false);
        until(() -> page(pager, position) != null);
        page(pager, position).performClick();
        until(() -> true);
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == position * pager.getWidth()) {
                return page;
            }
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger drag from one height to another in the view, then lifted. */
    private static void pull(View view, int fromY, int toY) {
        // The layout takes no pull while its last load is still on: that answer must be in.
        httpDone();
        int step = toY > fromY ? 40 : -40;
        touch(view, android.view.MotionEvent.ACTION_DOWN, fromY);
        touch(view, android.view.MotionEvent.ACTION_MOVE, fromY + step);
        touch(view, android.view.MotionEvent.ACTION_MOVE, toY);
        touch(view, android.view.MotionEvent.ACTION_UP, toY);
        until(() -> true);
    }

    private static void release(View view) {
        touch(view, android.view.MotionEvent.ACTION_UP, 100);
        until(() -> true);
    }

    private static void touch(View view, int action, int y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
