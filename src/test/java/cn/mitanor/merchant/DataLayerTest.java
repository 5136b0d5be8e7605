package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import cn.mitanor.merchant.bean.CityClubBean;
import cn.mitanor.merchant.bean.CityLocationBean;
import cn.mitanor.merchant.bean.SysUser;
import cn.mitanor.merchant.bean.shopping.UserEnvelopesBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.CityClubPersenter;
import cn.mitanor.merchant.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchant.presenter.sign.LoginPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_CityClub;
import cn.mitanor.merchant.presenter.sign.V.V_CityLocation;
import cn.mitanor.merchant.presenter.sign.V.V_Login;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes;
import cn.mitanor.merchant.presenter.sign.shopping.UserEnvelopesPersenter;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** The data layer as the presenters use it: HttpHelper, HttpResponseCallback's envelope, JsonUtility. */
public class DataLayerTest extends AppTest {

    /** What a view was told: the bean or list on success, the code and message on failure. */
    static class Seen implements V_CityLocation, V_Login, V_CityClub, V_UserEnvelopes {
        Object value;
        Integer code;
        String message;

        boolean done() {
            return value != null || code != null;
        }

        void fail(int errorcode, String msg) {
            code = errorcode;
            message = msg;
        }

        @Override public void getCityLocation_success(CityLocationBean bean) { value = bean; }
        @Override public void getCityLocation_fail(int errorcode, String msg) { fail(errorcode, msg); }
        @Override public void getLogin_success(SysUser bean) { value = bean; }
        @Override public void getLogin_fail(int errorcode, String msg) { fail(errorcode, msg); }
        @Override public void getCityClub_success(List<CityClubBean> list) { value = list; }
        @Override public void getCityClub_fail(int errorcode, String msg) { fail(errorcode, msg); }
        @Override public void getUserEnvelopes_success(List<UserEnvelopesBean> list) { value = list; }
        @Override public void getUserEnvelopes_fail(int errorcode, String msg) { fail(errorcode, msg); }
        @Override public void user_token(int errorcode, String msg) { fail(errorcode, msg); }
    }

    private Seen locate() {
        Seen seen = new Seen();
        new CityLocationPersenter(seen).getCityLocation("30.27", "120.15");
        until(seen::done);
        return seen;
    }

    @Test
    public void getSendsTheModelAsQueryAndDeliversTheBean() throws Exception {
        Seen seen = locate();
        CityLocationBean bean = (CityLocationBean) seen.value;
        assertEquals("杭州市", bean.getName());
        RecordedRequest request = Backend.lastRequest("/ui/home/city/location");
        assertEquals("GET", request.getMethod());
        assertEquals(23001, request.getRequestUrl().port());
        assertEquals("30.27", request.getRequestUrl().queryParameter("lat"));
        assertEquals("120.15", request.getRequestUrl().queryParameter("lng"));
    }

    @Test
    public void postSendsTheModelAsFormFields() {
        Seen seen = new Seen();
        new LoginPersenter(seen).getLogin("13800138000", "secret");
        until(seen::done);
        assertEquals("13800138000", ((SysUser) seen.value).getPhone());
        RecordedRequest request = Backend.lastRequest("/login/user/password");
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("mobile=13800138000") && body.contains("password=secret"));
        assertFalse("unset fields are not sent", body.contains("validateCode"));
    }

    @Test
    public void envelopeFailuresReachTheView() {
        Backend.answer("/ui/home/city/location", "{\"code\":0,\"msg\":\"城市不存在\"}");
        Seen seen = locate();
        assertEquals(Integer.valueOf(4), seen.code);
        assertEquals("城市不存在", seen.message);

        Backend.answer("/ui/home/city/location", "<html>bad gateway</html>");
        seen = locate();
        assertEquals(Integer.valueOf(3), seen.code);
        assertEquals("数据解析异常", seen.message);
    }

    @Test
    public void aRefusedConnectionIsReportedAsCodeZero() {
        String saved = RequestUrl.cityLocation;
        RequestUrl.cityLocation = "http://127.0.0.1:1/ui/home/city/location";
        try {
            Seen seen = locate();
            assertEquals(Integer.valueOf(0), seen.code);
            assertEquals("连接失败", seen.message);
        } finally {
            RequestUrl.cityLocation = saved;
        }
    }

    @Test
    public void aListAnswerIsParsedIntoBeans() {
        Seen seen = new Seen();
        new CityClubPersenter(seen).getCityClub("330000");
        until(seen::done);
        List<?> list = (List<?>) seen.value;
        assertEquals(3, list.size());
        assertEquals("宁波市", ((CityClubBean) list.get(1)).getName());
    }

    @Test
    public void anEmptyListAndAnInvalidLoginGoToTheFailureCallbacks() {
        Backend.answer("/enverlopes/userEnvelope", "{\"code\":1,\"msg\":\"ok\",\"info\":[]}");
        Seen seen = new Seen();
        new UserEnvelopesPersenter(seen).getUserEnvelopes("u1");
        until(seen::done);
        assertNull(seen.value);
        assertEquals("暂无数据", seen.message);

        Backend.answer("/enverlopes/userEnvelope", "{\"code\":401,\"msg\":\"token expired\"}");
        seen = new Seen();
        new UserEnvelopesPersenter(seen).getUserEnvelopes("u1");
        until(seen::done);
        assertEquals(Integer.valueOf(7), seen.code);
        assertEquals("登录信息无效，请重新登录！", seen.message);
    }
}
