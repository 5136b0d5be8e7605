/*
 * Contract for loading one article's detail by its article id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_ClubDetail {
    /**
     * 通过文章id获取文章详情
     * @param id
     */
    void getClubDetail(String id);
}
