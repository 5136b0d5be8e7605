/*
 * Robolectric tests that drive the app from the splash screen through the home tab, city picker,
 * club pages, investment tab and text and web pages. Replies come from Backend: a test sets them
 * with Backend.answer and reads the requests back through query, sent and lastRequest. A reply
 * must be set before the step that asks for it. Static city fields on FragmentMain persist between
 * tests, so they are reset before each one. login() is called before any step that would otherwise
 * stop at the IsLoginDialog gate.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start (exit, links, later starts), the home tab with its club pages, the investment tab, web pages. */
public class HomeTest extends AppTest {

    /** The city the app keeps in static fields outlives a test. */
    @Before
    public void noCity() {
        // All three fields are cleared. Without the reset, a city left by an earlier test would
        // show in place of the 首页 title that aLocationFixLoadsTheCitysClub expects before any fix.
        FragmentMain.city = null;
        FragmentMain.cityId = null;
        FragmentMain.adCode = null;
    }

    @Test
    public void privacyLinksOpenTheirPagesAndExitQuits() {
        AppStartActivity start = Robolectric.setupActivity(AppStartActivity.class);
        // This drops the intents started while the splash set up, so the next reads return only
        // those started by the dialog's links.
        shadowOf(start).clearNextStartedActivities();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.fuwuxieyi).performClick();
        // The first link's intent is kept but not opened yet, because the second link on the same
        // dialog is clicked first. It is opened later to check its title and the url its web view
        // loads.
        Intent agreement = shadowOf(start).getNextStartedActivity();
        privacy.findViewById(R.id.yinsizhengce).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(RequestUrl.myurl + ":27001/share/page/privacy/policy", policy.getStringExtra("url"));
        assertEquals("隐私政策", policy.getStringExtra("title"));

        H5Activity page = open(H5Activity.class, agreement);
        assertEquals("服务协议", text(page, R.id.title));
        assertEquals(RequestUrl.myurl + ":27001/share/page/service/agreement/user",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // The value starts at -1, so a 0 afterwards can only have been written by checkExit.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets the test keep running. That includes the
            // setSecurityManager(null) call in finally, which an installed manager must grant.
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
            // The manager is removed in finally, so an unexpected failure of the click can't leave
            // it installed for later tests.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // Quitting starts no screen.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void laterStartsOpenMainAfterTheCountdownOrOnSkip() {
        // A stored "1" under checkType counts as the agreement already given, as the assertion
        // below expects no privacy dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("checkBox", 0).edit().putString("checkType", "1").commit();
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppStartActivity counting = splash.get();
        shadowOf(counting).clearNextStartedActivities();
        assertNull("no privacy dialog once agreed", ShadowDialog.getLatestDialog());
        // Traced: after one second the label reads 2s, so the count starts at 3. Two more seconds
        // reach 0 and start MainActivity, three seconds in all.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s 跳过", text(counting, R.id.adSecond));
        assertNull(shadowOf(counting).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        started(counting, MainActivity.class);
        assertTrue(counting.isFinishing());
        // Idling further shows that the count does not go below 0 and that MainActivity is not
        // started a second time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("the countdown stops at 0", "0s 跳过", text(counting, R.id.adSecond));
        assertNull(shadowOf(counting).getNextStartedActivity());
        // The first splash is torn down before the second one starts, so its timer can't start
        // anything while the skip case is checked.
        splash.pause().stop().destroy();

        AppStartActivity skipped = Robolectric.setupActivity(AppStartActivity.class);
        shadowOf(skipped).clearNextStartedActivities();
        // Skip starts MainActivity at once. The later idle shows that the timer was stopped rather
        // than left to start another screen.
        skipped.findViewById(R.id.skipColock).performClick();
        started(skipped, MainActivity.class);
        assertTrue(skipped.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull("the countdown stopped", shadowOf(skipped).getNextStartedActivity());
    }

    @Test
    public void aLocationFixLoadsTheCitysClub() {
        ActivityController<MainActivity> main = main();
        // noCity leaves no city, so the title keeps its default until a fix arrives.
        assertEquals("no fix, no city", "首页", text(main.get(), R.id.title));
        locate(main.get());
        assertEquals("30.27", query("/ui/home/city/location", "lat"));
        assertEquals("120.15", query("/ui/home/city/location", "lng"));
        assertEquals("杭州市", text(main.get(), R.id.title));
        // Each club request carries the fix's city code 0571 as cityId. The "?" belongs to the
        // path string as it is passed to query.
        for (String path : new String[]{"/club/detail/get/type?", "/club/detail/get/brief/introduce", "/club/detail/home/news", "/club/detail/club/banner"}) {
            assertEquals("0571", query(path, "cityId"));
        }
        RecyclerView grid = main.get().findViewById(R.id.typeRecyclerview1);
        assertEquals("商会风采", text(grid.getChildAt(1), R.id.typeName));
        RecyclerView news = main.get().findViewById(R.id.typeRecyclerview2);
        RecyclerView first = news.getChildAt(0).findViewById(R.id.merchantRecycler1);
        assertEquals("商会召开 2024 年度会员大会", text(first.getChildAt(0), R.id.merchantName1));
        assertEquals("1286", text(first.getChildAt(0), R.id.merchantBrowse1));
        // The banner is ready once its pager adapter holds four pages.
        until(() -> pager(main.get()).getAdapter() != null && pager(main.get()).getAdapter().getCount() == 4);
    }

    @Test
    public void thePickedCityComesBackToHomeAndAFailedNewsListIsEmptied() {
        MainActivity main = main().get();
        locate(main);
        // The location button starts the picker for a result. The intent is kept so it can open
        // the picker and later hand the picker's result back to main.
        main.findViewById(R.id.m_location).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        CityPickerActivity picker = open(CityPickerActivity.class, forResult.intent);
        RecyclerView provinces = picker.findViewById(R.id.city_recycler);
        // Each of the two province rows holds its own city list under the same id, so the inner
        // list is looked up from the row.
        until(() -> provinces.getChildCount() == 2);
        RecyclerView cities = provinces.getChildAt(0).findViewById(R.id.city_recycler);
        assertEquals("宁波市", text(cities.getChildAt(1), R.id.city));
        // Picking a city sets the result and finishes the picker.
        cities.getChildAt(1).findViewById(R.id.city).performClick();
        assertTrue(picker.isFinishing());

        // This must be set before the result is delivered, because delivering it reloads the news
        // for the new city. The code-0 reply makes that reload fail.
        Backend.answer("/club/detail/home/news", "{\"code\":0,\"msg\":\"暂无动态\"}");
        shadowOf(main).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("宁波市", text(main, R.id.title));
        // 0574 is the picked city's code, seen here as the cityId of the reload.
        until(() -> Backend.lastRequest("/club/detail/home/news?cityId=0574") != null);
        RecyclerView news = main.findViewById(R.id.typeRecyclerview2);
        toast("暂无动态");
        // The failed load empties the list instead of keeping the rows loaded for 杭州市.
        assertEquals("the old city's news is gone", 0, news.getAdapter().getItemCount());
    }

    @Test
    public void thePickerSearchesByNameAndRelocates() {
        CityPickerActivity searching = Robolectric.setupActivity(CityPickerActivity.class);
        searching.findViewById(R.id.home_seach).performClick();
        View popup = popup().getContentView();
        // Searching with an empty box only shows a toast.
        popup.findViewById(R.id.search_btn).performClick();
        assertEquals("输入你想要的商会！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.home_seach)).setText("宁 波");
        popup.findViewById(R.id.search_btn).performClick();
        RecyclerView found = popup.findViewById(R.id.city_recyclerview);
        until(() -> found.getChildCount() == 3);
        assertEquals("宁波", query("/ui/home/city/club", "cityName"));
        // The picked row's city, city code and adCode come back as the picker's result.
        found.getChildAt(1).findViewById(R.id.city).performClick();
        Intent picked = shadowOf(searching).getResultIntent();
        assertEquals("宁波市", picked.getStringExtra("city"));
        assertEquals("0574", picked.getStringExtra("citycode"));
        assertEquals("330200", picked.getStringExtra("adCode"));

        // The permission is granted before setup, so the relocating picker is created with fine
        // location already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CityPickerActivity relocating = Robolectric.setupActivity(CityPickerActivity.class);
        // The province list is asked for during setup, and the test waits for that request before
        // it relocates.
        until(() -> Backend.lastRequest("/ui/home/province/club") != null);
        relocating.findViewById(R.id.relocate).performClick();
        // The relocate tap is followed by a fix handed in directly, the same one locate uses.
        relocating.onCallLocationSuc(fix());
        until(() -> "杭州市".equals(text(relocating, R.id.item_header_city_dw)));
        relocating.findViewById(R.id.item_header_city_dw).performClick();
        // Tapping the located header returns the fix's city code and latitude as the result.
        Intent located = shadowOf(relocating).getResultIntent();
        assertEquals("0571", located.getStringExtra("citycode"));
        assertEquals("30.27", located.getStringExtra("lat"));
    }

    @Test
    public void categoryTapsGoThroughTheLoginGate() {
        MainActivity main = main().get();
        locate(main);
        RecyclerView grid = main.findViewById(R.id.typeRecyclerview1);
        // While logged out, a category tap shows the gate and goes no further. The gate's removal
        // button leads to LoginActivity.
        click(grid.getChildAt(1).findViewById(R.id.LinType));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof IsLoginDialog && gate.isShowing());
        gate.findViewById(R.id.removal).performClick();
        started(main, LoginActivity.class);

        login();
        // The intro asked for again after it opens comes back without text, so the next tap can't race its answer.
        Backend.answer("/club/detail/get/brief/introduce", "{\"code\":1,\"msg\":\"\",\"info\":{}}");
        click(grid.getChildAt(0).findViewById(R.id.LinType));
        Intent intro = started(main, TextActivity.class);
        assertTrue(intro.getStringExtra("content").contains("杭州市商会成立于 2012 年"));
        assertEquals("商会简介", intro.getStringExtra("title"));
        // The intro request made after the text page opened is let to finish, so the next tap sees
        // its empty reply.
        httpDone();
        click(grid.getChildAt(0).findViewById(R.id.LinType));
        // With the intro's text emptied, the second tap only shows a toast. The page opens with
        // the text of the load it was given.
        assertEquals("opened once per load", "请添加商会简介内容", ShadowToast.getTextOfLatestToast());

        // Grid positions 1 to 3 open the members page with the city's code and name, the join form
        // with the city id, and the category news list with the type id and name from the club's
        // types.
        click(grid.getChildAt(1).findViewById(R.id.LinType));
        Intent members = started(main, CompositionMembersActivity.class);
        assertEquals("0571", members.getStringExtra(CompositionMembersActivity.ID));
        assertEquals("杭州市", members.getStringExtra(CompositionMembersActivity.ADDRESSNAME));
        click(grid.getChildAt(2).findViewById(R.id.LinType));
        assertEquals("0571", shadowOf(main).getNextStartedActivity().getStringExtra(JoinMembersActivity.CITYID));
        click(grid.getChildAt(3).findViewById(R.id.LinType));
        Intent list = started(main, CommerceInformationActivity.class);
        assertEquals("5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", list.getStringExtra(CommerceInformationActivity.TYPEID));
        assertEquals("会员动态", list.getStringExtra(CommerceInformationActivity.NAME));

        // ShowAuth is called with an activity other than MainActivity. The dialog's context wraps
        // the activity that was passed in, so the prompt shows over that screen.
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
        // Each of the four banner positions has a different type: a web link, a merchant list, a
        // store page, and a news item that is fetched by id before its text page opens.
        tapBanner(main, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("the web page (InvitationCodeActivity is H5Activity)", H5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:27001/share/page/activity/annual", link.getStringExtra("url"));
        tapBanner(main, 1);
        started(main, MerchantListMeiShiActivity.class);
        tapBanner(main, 2);
        started(main, StoreDetailsInIfActivity.class);
        tapBanner(main, 3);
        // Position 3 first asks /club/detail/banner/id for its news, so the test waits for the
        // page to start instead of reading the intent at once.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("nw3c4d5e6f7a84b9c0d1e2f3a4b5c6d3", query("/club/detail/banner/id", "newsId"));
        Intent text = started(main, TextActivity.class);
        assertEquals("会员服务指南", text.getStringExtra("title"));
    }

    @Test
    public void newsRowsCountAReadAndOpenTheirPageBehindTheLoginGate() {
        MainActivity main = main().get();
        locate(main);
        RecyclerView news = main.findViewById(R.id.typeRecyclerview2);
        // While logged out, the fourth row's tap stops at the gate and no read is counted.
        click(news.getChildAt(3).findViewById(R.id.linMerchant4));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertNull(Backend.lastRequest("/club/detail/add/read"));

        login();
        click(news.getChildAt(0).findViewById(R.id.linMerchant1));
        // After login, a tap posts the read with the news id in the form body and then opens the
        // page.
        assertEquals("newsId=n1a2b3c4d5e64f7a8b9c0d1e2f3a4b01", sent("/club/detail/add/read"));
        Intent text = started(main, TextActivity.class);
        assertEquals("商会召开 2024 年度会员大会", text.getStringExtra("title"));

        // The third row opens a web page instead of a text page, taking its title and url from the
        // row.
        click(news.getChildAt(2).findViewById(R.id.linMerchant3));
        Intent link = started(main, H5Activity.class);
        assertEquals("小微企业融资政策解读", link.getStringExtra("title"));
        assertEquals("http://127.0.0.1:27001/share/page/news/policy", link.getStringExtra("url"));
    }

    @Test
    public void aNewsRowWithoutContentOrTitleOpensAnEmptyPage() {
        // This reply holds a single item with only an id, a read count and a flag, and no title or
        // content. It is set before the home tab loads.
        Backend.answer("/club/detail/home/news", "{\"code\":1,\"msg\":\"\",\"info\":{\"list\":[{\"id\":\"n9\",\"num\":\"1\",\"flag\":1}]}}");
        // Logging in before main opens means the tap below is not gated.
        login();
        MainActivity main = main().get();
        ((FragmentMain) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment)).onCallLocationSuc(fix());
        RecyclerView inner = row(list(main, R.id.typeRecyclerview2, 1), 0).findViewById(R.id.merchantRecycler1);
        click(row(inner, 0).findViewById(R.id.linMerchant1));
        assertEquals("newsId=n9", sent("/club/detail/add/read"));
        TextActivity page = open(TextActivity.class, started(main, TextActivity.class));
        // With no title in the item, the page's title is empty.
        assertEquals("", text(page, R.id.title));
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
        // Pausing and resuming runs the version check again, as the wait for a dialog below shows.
        main.pause().resume();
        // Status 1 with a url shows dialog 2. Its bttoNotice opens the url in a viewer and its
        // btKnowNotice closes it.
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
        // Status 2 with a url shows dialog 3. Its btKnowNotice opens the url but leaves the dialog
        // up.
        until(() -> ShadowDialog.getLatestDialog() instanceof PublictwoNoticeDialog3);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.btKnowNotice).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.get()).getNextStartedActivity().getAction());
        assertTrue("it can't be put off", upgrade.isShowing());
    }

    @Test
    public void membersListTheRolesAndTheMembersOfARole() {
        // newIntent carries the city code and city name, and the header shows the name.
        CompositionMembersActivity roles = open(CompositionMembersActivity.class, from -> CompositionMembersActivity.newIntent(from, "0571", "杭州市"));
        assertEquals("杭州市", text(roles, R.id.text));
        RecyclerView list = roles.findViewById(R.id.members_recycler);
        until(() -> list.getChildCount() == 4);
        assertEquals("0571", query("/club/detail/get/club/role", "cityId"));
        assertEquals("会长", text(list.getChildAt(0), R.id.menbersName));
        // Tapping a role opens its members, with the role name as title and the role id in the
        // request.
        click(list.getChildAt(0).findViewById(R.id.linMenbers));

        MembersInIfActivity members = open(MembersInIfActivity.class, started(roles, MembersInIfActivity.class));
        assertEquals("会长", text(members, R.id.title));
        RecyclerView people = members.findViewById(R.id.members_recycler);
        until(() -> people.getChildCount() == 2);
        assertEquals("0571", query("/club/detail/get/club/person", "cityId"));
        assertEquals("r1a2b3c4d5e64f7a8b9c0d1e2f3a4b01", query("/club/detail/get/club/person", "roleId"));
        assertEquals("会长:陈建国", text(people.getChildAt(0), R.id.membersName));
        // Clearing before the pull means the roleId read afterwards comes from the refresh, not
        // from the first load.
        Backend.clear();
        pull(members.findViewById(R.id.members_swipe), true);
        assertEquals("r1a2b3c4d5e64f7a8b9c0d1e2f3a4b01", query("/club/detail/get/club/person", "roleId"));
    }

    @Test
    public void joiningChecksTheFormThenSubmitsTheChosenRole() {
        // The notice comes from the intro reply's joinKnow field and is loaded into the web view
        // as HTML data.
        Backend.answer("/club/detail/get/brief/introduce", "{\"code\":1,\"msg\":\"\",\"info\":{\"joinKnow\":\"<p>入会须知</p>\"}}");
        JoinMembersActivity join = open(JoinMembersActivity.class, from -> JoinMembersActivity.newIntent(from, "0571"));
        RecyclerView roles = join.findViewById(R.id.joinRecyclerview2);
        until(() -> roles.getChildCount() == 2);
        WebView know = join.findViewById(R.id.joinWebView);
        until(() -> shadowOf(know).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>入会须知</p>", shadowOf(know).getLastLoadDataWithBaseURL().data);

        // With every field empty, the name check fails first.
        click(join.findViewById(R.id.joinBtn));
        assertEquals("姓名不可为空！", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.joinNameEdit, R.id.joinGenderEdit, R.id.joinNativePlaceEdit, R.id.joinEnterpriseNameEdit,
                R.id.joinPostEdit, R.id.joinPhoneEdit, R.id.joinMailEdit, R.id.joinAddressEdit, R.id.joinAssistantNameEdit,
                R.id.joinAssistantPhoneEdit, R.id.introduceEdit};
        // Each field gets "值" followed by its id, which fills every field of the form. The name is
        // then typed again with a space in it.
        for (int field : fields) {
            type(join, field, "值" + field);
        }
        type(join, R.id.joinNameEdit, "张 三");
        // The second role row is checked, and its id is what goes out as applyRole.
        click(roles.getChildAt(1).findViewById(R.id.joinPostCheck));
        click(join.findViewById(R.id.joinBtn));
        // A full form still stops at the gate while logged out, and nothing is sent.
        assertTrue("logged out: the login prompt", ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertNull(Backend.lastRequest("/club/detail/join/club"));

        login();
        click(join.findViewById(R.id.joinBtn));
        until(() -> join.isFinishing());
        String form = sent("/club/detail/join/club");
        // The name goes out as 张三 without the space, and the logged-in USER is added as userId.
        assertTrue(form, form.contains("name=张三") && form.contains("applyRole=r4d5e6f7a8b94c0d1e2f3a4b5c6d7e04")
                && form.contains("userId=" + USER));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryNewsListRefreshesPagesAndOpensItsTopItem() {
        CommerceInformationActivity news = open(CommerceInformationActivity.class,
                from -> CommerceInformationActivity.newIntent(from, "0571", "5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", "0", "会员动态"));
        assertEquals("会员动态", text(news, R.id.title));
        RecyclerView list = news.findViewById(R.id.members_recycler);
        until(() -> list.getChildCount() == 3);
        assertEquals("5b1e0c9d2f4a4e7b8c3d6a1f0e2b9c47", query("/club/detail/other/news", "typeId"));
        // The first load asks for 10 rows.
        assertEquals("10", query("/club/detail/other/news", "pageSize"));
        assertEquals("商会召开 2024 年度会员大会", text(news, R.id.item_frag_recommend_name));

        View swipe = news.findViewById(R.id.members_swipe);
        Backend.clear();
        // A pull with true refreshes and stays at 10 rows.
        pull(swipe, true);
        assertEquals("10", query("/club/detail/other/news", "pageSize"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ((ViewGroup) swipe).getChildAt(0).scrollTo(0, 100000);
        Backend.clear();
        pull(swipe, false);
        assertEquals("20", query("/club/detail/other/news", "pageSize"));

        // recyclerBanner shows the top item, and tapping it opens its text page with its title.
        click(news.findViewById(R.id.recyclerBanner));
        Intent top = started(news, TextActivity.class);
        assertEquals("商会召开 2024 年度会员大会", top.getStringExtra("title"));
    }

    @Test
    public void investmentTabShowsCategoriesPagesAndGatesItsTopItem() {
        MainActivity main = main().get();
        // order_btn switches to the investment tab.
        main.findViewById(R.id.order_btn).performClick();
        FragmentInvestment tab = (FragmentInvestment) main.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        View root = tab.getView();
        RecyclerView types = root.findViewById(R.id.typerecyclerview);
        RecyclerView list = root.findViewById(R.id.typeRecyclerview2);
        until(() -> types.getChildCount() == 4 && list.getChildCount() == 3);
        assertEquals("关注", text(types.getChildAt(1), R.id.textNewest));
        // The first load sends the tab's type id and the first category's id as model.
        assertEquals("1928749d8dcf48ecbba1c05b0ddcb839", query("/club/detail/other/news", "typeId"));
        assertEquals("d1a2b3c4e5f64a7b8c9d0e1f2a3b4c01", query("/club/detail/other/news", "model"));
        assertEquals("商会召开 2024 年度会员大会", text(root, R.id.item_frag_recommend_name));

        // Checking the second category reloads the list with that category's id as model.
        click(types.getChildAt(1).findViewById(R.id.check));
        until(() -> "d2b3c4d5e6f74a8b9c0d1e2f3a4b5c02".equals(query("/club/detail/other/news", "model")));
        View scroll = root.findViewById(R.id.nestedScrollView);
        // Lifting at the bottom loads more, so pageSize grows from 10 to 20. Lifting back at the
        // top reloads the first 10.
        scroll.scrollTo(0, 100000);
        Backend.clear();
        release(scroll);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("20", query("/club/detail/other/news", "pageSize"));
        scroll.scrollTo(0, 0);
        Backend.clear();
        release(scroll);
        assertEquals("back at the top: the first page", "10", query("/club/detail/other/news", "pageSize"));

        // The tab's top item is behind the gate until login.
        click(root.findViewById(R.id.recyclerBanner));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        login();
        click(root.findViewById(R.id.recyclerBanner));
        Intent top = started(main, TextActivity.class);
        assertEquals("商会召开 2024 年度会员大会", top.getStringExtra("title"));
    }

    @Test
    public void aTextPageShowsItsHtmlAndOpensATappedImage() {
        String html = "<p>会员服务</p><img src=\"http://127.0.0.1:27001/images/news1.png\">";
        // The page loads the html as data and shows the given title.
        TextActivity page = open(TextActivity.class, from -> TextActivity.newIntent(from, html, "会员服务指南"));
        assertEquals("会员服务指南", text(page, R.id.title));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The bridge is registered under "imagelistner". Calling openImage here does what a tap on
        // an image in the page calls through JavaScript, and it shows a PhotoDialog.
        TextActivity.JavaScriptInterface bridge = (TextActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("imagelistner");
        bridge.openImage("http://127.0.0.1:27001/images/news1.png");
        until(() -> ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static AMapLocation fix() {
        // The latitude and longitude are what the location request sends as 30.27 and 120.15. 0571
        // is the city code each club request then uses as cityId, and 330100 is the adCode.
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
        // Once both replies land, the grid shows four categories and the news list four rows.
        until(() -> grid.getChildCount() == 4 && news.getChildCount() == 4);
    }

    private static ViewPager pager(MainActivity main) {
        // The Banner's first child is the ViewPager that holds its pages.
        return (ViewPager) ((Banner) main.findViewById(R.id.recyclerBanner)).getChildAt(0);
    }

    private static void tapBanner(MainActivity main, int position) {
        ViewPager pager = pager(main);
        // Without a smooth scroll the pager moves at once. The wait that follows covers the layout
        // of the page.
        pager.setCurrentItem(position, false);
        until(() -> page(pager, position) != null);
        page(pager, position).performClick();
        // The condition is always true, so this waits only for what a single run of until does
        // after the click.
        until(() -> true);
    }

    private static View page(ViewPager pager, int position) {
        // ViewPager lays its pages side by side, each with its left edge at its position times the
        // pager width. For example, in a 480-wide pager, position 2 is the child at left 960.
        // Children with width 0 are not laid out and are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == position * pager.getWidth()) {
                return page;
            }
        }
        // Returns null until the page is laid out; the caller's wait tries again.
        return null;
    }

    /** Lifts a finger off the view (the investment tab loads on the lift, by where it is scrolled). */
    private static void release(View view) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (100, 100), with both the down time and the event time set to now
        // and no meta state. No ACTION_DOWN is sent before it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        // The condition is always true, so this waits only for what a single run of until does
        // after the lift.
        until(() -> true);
    }
}
