package cn.mitanor.merchant.model.shopping;

/**
 * 获取素材列表接口
 */
public class GtallMateriaModel {

    private String cityCode;
    private String pageNum;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
