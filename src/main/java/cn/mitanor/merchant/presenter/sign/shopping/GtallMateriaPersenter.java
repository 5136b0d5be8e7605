/*
 * Fetches one page of materials for a city code and reports it to the view given at construction.
 * setGtallMateria places the city code and page number into a new GtallMateriaModel. It sends the
 * model with HttpHelper.requestGetBySyn to RequestUrl.getallmateria. A body that parses into a
 * GtallMateriaBean object goes to getGtallMateria_success. A local parse or empty-body problem
 * gets status 6, and a transport failure keeps the status from HttpHelper.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GtallMateriaBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GtallMateriaModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GtallMateria;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GtallMateria;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GtallMateriaPersenter implements I_GtallMateria {
    /**
     * Rebuilt per request; page size is not part of this request.
     */
    GtallMateriaModel gtallMateriaModel;
    V_GtallMateria materia;
    public GtallMateriaPersenter(V_GtallMateria materia){
        this.materia=materia;
    }
    @Override
    public void setGtallMateria(String cityCode,String pageNum) {
        gtallMateriaModel =new GtallMateriaModel();
        gtallMateriaModel.setCityCode(cityCode);
        gtallMateriaModel.setPageNum(pageNum);
        HttpHelper.requestGetBySyn(RequestUrl.getallmateria, gtallMateriaModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // Parsed as a single object, so a page of items must arrive wrapped inside one
                    // JSON object.
                    GtallMateriaBean sysUser= JsonUtility.fromBean(result,GtallMateriaBean.class);
                    //成功
                    if(sysUser!=null){
                        materia.getGtallMateria_success(sysUser);
                    }else{
                        // Status 6 marks a body that fromBean returned null for; the raw body is
                        // the message.
                        materia.getGtallMateria_fail(6, result);
                    }
                }else{
                    // The exact text "[]" is reported with status 6 as well.
                    materia.getGtallMateria_fail(6, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                materia.getGtallMateria_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                materia.user_token(status, message);
            }
        });
    }
}
