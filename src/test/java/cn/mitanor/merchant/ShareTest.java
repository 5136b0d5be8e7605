/*
 * Drives the material, my-share and share-to-earn screens under Robolectric against Backend, whose
 * answers the tests set and whose recorded requests they read. Assertions check the query
 * parameters each tap sends and the intents the screens start. Shared helpers read the popup
 * currently showing, wait for its lists to fill, and unwrap the ACTION_CHOOSER intent whose inner
 * ACTION_SEND is the actual share. picture() must run before a share-to-earn screen opens, because
 * that screen reads the file named in its picture extra.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import backend.Backend;

import cn.mitanor.merchant.view.activity.shopping.my.MyMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyShareActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SaveMoneyActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SaveMoneyGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.MaterialDialog;

import com.my.fakerti.widget.view.dialog.PhotoDialog;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My materials (filters, group materials, my share list), sharing a material, and share to earn. */
public class ShareTest extends AppTest {

    /**
     * Both the material screen and the my-share list request this path, so tests tell the calls
     * apart by their type, cityId and userId parameters.
     */
    private static final String MATERIALS = "/ui/mall/getlistmerchantmaterial";
    /**
     * List path of the whole-network group tab, paged by pageNum.
     */
    private static final String GROUP_MATERIALS = "/group/material/getallmaterial";

    /** The shown popup's content, laid out. */
    private static View shownPopup() {
        // Fails at once if no popup is showing, so a tap that should have opened a filter or share
        // popup is reported here rather than as a missing view.
        PopupWindow window = popup();
        assertTrue(window.isShowing());
        return laidOut(window.getContentView());
    }

    /** Waits until the shown popup's list holds n laid out rows. */
    private static RecyclerView popupList(int id, int rows) {
        until(() -> {
            RecyclerView recycler = shownPopup().findViewById(id);
            // Both checks are needed: the adapter count shows the data arrived, and getChildCount
            // > 0 shows rows were bound as views, which row() lookups depend on.
            return recycler.getAdapter().getItemCount() == rows && recycler.getChildCount() > 0;
        });
        return shownPopup().findViewById(id);
    }

    /** The share sheet (an ACTION_SEND chooser) that the screen started. */
    private static Intent shareSheet(Activity screen) {
        // getNextStartedActivity consumes the intent, so each share sheet can be read only once.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Returns the chooser, not the inner send, so callers can also read its EXTRA_TITLE, which
        // names the share channel.
        return chooser;
    }

    /**
     * Opens the material screen and waits for its first page of two rows, which the tests index as
     * row 0 and row 1.
     */
    private static MyMaterialActivity materials() {
        MyMaterialActivity screen = open(MyMaterialActivity.class, MyMaterialActivity::newIntent);
        list(screen, R.id.material_recycler, 2);
        return screen;
    }

    /** The page screenshot that the store page and the group goods page leave for share to earn. */
    private static void picture() throws Exception {
        // Writes a 36 by 64 PNG to the app's private files under the name the share-to-earn
        // intents pass as picture; the quality of 100 has no effect because PNG is lossless.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("picture.png", Context.MODE_PRIVATE)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String pref() {
        // Empty when never written; the share-to-earn screens set it to "0" on opening and to "1"
        // once a share is reported, as the tests assert.
        return RuntimeEnvironment.getApplication().getSharedPreferences("type", Context.MODE_PRIVATE).getString("type", "");
    }

    /** The example video player is kept in a static of the player library. */
    @After
    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }

    @Test
    public void materialsFilterByMerchantTypeAndCity() {
        MyMaterialActivity screen = materials();
        // Before any filter is picked, the list is requested with empty type and cityId, which
        // means no filter.
        assertEquals("", query(MATERIALS, "type"));
        assertEquals("", query(MATERIALS, "cityId"));

        click(screen.findViewById(R.id.screen));
        // The merchant-type popup lists three types; tapping rows 0 and 2 selects two of them.
        RecyclerView types = popupList(R.id.screen_recycler, 3);
        click(row(types, 0).findViewById(R.id.itemName));
        click(row(types, 2).findViewById(R.id.itemName));
        // Clearing the recorded requests before confirming makes the next query read the reload
        // caused by the confirm button, not the first load.
        Backend.clear();
        click(shownPopup().findViewById(R.id.orderSubmissionPop));
        // The selected type ids are sent comma-joined in row order, row 0 first and then row 2.
        assertEquals("e4a1b2c3d4e54f6a7b8c9d0e1f2a3b41,e6c3d4e5f6a74b8c9d0e1f2a3b4c5d63", query(MATERIALS, "type"));

        click(screen.findViewById(R.id.screenAddress));
        // The city popup holds five rows; tapping one reloads at once without a confirm step and
        // keeps the type filter already chosen.
        RecyclerView cities = popupList(R.id.screen_recycler1, 5);
        Backend.clear();
        click(row(cities, 1).findViewById(R.id.itemName));
        assertEquals("0574", query(MATERIALS, "cityId"));
        assertEquals("e4a1b2c3d4e54f6a7b8c9d0e1f2a3b41,e6c3d4e5f6a74b8c9d0e1f2a3b4c5d63", query(MATERIALS, "type"));
        // The picked city's name replaces the label beside the city button.
        assertEquals("宁波市", text(screen.findViewById(R.id.screenAddressCheck)));

        click(screen.findViewById(R.id.screenAddress));
        popupList(R.id.screen_recycler1, 5);
        Backend.clear();
        // Confirming the city popup without a pick resets both filters: cityId and type go back to
        // empty and the label goes back to 全部.
        click(shownPopup().findViewById(R.id.orderSubmissionPop));
        assertEquals("", query(MATERIALS, "cityId"));
        assertEquals("", query(MATERIALS, "type"));
        assertEquals("全部", text(screen.findViewById(R.id.screenAddressCheck)));
    }

    @Test
    public void aMaterialIsSharedByItsKindAndMyShareListSharesTheSameWay() throws Exception {
        login();
        MyMaterialActivity screen = materials();
        RecyclerView rows = screen.findViewById(R.id.material_recycler);
        // Tapping a row body (re) opens that store's page with the row's merchant id as shopId.
        click(row(rows, 0).findViewById(R.id.re));
        assertEquals(SHOP, started(screen, StoreDetailsInIfActivity.class).getStringExtra("shopId"));

        // A row of type "0" asks which material: seckill (variety "1") or rush (variety "0").
        click(row(rows, 0).findViewById(R.id.reShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.material_photo));
        Intent seckill = started(screen, SourceMaterialActivity.class);
        assertEquals(SHOP, seckill.getStringExtra("shopId"));
        assertEquals("1", seckill.getStringExtra("variety"));
        assertEquals("0", seckill.getStringExtra("ucouponId"));
        click(row(rows, 0).findViewById(R.id.reShare));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.material_album));
        assertEquals("0", started(screen, SourceMaterialActivity.class).getStringExtra("variety"));
        // Other rows go straight to their own variety.
        click(row(rows, 1).findViewById(R.id.reShare));
        assertEquals("0", started(screen, SourceMaterialActivity.class).getStringExtra("variety"));

        // The seckill material records share type "5" and asks a code for the bargain page.
        Robolectric.buildActivity(SourceMaterialActivity.class, seckill).setup();
        String record = sent("/sharemerchant/saveUserShare");
        // The record is a form body, so the test checks it by substring for the share type, the
        // merchant and the user.
        assertTrue(record, record.contains("type=5") && record.contains("merchantId=" + SHOP) && record.contains("userId=" + USER));
        assertEquals("pages/home/bargain/bargainDetail", query("/share/getCodeAccessToken", "page"));

        click(screen.findViewById(R.id.myShare));
        // open() takes the intent the material screen started, so the my-share list opens exactly
        // as the tap would open it.
        MyShareActivity myShare = open(MyShareActivity.class, started(screen, MyShareActivity.class));
        RecyclerView shares = list(myShare, R.id.material_recycler, 2);
        // The my-share list reuses the materials path but scopes it to the logged-in user's id.
        assertEquals(USER, query(MATERIALS, "userId"));
        click(row(shares, 1).findViewById(R.id.reShare));
        // Its second row carries a different merchant id from row 0, so this intent proves that
        // the tapped row's own data is used.
        assertEquals("b4d2f6a8c0e14b7d9f1a2c4e6b8d0f32", started(myShare, SourceMaterialActivity.class).getStringExtra("shopId"));
        click(row(shares, 0).findViewById(R.id.re));
        assertEquals(SHOP, started(myShare, StoreDetailsInIfActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void myShareListAsksForThePickedLabelsAndPlace() {
        login();
        MyShareActivity screen = open(MyShareActivity.class, MyShareActivity::newIntent);
        list(screen, R.id.material_recycler, 2);
        click(screen.findViewById(R.id.screen));
        // The my-share filter groups labels under two kinds, and each kind row holds a nested
        // itemLabel_recycler, so the first label of the second kind is reached through two row
        // lookups.
        RecyclerView kinds = popupList(R.id.screen_recycler, 2);
        click(row(row(kinds, 1).findViewById(R.id.itemLabel_recycler), 0).findViewById(R.id.itemName));
        Backend.clear();
        click(shownPopup().findViewById(R.id.orderSubmissionPop));
        // A single picked label sends its id alone, with no comma.
        assertEquals("l3c4d5e6f7a84b9c0d1e2f3a4b5c6d03", query(MATERIALS, "type"));

        click(screen.findViewById(R.id.screenAddress));
        RecyclerView districts = popupList(R.id.screen_recycler1, 2);
        Backend.clear();
        // Districts nest the same way; tapping a label reloads at once, sends the district code as
        // cityId and keeps the label filter.
        click(row(row(districts, 1).findViewById(R.id.itemLabel_recycler), 0).findViewById(R.id.itemName));
        assertEquals("330108001", query(MATERIALS, "cityId"));
        assertEquals("l3c4d5e6f7a84b9c0d1e2f3a4b5c6d03", query(MATERIALS, "type"));
    }

    @Test
    public void sharingAMaterialWithoutItsVarietyOpensNothing() {
        login();
        // Overrides the usual two-row answer with one row of type "1" that carries no variety
        // field.
        Backend.answer(MATERIALS, "{\"code\":1,\"msg\":\"成功\",\"info\":[{\"merchantId\":\"" + SHOP
                + "\",\"name\":\"西湖楼外楼餐厅\",\"type\":\"1\"}]}");
        MyMaterialActivity screen = open(MyMaterialActivity.class, MyMaterialActivity::newIntent);
        RecyclerView rows = list(screen, R.id.material_recycler, 1);
        click(row(rows, 0).findViewById(R.id.reShare));
        // A null here shows that the share tap started no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void groupMaterialsRefreshLoadMoreAndShare() {
        login();
        MyMaterialActivity screen = materials();
        // The whole-network tab switches to the group list, hides the type filter bar, and its
        // first request asks for page 1.
        click(screen.findViewById(R.id.wholeNetwork));
        RecyclerView group = list(screen, R.id.material_recycler1, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.typeLin1).getVisibility());
        assertEquals("1", query(GROUP_MATERIALS, "pageNum"));

        // The refresh receives this one-row answer and leaves 1 row; after Backend.reset the
        // load-more gets the two-row page again, giving 1 + 2 = 3 rows.
        Backend.answer(GROUP_MATERIALS, "{\"code\":1,\"msg\":\"成功\",\"info\":{\"list\":[{\"goodsId\":\"g9\",\"groupId\":\"p9\","
                + "\"name\":\"龙井茶 250g\",\"head_image\":\"\",\"present_price\":\"128.00\"}]}}");
        // Lets the first page's request finish before the refresh, so the one-row answer applies
        // only to the refresh.
        httpDone();
        Backend.clear();
        pull(screen.findViewById(R.id.material_swipe1), true);
        list(screen, R.id.material_recycler1, 1);
        Backend.reset();
        // Advances the paused main looper by two seconds so any delayed steps of the refresh run
        // before the load-more pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With false, pull fetches the next page, as the pageNum of 2 asserted next shows; with
        // true it refreshes.
        pull(screen.findViewById(R.id.material_swipe1), false);
        group = list(screen, R.id.material_recycler1, 3);
        assertEquals("the next page goes below", "2", query(GROUP_MATERIALS, "pageNum"));
        assertNull("the group tab reloads its own list only", Backend.lastRequest(MATERIALS));

        // After the load-more, row 1 is the first row of the two-row page, which holds the GOODS
        // and GROUP ids.
        click(row(group, 1).findViewById(R.id.itemGoods));
        Intent detail = started(screen, GroupBuyingDetailsActivity.class);
        assertEquals(GOODS, detail.getStringExtra("goodsId"));
        assertEquals(GROUP, detail.getStringExtra("groupId"));
        // Sharing a group row first requests the group share, and the material screen starts only
        // after that answer arrives, hence the wait.
        click(row(group, 1).findViewById(R.id.reShare));
        assertEquals(GROUP, query("/share/getShareGroup", "groupId"));
        assertEquals(GOODS, query("/share/getShareGroup", "goodsId"));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent material = started(screen, SourceMaterialGroupActivity.class);
        assertEquals(GROUP, material.getStringExtra("groupId"));
        assertEquals(GOODS, material.getStringExtra("goodsId"));
        // The share picture's URL reaches the material screen as imageUrl.
        assertEquals("http://127.0.0.1:27001/images/goods_rice_share.png", material.getStringExtra("imageUrl"));
    }

    @Test
    public void storeMaterialCopiesTheTextAndSharesThePickedImage() throws Exception {
        login();
        // This plain store material, opened with both trailing arguments "0", records share type 4
        // and asks a code for the shop page, unlike the seckill variety's type 5.
        SourceMaterialActivity screen = open(SourceMaterialActivity.class, host -> SourceMaterialActivity.newIntent(host, SHOP, "0", "0"));
        RecyclerView images = list(screen, R.id.album_recycler, 1);
        assertTrue(sent("/sharemerchant/saveUserShare").contains("type=4"));
        assertEquals("pages/home/shop/shopDetail", query("/share/getCodeAccessToken", "page"));
        assertEquals("sh20240518130000001", query("/ui/mall/getmerchantmaterial1", "shareId"));
        assertEquals("http://127.0.0.1:27001/images/qrcode_share.png", query("/ui/mall/getmerchantmaterial1", "codeUrl"));
        assertEquals("西湖边的老字号，双人套餐限时特惠", text(screen.findViewById(R.id.materialName)));
        assertEquals("【原价】 100.00元", text(screen.findViewById(R.id.originalPrice)));
        assertEquals("【咩咩价】 80.00元", text(screen.findViewById(R.id.miemiePrice)));
        assertEquals("奖励收益预估：¥ 8.00", text(screen.findViewById(R.id.profit)));

        // go_shouye copies the description and the price lines to the clipboard, ending with the
        // price line, then records the copy with a save request.
        click(screen.findViewById(R.id.go_shouye));
        String copied = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.startsWith("西湖边的老字号") && copied.endsWith("【咩咩价】 80.00元"));
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast());
        // The save request follows the copy, so the test waits for it to become the latest request
        // before reading its body.
        until(() -> Backend.lastRequest("/sharemerchant/save").getPath().equals("/sharemerchant/save"));
        assertTrue(sent("/sharemerchant/save").contains("merchantId=" + SHOP));

        click(screen.findViewById(R.id.shareImage));
        click(shownPopup().findViewById(R.id.weixinghaoyou));
        // Sharing before an image is picked only shows a hint and starts no share sheet.
        assertEquals("请选择您要分享的图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Tapping the first image's grid button picks it; the share then sends that image's URL as
        // EXTRA_TEXT.
        click(row(images, 0).findViewById(R.id.item_grida_bt));
        click(screen.findViewById(R.id.shareImage));
        click(shownPopup().findViewById(R.id.pengyouquan));
        Intent chooser = shareSheet(screen);
        assertEquals("分享到朋友圈", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:27001/images/material2.png", send.getStringExtra(Intent.EXTRA_TEXT));
        toast("成功了");
    }

    @Test
    public void groupMaterialSharesItsCoverToFriends() {
        login();
        SourceMaterialGroupActivity screen = open(SourceMaterialGroupActivity.class,
                host -> SourceMaterialGroupActivity.newIntent(host, GROUP, GOODS, "http://127.0.0.1:27001/images/goods_rice_share.png"));
        // The group material screen fills in only after its detail request answers, so the test
        // waits for the price text first.
        until(() -> "【咪咪价】 59.90元".equals(text(screen.findViewById(R.id.miemiePrice))));
        assertEquals(GOODS, query("/group/material/getmaterialdetail", "goodsId"));
        // The share image URL from the intent is sent as codeUrl.
        assertEquals("http://127.0.0.1:27001/images/goods_rice_share.png", query("/group/material/getmaterialdetail", "codeUrl"));

        // Picking the cover and sharing to friends sends the goods' own image URL, not the share
        // image passed in.
        click(screen.findViewById(R.id.item_grida_bt));
        click(screen.findViewById(R.id.shareImage));
        click(shownPopup().findViewById(R.id.weixinghaoyou));
        Intent chooser = shareSheet(screen);
        assertEquals("分享给微信好友", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("http://127.0.0.1:27001/images/goods_rice.png",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeShareToEarnShowsCommissionsAndVideoAndASharedStoreEarnsTheDiscount() throws Exception {
        login();
        // picture() must run before open; the screen reads the file named in the picture extra and
        // leaves it gone, as the next assertion checks.
        picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveMoneyActivity.class)
                .putExtra("shopId", SHOP).putExtra("picture", "picture.png");
        SaveMoneyActivity screen = open(SaveMoneyActivity.class, intent);
        assertFalse("the screenshot is read once", screen.getFileStreamPath("picture.png").exists());
        // Opening sets the type preference to "0"; it becomes "1" only after a share is reported.
        assertEquals("0", pref());
        RecyclerView commissions = list(screen, R.id.material_recycler, 2);
        // The commission list comes from getAgent1, keyed by shopId.
        assertEquals(SHOP, query("/share/page/getAgent1", "shopId"));
        assertEquals("双人精品套餐", text(row(commissions, 0), R.id.textTitle));
        assertEquals("返现将在好友核销后到账", text(screen.findViewById(R.id.textView)));
        JCVideoPlayerStandard video = screen.findViewById(R.id.playerstandard);
        // The player receives the example video URL and starts preparing at once.
        assertEquals("http://127.0.0.1:27001/videos/share_example.mp4", video.url);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);
        // The screen also opens a socket, so the test waits until the lin panel shows and a
        // recorded frame contains 收到.
        until(() -> screen.findViewById(R.id.lin).getVisibility() == View.VISIBLE && Backend.frames().contains("收到"));
        // The socket path ends in a comma-joined triple of 1, the shop id and the user id; the
        // group screen uses 3 and the goods id instead.
        assertTrue(Backend.lastRequest("/msnsocket/").getPath().endsWith("/1," + SHOP + "," + USER));

        // Sharing to friends first sends the socket frame 2,USER, then requests the shop share,
        // and the chooser appears only after that answer.
        click(screen.findViewById(R.id.sharehaoyoou));
        until(() -> Backend.frames().contains("2," + USER));
        assertEquals(SHOP, query("/share/getShareShop", "shopId"));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shareSheet(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("西湖楼外楼双人精品套餐，限时特惠", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share's own callback reports it.
        until(() -> Backend.requests().stream().filter(r -> r.getPath().contains("/share/getShareShop")).count() >= 2);
        // Once the second getShareShop request is seen, the preference reads "1".
        assertEquals("1", pref());
        // The top WebView exposes a JavaScript interface named imagelistner; calling its openImage
        // directly, as page script would, leads to a PhotoDialog.
        WebView top = screen.findViewById(R.id.webView);
        ((SaveMoneyActivity.JavaScriptInterface) shadowOf(top).getJavascriptInterface("imagelistner")).openImage(IMAGE);
        until(() -> ShadowDialog.getLatestDialog() instanceof PhotoDialog);
    }

    @Test
    public void groupShareToEarnShowsTheDiscountAndASharedGoodsEarnsIt() throws Exception {
        login();
        picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveMoneyGroupActivity.class)
                .putExtra("picture", "picture.png").putExtra("goodsId", GOODS).putExtra("gorudId", GROUP);
        SaveMoneyGroupActivity screen = open(SaveMoneyGroupActivity.class, intent);
        // The share discount that getAgentShareMoney returns for the goods appears as ¥5.0.
        until(() -> "¥5.0".equals(text(screen.findViewById(R.id.shareMoney))));
        assertEquals(GOODS, query("/merchant/goods/getAgentShareMoney", "goodsId"));
        until(() -> Backend.frames().contains("收到"));
        // Here the socket path's first field is 3 and its second is the goods id.
        assertTrue(Backend.lastRequest("/msnsocket/").getPath().endsWith("/3," + GOODS + "," + USER));

        // Sharing to 朋友圈 requests the group share, then starts a chooser whose ACTION_SEND carries
        // a JPEG as EXTRA_STREAM rather than text.
        click(screen.findViewById(R.id.sharepengyouquan));
        assertEquals(GROUP, query("/share/getShareGroup", "groupId"));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shareSheet(screen);
        assertEquals("分享到朋友圈", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
        // After the share, the screen reports it with getAgentShareReduction for the user and sets
        // the preference to "1".
        toast("分享成功，购买立减¥5.0");
        assertEquals(USER, query("/merchant/goods/getAgentShareReduction", "userId"));
        assertEquals("1", pref());
    }
}
