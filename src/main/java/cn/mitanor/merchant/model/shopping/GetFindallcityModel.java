package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：获取全部城市
*/
public class GetFindallcityModel {

}
