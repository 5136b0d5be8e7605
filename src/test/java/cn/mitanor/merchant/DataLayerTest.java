package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import cn.mitanor.merchant.bean.CityLocationBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_CityLocation;

import org.junit.Test;

/**
 * The data layer's failures as a presenter's view is told of them (HttpHelper, HttpResponseCallback's envelope,
 * JsonUtility). Its success, the envelope's code 0, empty lists and 401 are met through the screens' tests.
 */
public class DataLayerTest extends AppTest {

    /** What the view was told: the code and message of a failure. */
    static class Seen implements V_CityLocation {
        Integer code;
        String message;

        @Override public void getCityLocation_success(CityLocationBean bean) { }
        @Override public void getCityLocation_fail(int errorcode, String msg) { code = errorcode; message = msg; }
    }

    private static Seen locate() {
        Seen seen = new Seen();
        new CityLocationPersenter(seen).getCityLocation("30.27", "120.15");
        until(() -> seen.code != null);
        return seen;
    }

    @Test
    public void anUnreadableAnswerAndARefusedConnectionReachTheView() {
        Backend.answer("/ui/home/city/location", "<html>bad gateway</html>");
        Seen seen = locate();
        assertEquals(Integer.valueOf(3), seen.code);
        assertEquals("数据解析异常", seen.message);

        String saved = RequestUrl.cityLocation;
        RequestUrl.cityLocation = "http://127.0.0.1:1/ui/home/city/location";
        try {
            seen = locate();
            assertEquals(Integer.valueOf(0), seen.code);
            assertEquals("连接失败", seen.message);
        } finally {
            RequestUrl.cityLocation = saved;
        }
    }

    @Test
    public void aSuccessWithNeitherInfoNorMsgReachesTheViewAsAFailure() {
        Backend.answer("/ui/home/city/location", "{\"code\":1}");
        Seen seen = locate();
        assertEquals(Integer.valueOf(1), seen.code);
        assertEquals("", seen.message);
    }
}
