/*
 * Builds a flat table of public static endpoint addresses for the app's HTTP calls, plus one
 * WebSocket address, when the class first initializes. A base host comes from the system property
 * mitanor.url, with a default. Every HTTP constant is that host plus a port and a path, so the
 * port selects the backend group. 23001 serves home and mall listings and 22001 mostly content and
 * comments. 27001 carries club, login, user, share and agent calls, among others. 24001 handles
 * orders, refunds and bargains, and 30001, 30002 and 30003 handle the Alipay, WeChat and balance
 * payment flows. Callers read the fields directly, and nothing here sends a request. Some names
 * hold identical strings, for example confirmPay and InifConfirmPay, and changing one leaves its
 * twin as it was.
 */
package cn.mitanor.merchant.configure;

/**
 * Every field is static and non-final. Each address is concatenated once, when the class
 * initializes. Reassigning one field later changes only that field, not the others built from the
 * same host.
 */
public  class RequestUrl {

    private static String url=System.getProperty("mitanor.url", "http://203.0.113.10");
    /**
     * Read from its own property, mitanor.webSocketUrl, and not derived from url, so changing the
     * base host does not move it. The default value ends in a slash.
     */
    public static String webSocketUrl=System.getProperty("mitanor.webSocketUrl", "wss://socket.example/msnsocket/");

    /**
     * Public copy of the base host, taken at class initialization, so other code can build
     * addresses on the same host while url stays private. Assigning myurl later changes neither
     * url nor any constant below.
     */
    public static String myurl=url;
    /**
     * 城市俱乐部 搜索城市和模糊搜索联盟名称实现城市和定位
     */
    public static String seachCityClub= url +":23001/ui/home/city/club";                     //搜索城市和模糊搜索联盟名称
    /**
     * Shares port 23001 with the other home and mall listing endpoints.
     */
    public static String provinceClub= url +":23001/ui/home/province/club";                //总的省对应的市
    /**
     * Resolves to exactly the same address as seachCityClub (port 23001, /ui/home/city/club), so
     * both names reach one endpoint. Reassigning one does not update the other.
     */
    public static String cityClub= url +":23001/ui/home/city/club";                            //城市城市俱乐部列表
    /**
     * Also on port 23001. Its path ends in /location, where the two fields above end in /club.
     */
    public static String cityLocation= url +":23001/ui/home/city/location";                 //根据用户定位修改为系统中已有城市

    /**
     * 联盟详情
     */
    public static String detailType = url +":27001/club/detail/get/type/lower";
    /**
     * Same path as detailType without the trailing /lower segment; both are on port 27001.
     */
    public static String clubDetail= url +":27001/club/detail/get/type";                   //商会发展史
    public static String clubIntroduce= url +":27001/club/detail/get/brief/introduce";        //简介
    /**
     * Differs from getRole below only by the extra /club segment in /get/club/role; the two are
     * separate endpoints.
     */
    public static String clubRole= url +":27001/club/detail/get/club/role";                   //查询角色
    public static String clubPerson= url +":27001/club/detail/get/club/person";             //入会条件注意事项
    /**
     * Lives under /club/detail on port 27001 like the club reads around it, not under /login or
     * /users.
     */
    public static String joinClub= url +":27001/club/detail/join/club";                      //申请入会
    /**
     * Path is /club/detail/get/role, distinct from clubRole's /club/detail/get/club/role.
     */
    public static String getRole= url +":27001/club/detail/get/role";                         //获取该角色权限
    /**
     * Both this and otherNews sit under /club/detail on port 27001 and differ only in the final
     * two segments.
     */
    public static String homeNews= url +":27001/club/detail/home/news";                    //主页商会动态消息
    public static String addRead= url +":27001/club/detail/add/read";                       //查看商会动态消息详情阅读量加一
    public static String clubBanneer= url +":27001/club/detail/club/banner";                //首页banner
    public static String otherNews= url +":27001/club/detail/other/news";                  //其他商会动态





    /**
     * Every /login/user address in this class, including password, code, third-party, bind and
     * agreement calls, uses port 27001.
     */
    public static String login=url+":27001/login/user/password";							   //密码登录
    public static String getCode=url+":27001/login/user/authcode";							   //发送登录验证码
    /**
     * Same string as getLoginCode below, so either field reaches the one endpoint.
     */
    public static String loginCode=url+":27001/login/user/login/code";					   //验证码登录

    /**
     * Path /club/detail/banner/id is separate from clubBanneer's /club/detail/club/banner,
     * although both are on port 27001.
     */
    public static String detailBanner=url+":27001/club/detail/banner/id";					           //轮播图
    /**
     * Identical to loginCode: same port and path, /login/user/login/code.
     */
    public static String getLoginCode=url+":27001/login/user/login/code";                         //手机登录


/*================================							customer_service  =========================================*/
    //添加银行卡
    public static String addBankCards=url+":27001/accounts/cards/addbankcards";
    //修改银行卡
    public static String updateBankCards=url+":27001/accounts/cards/updatebankcards";
    //设置支付密码
    public static String addpaypassword=url+":27001/app/addpaypassword";
    //获取短信验证码
    public static String payPasswordCode=url+":27001/app/paypasswordcode";
    //退货退款下单
    public static String initOrder=url+":24001/accounts/orders/initOrder";
    //获取退款退货订单列表
    public static String orderList=url+":24001/accounts/orders/orderList";
    //退款接口
    public static String confirmorder=url+":24001/accounts/orders/confirmorder";
    //获取退款明细信息
    public static String getorderDetails=url+":24001/accounts/orders/getorderDetails";
    //支付类型
    public static String channelList=url+":24001/accounts/payments/channelList";
    //确认支付
    public static String confirmPay=url+":30003/accounts/payments/balance/confirmPay";
    //激活支付
    public static String initPay=url+":30003/accounts/payments/balance/initPay";
    //设置支付密码确定.判断密码支付是否成功
    public static String InifConfirmPay =url+":30003/accounts/payments/balance/confirmPay";
    //支付宝支付
    public static String alipayInitPay=url+":30001/accounts/payments/alipay/initPay";
    //微信支付
    public static String weixinpayInitPay=url+":30002/accounts/payments/weixinpay/initPay";
   //分期
    public static String apply=url+":24001/accounts/repayments/apply";
    //获取分期退款订单详细信息
    public static String applyInfo=url+":24001/accounts/repayments/info";
    //获取优惠券信息
    public static String conpon=url+":27001/accounts/payments/conpon";
    //获取用户赏金
    public static String userEnvelopes=url+":27001/enverlopes/userEnvelope";


/*================================							customer_service  =========================================*/
    /**
     * 获取团队成员列表
     */
    public static String teamList = url + ":27001/users/agentTeamList";
    /**
     * 获取收益页面信息根据用户id
     */
    public static String incomeDetails = url + ":27001/agent/info";
    /**
     * 获取收益提现记录列表
     */
    public static String incomeDetailsAdd = url + ":27001/agent/draw/list";
    /**
     * 预算详细
     */
    public static String budgetDetailed = url + ":27001/agent/balance/list";
    /**
     * 根据积分的变化情况获取该用户的积分总数
     */
    public static String balanceIntegral = url + ":27001/agent/balance/integral";
    /**
     * 根据用户获取用户添加银行卡信息
     */
    public static String addbankcardsList = url + ":27001/accounts/cards/list";
    /**
     * 提现申请提交时候判断申请金额
     */
    public static String mentionNow = url + ":27001/agent/draw/balance";
    /**
     * 根据当前登录用户和开始结束时间获取提现详细
     */
    public static String mentionNowList = url + ":27001/agent/draw/balance/list";



/*================================							customer_service  =========================================*/
    /**
     *获取个人信息
     */
    public static String myInfo = url + ":27001/users/personal/information";


/*================================							mall=========================================*/
    /**
     *主页轮播图
     */
    public static String getadvertisment=url+":23001/ui/home/getbanner";
    /**
     *主页广告
     */
    public static String getbanner=url+":23001/ui/home/getadvertisment";
    /**
     *省对应市
     */
    public static String getFindallcity=url+":23001/ui/home/findallcity";
    /**
     *主页分类
     */
    public static String gethometype=url+":23001/ui/home/gethometype";

    /**
     *二楼分类
     */
    public static String gettoptype=url+":23001/ui/mall/gettoptype";
    /**
     *二楼轮播图
     */
    public static String getMallAdvertisment=url+":23001/ui/mall/getadvertisment";
    /**
     *二楼商家推荐
     */
    public static String getlistrecommed=url+":23001/ui/mall/getlistrecommed";
    /**
     *二楼商家列表
     */
    public static String getlistmerchant=url+":23001/ui/mall/getlistmerchant";
    /**
     *二楼优惠券详情
     */
    public static String getmerchantdetail=url+":23001/ui/mall/getcoupondetail";
    //发现
    public static String getdiscovery=url+":22001/ui/discovery/show";
    /**
     *FIND DETAIL
     */
    public static String contextShow=url+":22001/cms/context/show";
    /**
     * 保存评论和回复
     */
    public static String savecomment=url+":22001/cms/comment/savecomment";
    /**
     * 点击评论按钮  显示所有该条文章评论和回复
     */
    public static String evaluationManagement=url+":22001/cms/comment/getcomment";
    /**
     * 判断店铺券是否收藏及通用券
     */
    public static String ifcollection=url+":22001/ui/mall/ifcollection";
    /**
     * 店铺券收藏及取消收藏
     */
    public static String shopcollection=url+":22001/ui/mall/shopcollection";
    /**
     * 通用券收藏及取消收藏
     */
    public static String collect=url+":22001/ui/app/collect";
    /**
     * 提交投诉/联系客服
     */
    public static String complain=url+":22001/ui/mall/complain";
    /**
     * 获取客服
     */
    public static String service=url+":22001/ui/app/service";
    /**
     * 获取已评论列表
     */
    public static String commentList=url+":22001/ui/app/comment/list";
    /**
     * 提交意见反馈
     */
    public static String feedback=url+":22001/ui/app/feedback";
    /**
     * 获取能分享给朋友赏金红包的红包总额度
     */
    public static String shareEnvelope=url+":27001/enverlopes/shareEnvelope";
    /**
     * 获取订单退款信息
     */
    public static String orderRefundDetails=url+":24001/accounts/repayments/OrderRefundDetails";
/*=========================== mall======================================*/
    /**
     * 二楼检索
     */
    public static String findhomecategory =url+":23001/ui/newmall/gettoptypesmall";
    /**
     * 二级局部检索
     */
    public static String getmerchantlisttotype =url+":23001/ui/newmall/getmerchantlisttotype";
    /**
     * 专属代电子券商家列表
     */
    public static String getspecialtype =url + ":23001/ui/mall/getspecialtype";
    /**
     * 二楼详情推荐图
     */
    public static String getDetailsRuleList =url + ":23001/ui/mall/getcouponbuysuccess";
    /**
     * 代电子券活动页
     */
    public static String getDetailsToplist =url + ":27001/accounts/payments/brandurl";
    /**
     * Discovery listing at /ui/discovery/getdiscovery on port 22001. It is distinct from
     * getdiscovery, which points at /ui/discovery/show on the same port.
     */
    public static String getdiscoveryType =url + ":22001/ui/discovery/getdiscovery";
    /**
     * Identical address to getlistmerchant (port 23001, /ui/mall/getlistmerchant). It is a
     * separate field, so reassigning one leaves the other untouched.
     */
    public static String getlistmerchant1 =url+":23001/ui/mall/getlistmerchant";


    /*=========================== customer_service======================================*/
    public static String setpassword = url + ":27001/login/user/setpassword";//设置密码

    /**
     * Profile writes sit under /users on port 27001, alongside myInfo and teamList.
     */
    public static String updateHeadImage=url + ":27001/users/updateHeadImage";//修改头像

    /**
     * Same /users prefix and port as updateHeadImage above.
     */
    public static String updateInfomation=url + ":27001/users/updateInfomation"; //个人信息

    /*=========================== 积分专区customer_service======================================*/
    public static String getCompany=url + ":27001/web/getCompany"; //客服电话
    /**
     * Shares the /web prefix on port 27001 with getCompany, getAgent, getSecondFloor, getHomePage
     * and getRefundHelp.
     */
    public static String getJoin=url + ":27001/web/getJoin"; //web们页
    /**
     * Not the same endpoint as shareGetAgent (/share/page/getAgent) or getAgent1
     * (/share/page/getAgent1) despite the similar names; this one is /web/getAgent.
     */
    public static String getAgent=url + ":27001/web/getAgent"; //绑定代理商

    /**
     * Grouped with the login calls: port 27001, path /login/user/getAgreement.
     */
    public static String getAgreement=url + ":27001/login/user/getAgreement";

/*================================						    customer_service  =========================================*/
    /**
     * web（分享）根据code赋值id给页面进行查询
     */
    public static String shareGetAgent = url + ":27001/share/page/getAgent";
    /**
     * web商铺信息
     */
    public static String contextShowShopInFo = url + ":22001/cms/context/storeinfo";
    /**
     * web获取点击赞列表
     */
    public static String contextShowLikeShow=url + ":22001/cms/context/likeshow";
    /**
     * web获取留言列表
     */
    public static String contextShowCommentshow=url + ":22001/cms/context/commentshow";
    /**
     * web点击获取评论信息
     */
    public static String contextShowComment=url+":22001/cms/context/comment";
    /**
     * web点赞
     */
    public static String contextShowAddlike=url + ":22001/cms/context/addlike";
    /**
     * 获取当前文章的点赞个数
     */
    public static String likeNum=url + ":22001/cms/context/likenum";
    /**
     * 发布/取消收藏
     */
    public static String addCollect=url + ":22001/cms/context/addcollect";
    /**
     * app绑定手机号
     */
    public static String bindPhone=url+":27001/login/user/bindPhone";
    /**
     * app首页二楼联盟商
     */
    public static String getSecondFloor=url+":27001/web/getSecondFloor";
    /**
     * app二楼分类标签（根据城市code）
     */
    public static String getalllabels=url+":23001/ui/mall/getalllabels";
    /**
     * web（分享）
     */
    public static String getHomePage=url + ":27001/web/getHomePage";
    /**
     * 获取分享文章
     */
    public static String getShareArticle=url + ":27001/share/getShareArticle";

    /**
     * 获取分享店铺券
     */
    public static String getShareShop=url + ":27001/share/getShareShop";
    /**
     * 获取分享代电子券
     */
    public static String getShareCoupon=url+":27001/share/getShareCoupon";
    //获取所有市
    public static String getallcltybycitycode=url + ":23001/ui/mall/getallcltybycitycode";
    /**
     * web（分享）退换货说明
     */
    public static String getRefundHelp=url+":27001/web/getRefundHelp";
    /**
     * 第三方qq登录
     */
    public static String loginQQ=url + ":27001/login/user/login/qq";
    /**
     * 第三方微信登录
     */
    public static String loginWX=url + ":27001/login/user/login/weixin";
    /**
     * 绑定第三方qq登录
     */
    public static String bindQQ=url + ":27001/login/user/bindQQ";
    /**
     * 绑定第三方微信登录
     */
    public static String bindWX=url + ":27001/login/user/bindWeixin";
    /**
     * 取消订单
     */
    public static String ordersCancel=url+":24001/accounts/orders/cancel";
    /**
     * 检测用户的Android版本
     */
    public static String getVersion=url+":27001/init/getVersion";
    /**
     * 解绑qq
     */
    public static String UNbindQQ=url+":27001/login/user/unbindQQ";
    /**
     * 解绑微信
     */
    public static String UNbindWX=url+":27001/login/user/unbindWeixin";
    /**
     * 获取当前用户红包
     */
    public static String getUserEnvelope=url+":27001/enverlopes/getUserEnvelope";

    /**
     * 分享站内消息
     */
    public static String sysPush=url+":27001/push/sysPush";
    /**
     * 分享优惠券消息
     */
    public static String discountPush=url+":27001/push/discountPush";

    /**
     * 获取推送消息详情
     */
    public static String getPushDetails=url+":27001/push/getPushDetails";

    /**
     * 获取砍价订单的商品列表
     */
    public static String bargainList=url+":24001/accounts/orders/getbargainorder";
    /**
     * 获取商铺或砍价公式参数
     */
    public static String activityInfo=url+":23001/ui/mall/getmerchantdetail";

    /**
     * 提交参数申请发行优惠券
     */
    public static String applicationIssuance=url+":27001/sysapply/applyrelease";
    /**
     * 根据优惠券id获取砍价详细公式
     */
    public static String cutCouponInfo=url+":23001/ui/mall/getbargaindetail";
    /**
     * 进入砍价提交初始化订单
     */
    public static String inCutInfo=url+":24001/accounts/orders/initBargainOrder";

    /**
     * 获取砍价列表
     */
    public static String cutPriceList=url+":24001/accounts/bargain/getuserbargain";
    /**
     * 返回店铺或者砍价活动列表
     */
    public static String activityList=url+":24001/accounts/orders/getactivitylist";

    /**
     * 砍价分享给朋友信息
     */
    public static String share=url+":27001/share/getShareBargain";

    /**
     * 创建一个二维码
     */
    public static String getQrCode=url + ":27001/qrcode/getQrCode";

    /**
     * app分享商户活动
     */
    public static String getmerchantmaterial= url+":23001/ui/mall/getmerchantmaterial1";

    /**
     * 保存付款后用户分享的返现金额
     */
    public static String sharemerchant=url+":27001/sharemerchant/save";
    /**
     * 商户素材列表
     */
    public static String getmerchantlist=url+":23001/ui/mall/getlistmerchantmaterial";

    /**
     * 获取分享返现金额
     */
    public static String getsharereduction=url+":23001/ui/mall/getsharemoney";
    
    /**
     * Same port and path as getmerchantlist (/ui/mall/getlistmerchantmaterial on 23001), so the
     * two hold equal values unless one is reassigned.
     */
    public static String getlistmerchantmaterial=url+":23001/ui/mall/getlistmerchantmaterial";

    /**
     * 得到商家类型
     */
    public static String getmerchanttype= url + ":23001/ui/mall/getmerchanttype";

    /**
     * web（分享）根据code赋值参数
     */
    public static String getAgent1=url + ":27001/share/page/getAgent1";

    /**
     * 保存用户分享
     */
    public static String saveUserShare = url+":27001/sharemerchant/saveUserShare";

    /**
     * 通过code取得accesstoken
     */
    public static String getCodeAccessToken= url + ":27001/share/getCodeAccessToken";

    /**
     * 二楼   ---   商户首页，分类
     */
    public static String goodsishomelist = url + ":23001/merchant/goods/goodsishomelist";
    /**
     * 二楼分类商品查询
     */
    public static String goodslist = url + ":23001/merchant/goods/goodslist";
    /**
     * 二楼分类商品查询      ---   详情
     */
    public static String getcoupondetail = url + ":23001/merchant/goods/getcoupondetail";
    /**
     * 购物车添加
     */
    public static String shoppingCartSave = url + ":27001/shopping/cart/save";
    /**
     * 商品评论
     */
    public static String goodscomment = url + ":22001/cms/goodscomment/getcomment";
    /**
     * 商品收藏 单独
     */
    public static String savecollection = url + ":22001/cms/goodscomment/savecollection";
    /**
     * 获取地址列表
     */
    public static String getShipAdressByUserId = url + ":27001/shipAdress/getShipAdressByUserId";
    /**
     * 添加地址
     */
    public static String addShipAdress = url + ":27001/shipAdress/addShipAdress";
    /**
     * 修改地址信息     根据id
     */
    public static String updateShipAdress = url + ":27001/shipAdress/updateShipAdress";
    /**
     * 设置默认地址
     */
    public static String setDefaultShipAdress = url + ":27001/shipAdress/setDefault";
    /**
     * 删除地址
     */
    public static String removeShipAdress = url + ":27001/shipAdress/removeShipAdress";
    /**
     * 获取购物车列表
     */
    public static String getcartlist = url + ":27001/shopping/cart/getcartlist";
    /**
     * 删除购物车 接口
     */
    public static String shoppingCartRemove = url + ":27001/shopping/cart/remove";
    /**
     * 接收通知
     */
    public static String subscribeGroup = url + ":27001/user/subscribe/group";
    /**
     * 购物车获取支付方式
     */
    public static String getpayorder = url + ":23001/merchant/goods/getpayorder";
    /**
     * 获取邮购订单列表
     */
    public static String orderGroupList = url + ":24001/accounts/group/orderGroupList";
    /**
     *  拿到订单详情
     */
    public static String orderGroupDetails = url + ":24001/accounts/group/orderGroupDetails";

    /**
     *  查看物流
     */
    public static String groupLogistic = url + ":24001/accounts/group/logistic";
    /**
     *  确认收货
     */
    public static String confirmReceiving = url + ":24001/accounts/group/confirmReceiving";
    /**
     *  申请 退货退款
     */
    public static String refundApply = url + ":24001/group/refund/apply";
    /**
     *  申请 退货退款 信息获取
     */
    public static String getRefundPage = url + ":24001/accounts/group/getRefundPage";
    /**
     * 通用文件上传接口
     */
    public static String upload = url + ":22001/cms/comment/upload";
    /**
     *  获取退款退货订单列表
     */
    public static String orderGroupRefundList = url + ":24001/accounts/group/orderGroupRefundList";
    /**
     *  订单退货退款前输入物流单号
     */
    public static String courierNumber = url + ":24001/accounts/group/courierNumber";
    /**
     *  获取分享信息
     */
    public static String getShareGroup = url + ":27001/share/getShareGroup";
    /**
     *  已收藏的商品列表
     */
    public static String collectionlist = url + ":22001/cms/goodscomment/collectionlist";
    /**
     *  初始化订单
     */
    public static String getConfirmOrder= url + ":24001/accounts/group/getConfirmOrder";
    /**
     *  提交订单
     */
    public static String initOrderGruop= url + ":24001/accounts/group/initOrderGruop";
    /**
     *  生成订单之前
     * */
    public  static  String initGroupPay= url + ":30003/accounts/payments/balance/initGroupPay";
    /**
     *  生成订单验证
     * */
    public  static  String confirmGroupPay= url + ":30003/accounts/payments/balance/confirmGroupPay";
    /**
     *  微信支付 依赖订单号
     * */
    public  static  String weixinpayinitGroupPay= url + ":30002/accounts/payments/weixinpay/initGroupPay";
    /**
     *  支付宝支付 依赖订单号
     * */
    public  static  String alipayinitGroupPay= url + ":30001/accounts/payments/alipay/initGroupPay";
    /**
     *  获取素材列表
     * */
    public  static   String  getallmateria=url+":23001/group/material/getallmaterial";
    /**
     * 获取素材详情
     * */
    public  static   String getmaterialdetail=url+":23001/group/material/getmaterialdetail";
    /**
     * 获取退款退货明细
     * */
    public  static   String orderGroupRefundDetails=url+":24001/accounts/group/orderGroupRefundDetails";
    /**
     * 退款退货后获取收货地址
     * */
    public  static   String getReceivingAddress=url+":24001//accounts/group/getReceivingAddress";
    /**
     * 获取快递code
     * */
    public  static   String getExpressCompanyCode=url+":24001/accounts/group/getExpressCompanyCode";

    /**
     * 修改购物车（数量和选择状态）
     * */
    public  static   String  shoppingCartUpdate=url+":27001/shopping/cart/update";
    /**
     * 邮购二楼代理分享获取素材
     * */
    public  static   String  getAgentShareMoney=url+":23001/merchant/goods/getAgentShareMoney";
    /**
     * 分享完了在判断下加上代理减免
     * */
    public  static   String  getAgentShareReduction=url+":23001/merchant/goods/getAgentShareReduction";
/*================================															appraise 邮购	      	=========================================*/
    /**
     * 获取评论
     *  */
    public  static  String cmsGoodscomment = url + ":22001/cms/goodscomment/comment/list";

    /**
     * 初始化购买代理订单
     * */
    public static String buyagent = url+":24001/accounts/orders/buyagent";
    /**
     * 选择了支付方式传商品参数初始化订单
     * */
    public static String initOrderAgent = url+":24001/accounts/orders/initOrderAgent";
    /**
     *初始化订单后随后参加请求支付
     * */
    public static String initAgentPay = url+":30003/accounts/payments/balance/initAgentPay";
    /**
     *请求支付传参代理支付
     * */
    public static String confirmAgentPay = url+":30003/accounts/payments/balance/confirmAgentPay";
    /**
     *请求支付传参微信支付
     * */
    public static String weixinpay = url+":30002/accounts/payments/weixinpay/initAgentPay";
    /**
     *请求支付传参支付宝支付
     * */
    public static String alipayAgent = url+":30001/accounts/payments/alipay/initAgentPay";



}
