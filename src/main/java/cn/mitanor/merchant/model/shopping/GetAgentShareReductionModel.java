package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：刮刮卡列表详细
*/
public class GetAgentShareReductionModel {

}
