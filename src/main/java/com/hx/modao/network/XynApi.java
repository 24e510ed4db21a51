/*
 * Declares each backend call as a POST relative to ApiFactory.HOST, taking a RequestBody the
 * caller has already serialized and answering with an Observable of a Gson-parsed model. Calls
 * that only report an outcome return BaseResult. Login and ShopInfo are used with MyObserver, so
 * they extend BaseResult. Each path string is the URL segment exactly as written, case included:
 * login goes to HOST + "login", and subMitOrder keeps its capitals.
 */
package com.hx.modao.network;

import com.hx.modao.model.HttpModel.AboutComp;
import com.hx.modao.model.HttpModel.AddStoreSucc;
import com.hx.modao.model.HttpModel.AddressList;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.BannerList;
import com.hx.modao.model.HttpModel.BillList;
import com.hx.modao.model.HttpModel.ChainList;
import com.hx.modao.model.HttpModel.ChainPackageList;
import com.hx.modao.model.HttpModel.ChangeNick;
import com.hx.modao.model.HttpModel.CompanyHornorList;
import com.hx.modao.model.HttpModel.HomeInfoList;
import com.hx.modao.model.HttpModel.KitchenDetail;
import com.hx.modao.model.HttpModel.KitchenList;
import com.hx.modao.model.HttpModel.Login;
import com.hx.modao.model.HttpModel.OrderList;
import com.hx.modao.model.HttpModel.OrderSucc;
import com.hx.modao.model.HttpModel.PackageEvalutList;
import com.hx.modao.model.HttpModel.ProductDescList;
import com.hx.modao.model.HttpModel.ProductDetail;
import com.hx.modao.model.HttpModel.QuerySucc;
import com.hx.modao.model.HttpModel.RechargeList;
import com.hx.modao.model.HttpModel.ShopInfo;
import com.hx.modao.model.HttpModel.ShopInfoList;
import com.hx.modao.model.HttpModel.ShopMenuList;
import com.hx.modao.model.HttpModel.ShopOrderList;
import com.hx.modao.model.HttpModel.ShoperOrderList;
import com.hx.modao.model.HttpModel.SignInInfoList;
import com.hx.modao.model.HttpModel.UploadPersonImg;
import com.hx.modao.model.HttpModel.WxResult;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 服务端接口，路径即方法名。
 */
public interface XynApi {

    /**
     * login and signIn share the Login model; SignPresenter reads the balances in user_info from
     * the signIn answer.
     */
    @POST("login")
    Observable<Login> login(@Body RequestBody body);

    /**
     * getSmsCode, userForgetPwd, userSign, changePwd and changeTel answer only BaseResult, so the
     * caller learns success plus a msg or info string.
     */
    @POST("getSmsCode")
    Observable<BaseResult> getSmsCode(@Body RequestBody body);

    @POST("userForgetPwd")
    Observable<BaseResult> userForgetPwd(@Body RequestBody body);

    @POST("userSign")
    Observable<BaseResult> userSign(@Body RequestBody body);

    @POST("changePwd")
    Observable<BaseResult> changePwd(@Body RequestBody body);

    @POST("changeNickName")
    Observable<ChangeNick> changeNickName(@Body RequestBody body);

    @POST("uploadUserPhoto")
    Observable<UploadPersonImg> uploadUserPhoto(@Body RequestBody body);

    @POST("changeTel")
    Observable<BaseResult> changeTel(@Body RequestBody body);

    @POST("signIn")
    Observable<Login> signIn(@Body RequestBody body);

    @POST("getBannerList")
    Observable<BannerList> getBannerList();

    @POST("getInfoList")
    Observable<HomeInfoList> getInfoList(@Body RequestBody body);

    @POST("getSignInfoList")
    Observable<SignInInfoList> getSignInfoList(@Body RequestBody body);

    @POST("getCompanyInfo")
    Observable<AboutComp> getCompanyInfo();

    @POST("getHonorList")
    Observable<CompanyHornorList> getHonorList(@Body RequestBody body);

    @POST("getProductDescr")
    Observable<ProductDescList> getProductDescr(@Body RequestBody body);

    @POST("getShopInfo")
    Observable<ShopInfoList> getShopInfo(@Body RequestBody body);

    @POST("getProductDetail")
    Observable<ProductDetail> getProductDetail(@Body RequestBody body);

    @POST("getShopOrderList")
    Observable<ShopOrderList> getShopOrderList(@Body RequestBody body);

    @POST("getChainList")
    Observable<ChainList> getChainList(@Body RequestBody body);

    @POST("getChainPackageList")
    Observable<ChainPackageList> getChainPackageList(@Body RequestBody body);

    @POST("getChainPackageEvalut")
    Observable<PackageEvalutList> getChainPackageEvalut(@Body RequestBody body);

    @POST("getKitchenList")
    Observable<KitchenList> getKitchenList(@Body RequestBody body);

    @POST("getKitchenDetail")
    Observable<KitchenDetail> getKitchenDetail(@Body RequestBody body);

    @POST("getTakeOutOrderList")
    Observable<OrderList> getTakeOutOrderList(@Body RequestBody body);

    /**
     * sureOrder and comment report only success or an info message; no order data comes back.
     */
    @POST("sureOrder")
    Observable<BaseResult> sureOrder(@Body RequestBody body);

    @POST("comment")
    Observable<BaseResult> comment(@Body RequestBody body);

    /**
     * AddressActivity lists getAddrList's address_list; addAddress and changeAddress report only
     * success.
     */
    @POST("getAddrList")
    Observable<AddressList> getAddrList(@Body RequestBody body);

    @POST("addAddress")
    Observable<BaseResult> addAddress(@Body RequestBody body);

    @POST("changeAddress")
    Observable<BaseResult> changeAddress(@Body RequestBody body);

    @POST("subMitOrder")
    Observable<OrderSucc> subMitOrder(@Body RequestBody body);

    /**
     * getWxResult and getAlipayResult answer pay parameters whose out_trade_no the pay screens put
     * into the following status query.
     */
    @POST("getWxResult")
    Observable<WxResult> getWxResult(@Body RequestBody body);

    /**
     * searchWxOrder and withDraw both answer QuerySucc, while getAlipayOrderOverStatus answers
     * only BaseResult.
     */
    @POST("searchWxOrder")
    Observable<QuerySucc> searchWxOrder(@Body RequestBody body);

    @POST("getAlipayResult")
    Observable<AlipayResult> getAlipayResult(@Body RequestBody body);

    @POST("getAlipayOrderOverStatus")
    Observable<BaseResult> getAlipayOrderOverStatus(@Body RequestBody body);

    @POST("getChargeList")
    Observable<RechargeList> getChargeList();

    @POST("withDraw")
    Observable<QuerySucc> withDraw(@Body RequestBody body);

    /**
     * getShoperInfo and uploadShopPhoto both answer ShopInfo; ShoperSetupPresenter sends
     * ShopImgPost JSON to each and reads store.chain_store_img from either answer.
     */
    @POST("getShoperInfo")
    Observable<ShopInfo> getShoperInfo(@Body RequestBody body);

    @POST("uploadShopPhoto")
    Observable<ShopInfo> uploadShopPhoto(@Body RequestBody body);

    @POST("changeShopInfo")
    Observable<BaseResult> changeShopInfo(@Body RequestBody body);

    /**
     * Apart from this list, only addShopMenu answers with a model of its own, AddStoreSucc;
     * addShopMenuImg, changeShopMenu and deleteMenu report success alone.
     */
    @POST("getShopMenuList")
    Observable<ShopMenuList> getShopMenuList(@Body RequestBody body);

    @POST("addShopMenu")
    Observable<AddStoreSucc> addShopMenu(@Body RequestBody body);

    @POST("addShopMenuImg")
    Observable<BaseResult> addShopMenuImg(@Body RequestBody body);

    @POST("changeShopMenu")
    Observable<BaseResult> changeShopMenu(@Body RequestBody body);

    @POST("deleteMenu")
    Observable<BaseResult> deleteMenu(@Body RequestBody body);

    /**
     * ShoperOrderList is a different model from getShopOrderList's ShopOrderList, so the two
     * answers are not interchangeable; dealOrder reports only success.
     */
    @POST("getShoperOrder")
    Observable<ShoperOrderList> getShoperOrder(@Body RequestBody body);

    @POST("dealOrder")
    Observable<BaseResult> dealOrder(@Body RequestBody body);

    @POST("billlist")
    Observable<BillList> billlist(@Body RequestBody body);
}
