/*
 * Declares the Retrofit contract for the app's main backend. Each method maps to one POST endpoint
 * in the platform-ns, browse-ns, charge-ns, lottery-ns, live-ns or gold-market namespace: Retrofit
 * serializes the method's @Body argument and parses the reply into the declared model. Calls
 * return RxJava Observables, so no request goes out until something subscribes. The interface
 * holds no state. Several lottery paths are bound more than once here and in LotteryService, each
 * time with different request or result models, so the JSON of each shared path has to suit every
 * model bound to it.
 */
package app.api;

import com.quanelin.myframe.bean.FirstRechargeMountInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.model.ListFilterRequest;
import app.model.AnchorPageRequest;
import app.model.CardDrawRequest;
import app.model.AmountRequest;
import app.model.GuardMessage;
import app.model.LoginRequest;
import app.model.RoomRequest;
import app.model.GuardBuyRequest;
import app.model.IdRequest;
import app.model.WithdrawalRequest;
import app.model.AnchorTimeRequest;
import app.model.GoldListRequest;
import app.model.WheelRequest;
import app.model.PropRequest;
import app.model.GoldOrderRequest;
import app.model.InitParams;
import app.model.DeviceInfo;
import app.model.IdPageRequest;
import app.model.PlatformRequest;
import app.model.TokenRequest;
import app.model.ComplaintRequest;
import app.model.VerifyRequest;
import app.model.AppInitRequest;

import live.MoneyResult;
import live.BlacklistPage;
import live.WheelHistory;
import live.LiveLotteryInit;

import signin.SignResult;

import platform.VipDepositResult;
import platform.LiveIssueRecordResult;
import platform.GoldPayDetail;
import platform.OutLotteryInit;
import platform.HomeNotice;
import platform.BalanceResult;
import platform.GameReport;
import platform.CommonProblems;
import platform.BoundCardList;
import platform.WithdrawalOpenStatus;
import platform.CodeFlowList;
import platform.OutBetResult;
import platform.OutBetRecord;
import platform.BaseResult;
import platform.VipPayLogin;
import platform.RechargeLog;
import platform.SystemNotice;
import platform.VipGiftInfo;
import platform.AppInitResult;
import platform.Banks;
import platform.LoginResult;
import platform.BankRechargeResult;
import platform.CodeCleanResult;
import platform.GoldBoundCards;
import platform.OutIssue;
import platform.GuardBuyResult;
import platform.OnSiteMessages;
import platform.GamePlatforms;
import platform.GameTypes;
import platform.GoldCustomer;
import platform.RecommendRewards;
import platform.GoldOrderResult;
import platform.LotteryRule;
import platform.SecureRechargeResult;
import platform.BoxOpenStatus;
import entity.UpdateResult;
import platform.TypeGames;
import platform.QuestInfo;
import platform.HotData;
import platform.PayChannelList;
import platform.GoldList;
import platform.UsdtList;
import platform.WithdrawalPassRequest;
import platform.VideoList;
import platform.LotteryListRecord;
import platform.MemberDetail;
import platform.CodeCleanLogs;
import platform.RechargeAccountPage;
import platform.PayTypeList;
import platform.AccountInfo;
import platform.TradeTypes;
import platform.GoldReceiptDetail;
import platform.BankList;
import platform.OutIssueRecord;
import platform.Banners;
import platform.JoinGameResult;
import platform.WithdrawLog;

import wheel.WheelPoolList;
import wheel.WheelRule;
import wheel.WheelClickResult;
import wheel.WheelMemberList;

/**
 * Retrofit builds the implementation from these annotations, so the path, body parameter and
 * return type are the whole definition of each call, and editing any of them changes the request
 * on the wire. With Retrofit's RxJava 2 adapter, a non-2xx status reaches subscribers as an
 * onError HttpException rather than as a parsed model.
 */
public interface MainService {
    /**
     * LoginRequest is also the body for loginByPhone, bindMobile and reportIdle, so a field added
     * to that model is serialized into all four requests.
     */
    @POST("/platform-ns/v1.0/login-device")
    Observable<LoginResult> loginByDevice(@Body LoginRequest requestBody);

    @POST("/platform-ns/v1.0/check-update")
    Observable<entity.VersionResponse> checkUpdate();

    @POST("/platform-ns/v1.0/login-phone")
    Observable<LoginResult> loginByPhone(@Body LoginRequest requestBody);

    @POST("/platform-ns/v1.0/bindMobile")
    Observable<BaseResult> bindMobile(@Body LoginRequest requestBody);

    @POST("/platform-ns/v1.0/idle")
    Observable<BaseResult> reportIdle(@Body LoginRequest requestBody);

    @POST("/platform-ns/v1.0/banks")
    Observable<Banks> getBanks();

    /**
     * The reply parses into entity.UpdateResult, a different model from checkUpdate's
     * entity.VersionResponse.
     */
    @POST("/platform-ns/v1.0/init")
    Observable<UpdateResult> initPlatform(@Body InitParams request);

    /**
     * browse-ns carries only this call and registerDevice; every other method here targets a
     * different namespace.
     */
    @POST("/browse-ns/app/init")
    Observable<AppInitResult> initApp(@Body AppInitRequest request);

    @POST("/platform-ns/v1.0/member/tradeTypes")
    Observable<TradeTypes> getTradeTypes();

    @POST("/platform-ns/v1.0/sign")
    Observable<SignResult> sign();

    @POST("/platform-ns/v1.0/game-types")
    Observable<GameTypes> getGameTypes();

    @POST("/platform-ns/v1.0/message/systemNotice")
    Observable<SystemNotice> getSystemNotice();

    @POST("/platform-ns/v1.0/message/onSite")
    Observable<OnSiteMessages> getOnSiteMessages();

    @POST("/platform-ns/v1.0/member/detail")
    Observable<MemberDetail> getMemberDetail();

    /**
     * The mixed-case segment Withdrawal-isopen is sent exactly as written, so changing its case
     * changes the URL the server has to match.
     */
    @POST("/platform-ns/v1.0/member/Withdrawal-isopen")
    Observable<WithdrawalOpenStatus> isWithdrawalOpen();

    @POST("/platform-ns/v1.0/member/vip-gift-info")
    Observable<VipGiftInfo> getVipGiftInfo();

    /**
     * Like Withdrawal-isopen, the segment Withdrawalpass keeps its capital letter on the wire.
     * Unlike the other request bodies, WithdrawalPassRequest comes from the platform package.
     */
    @POST("/platform-ns/v1.0/member/Withdrawalpass")
    Observable<BaseResult> submitWithdrawalPassword(@Body WithdrawalPassRequest request);

    /**
     * WithdrawalRequest is also the body for withdrawGold and payGold under gold-market, so three
     * endpoints share its JSON shape.
     */
    @POST("/platform-ns/v1.0/member/bank-card-withdraw")
    Observable<BaseResult> withdrawToBankCard(@Body WithdrawalRequest request);

    @POST("/platform-ns/v1.0/member/bank-card-recharge")
    Observable<BankRechargeResult> rechargeBankCard(@Body app.model.BankRechargeRequest request);

    @POST("/platform-ns/v1.0/member/check-vip-gift")
    Observable<BaseResult> checkVipGift(@Body app.model.VipGiftRequest request);

    @POST("/platform-ns/v1.0/member/update")
    Observable<BaseResult> updateMember(@Body app.model.UserProfile request);

    @POST("/browse-ns/app/device")
    Observable<BaseResult> registerDevice(@Body DeviceInfo deviceInfo);

    @POST("/platform-ns/v1.0/bank-list")
    Observable<BankList> getBankList();

    @POST("/platform-ns/v1.0/balance")
    Observable<BalanceResult> getBalance();

    /**
     * MoneyResult is also the reply model for placeLotteryBet, buyMount, popProp and popMessage,
     * so changing it affects how all five responses are parsed.
     */
    @POST("/platform-ns/v1.0/member/money")
    Observable<MoneyResult> getMemberMoney();

    @POST("/platform-ns/v1.0/recommend-desc")
    Observable<platform.RecommendDesc> getRecommendDesc();

    @POST("/platform-ns/v1.0/recommend-info")
    Observable<platform.RecommendInfo> getRecommendInfo();

    @POST("/platform-ns/v1.0/waiters")
    Observable<platform.Waiters> getWaiters(@Body app.model.TypeRequest request);

    @POST("/platform-ns/v1.0/member/code-clean-detail")
    Observable<CodeCleanResult> getCodeCleanDetail();

    @POST("/platform-ns/v1.0/member/bind-card-set")
    Observable<BaseResult> setBoundCard(@Body app.model.BindCardSetRequest request);

    @POST("/platform-ns/v1.0/bind-card-hint")
    Observable<platform.BindCardHint> getBindCardHint();

    @POST("/platform-ns/v1.0/member/account-detail")
    Observable<platform.AccountDetail> getAccountDetail(@Body app.model.AccountDetailRequest request);

    /**
     * app.model.IdPageRequest is the same type as the imported IdPageRequest used by
     * getWithdrawLog and getCommonProblems; writing the qualified name changes nothing.
     */
    @POST("/platform-ns/v1.0/member/code-flow-list")
    Observable<CodeFlowList> getCodeFlowList(@Body app.model.IdPageRequest request);

    @POST("/platform-ns/v1.0/member/code-clean-logs")
    Observable<CodeCleanLogs> getCodeCleanLogs(@Body app.model.IdPageRequest request);

    /**
     * BoxRequest is also the body for setBoxPassword and addToBox. This call and addToBox both
     * parse into platform.BoxAccount.
     */
    @POST("/platform-ns/v1.0/member/box-account")
    Observable<platform.BoxAccount> getBoxAccount(@Body app.model.BoxRequest request);

    @POST("/platform-ns/v1.0/member/box-isopen")
    Observable<BoxOpenStatus> isBoxOpen();

    @POST("/platform-ns/v1.0/member/box-setpass")
    Observable<BaseResult> setBoxPassword(@Body app.model.BoxRequest request);

    @POST("/platform-ns/v1.0/member/box-add")
    Observable<platform.BoxAccount> addToBox(@Body app.model.BoxRequest request);

    /**
     * IdRequest is the body for seven endpoints: this one, getTypeGames, getGamePlatform,
     * joinGame, getActivityInfo, getQuestInfo and claimQuestReward.
     */
    @POST("/platform-ns/v1.0/member/bind-card-cancel")
    Observable<BaseResult> cancelBindCard(@Body IdRequest request);

    @POST("/platform-ns/v1.0/member/game-report")
    Observable<GameReport> reportGame(@Body app.model.GameTypeTimeRequest request);

    @POST("/platform-ns/v1.0/game-typeList")
    Observable<platform.GameTypeList> getGameTypeList();

    @POST("/platform-ns/v1.0/type-games")
    Observable<TypeGames> getTypeGames(@Body IdRequest request);

    @POST("/platform-ns/v1.0/member/recharge-log")
    Observable<RechargeLog> getRechargeLog(@Body app.model.RechargeRecordRequest request);

    @POST("/platform-ns/v1.0/message/homeNotice")
    Observable<HomeNotice> getHomeNotice();

    @POST("/platform-ns/v1.0/member/withdraw-log")
    Observable<WithdrawLog> getWithdrawLog(@Body IdPageRequest request);

    @POST("/platform-ns/v1.0/game-platform")
    Observable<GamePlatforms> getGamePlatform(@Body IdRequest request);

    @POST("/platform-ns/v1.0/join_game")
    Observable<JoinGameResult> joinGame(@Body IdRequest request);

    @POST("/platform-ns/v1.0/member/bind-card-list")
    Observable<BoundCardList> getBoundCardList();

    @POST("/platform-ns/v1.0/esc")
    Observable<BaseResult> submitEsc(@Body PlatformRequest request);

    @POST("/platform-ns/v1.0/member/game-data-list")
    Observable<platform.GameDataList> getGameDataList(@Body app.model.GameRecordRequest request);

    @POST("/platform-ns/v1.0/activity/types")
    Observable<platform.ActivityTypes> getActivityTypes();

    @POST("/platform-ns/v1.0/activity/info")
    Observable<platform.ActivityInfo> getActivityInfo(@Body IdRequest request);

    @POST("/platform-ns/v1.0/activity/quest-types")
    Observable<platform.QuestTypes> getQuestTypes();

    @POST("/platform-ns/v1.0/activity/quest-info")
    Observable<QuestInfo> getQuestInfo(@Body IdRequest request);

    @POST("/platform-ns/v1.0/member/bind-card")
    Observable<BaseResult> bindCard(@Body app.model.BindCardRequest request);

    /**
     * Shares the code-clean path family with getCodeCleanDetail, and both parse into
     * CodeCleanResult, so one model serves the query reply and the action reply.
     */
    @POST("/platform-ns/v1.0/member/code-clean")
    Observable<CodeCleanResult> cleanCode();

    @POST("/platform-ns/v1.0/recommend-user-log")
    Observable<platform.RecommendUserLog> getRecommendUserLog(@Body app.model.CodePageRequest request);

    @POST("/platform-ns/v1.0/hot-data")
    Observable<HotData> getHotData();

    @POST("/platform-ns/v1.0/activity/quest-reward")
    Observable<BaseResult> claimQuestReward(@Body IdRequest request);

    @POST("/platform-ns/v1.0/recommend-rewards")
    Observable<RecommendRewards> getRecommendRewards();

    @POST("charge-ns/pay/security/typeList")
    Observable<PayTypeList> getPaySecurityTypes();

    @POST("charge-ns/pay/security/channelList")
    Observable<PayChannelList> getPayChannelList(@Body app.model.PayChannelRequest request);

    @POST("charge-ns/pay/security/recharge")
    Observable<SecureRechargeResult> rechargeSecure(@Body app.model.SecureRechargeRequest request);

    @POST("charge-ns/pay/vipPayLogin")
    Observable<VipPayLogin> loginVipPay();

    @POST("charge-ns/pay/vipPayDeposit")
    Observable<VipDepositResult> depositVipPay(@Body AmountRequest request);

    /**
     * Unlike the charge-ns calls above it, this path starts with a slash, so it stays rooted at
     * the host whatever path the base URL carries.
     */
    @POST("/charge-ns/pay-agent-recharge/security/rechargeAccountPage")
    Observable<RechargeAccountPage> getRechargeAccountPage();

    @POST("/platform-ns/v1.0/recommend-rewards-logs")
    Observable<platform.RecommendRewardLogs> getRecommendRewardsLogs(@Body app.model.IdPageRequest request);

    @POST("/platform-ns/v1.0/message/member/common-problems")
    Observable<CommonProblems> getCommonProblems(@Body IdPageRequest request);

    @POST("/platform-ns/v1.0/member/accountInfo")
    Observable<AccountInfo> getAccountInfo();

    @POST("/platform-ns/v1.0/pay/usdt-list")
    Observable<UsdtList> getUsdtList();

    @POST("/platform-ns/v1.0/pay/usdt-recharge")
    Observable<BaseResult> rechargeUsdt(@Body app.model.UsdtRechargeRequest request);

    @POST("/platform-ns/v1.0/message/banners")
    Observable<Banners> getMessageBanners();

    /**
     * OutLotteryRequest is the body for initLotteryOut, getLotteryOutBetRecord,
     * getLotteryOutIssueRecord, getLotteryRule and getLotteryOutIssue.
     */
    @POST("/lottery-ns/lottery-out/init")
    Observable<OutLotteryInit> initLotteryOut(@Body app.model.OutLotteryRequest request);

    /**
     * LotteryService.getLotteryOutBetRecord posts to this path with its own request type.
     */
    @POST("/lottery-ns/lottery-out/bet-record")
    Observable<OutBetRecord> getLotteryOutBetRecord(@Body app.model.OutLotteryRequest request);

    @POST("/lottery-ns/lottery-out/issue-record")
    Observable<OutIssueRecord> getLotteryOutIssueRecord(@Body app.model.OutLotteryRequest request);

    /**
     * Posts an out-lottery request to the lottery-live rule path and parses platform.LotteryRule.
     * getLotteryRuleInfo posts a BetRequest to the same path and parses live.LiveLotteryRule, and
     * LotteryService.getLiveRule binds the same path a third time.
     */
    @POST("/lottery-ns/lottery-live/rule")
    Observable<LotteryRule> getLotteryRule(@Body app.model.OutLotteryRequest request);

    @POST("/lottery-ns/lottery-out/issue")
    Observable<OutIssue> getLotteryOutIssue(@Body app.model.OutLotteryRequest request);

    /**
     * LotteryService.placeOutBet posts a LiuhecaiBetRequest to this same path and parses
     * BetResult, so the server's reply has to deserialize into both OutBetResult and BetResult.
     */
    @POST("/lottery-ns/lottery-out/bet")
    Observable<OutBetResult> placeLotteryOutBet(@Body app.model.OutBetRequest request);

    /**
     * BetRequest is the body for six live-lottery calls: this one, getLotteryIssue,
     * placeLotteryBet, getLotteryBetRecord, getLotteryIssueRecord and getLotteryRuleInfo.
     */
    @POST("/lottery-ns/lottery-live/init")
    Observable<LiveLotteryInit> initLotteryLive(@Body app.model.BetRequest request);

    @POST("/lottery-ns/lottery-live/list")
    Observable<live.LiveLotteryList> getLotteryList();

    @POST("/lottery-ns/lottery-live/list-record")
    Observable<LotteryListRecord> getLotteryListRecord();

    @POST("/lottery-ns/lottery-live/issue")
    Observable<live.LiveIssue> getLotteryIssue(@Body app.model.BetRequest request);

    /**
     * LotteryService.placeLiveBet posts to this same path and reads BetResult, while this binding
     * reads the reply as MoneyResult.
     */
    @POST("/lottery-ns/lottery-live/bet")
    Observable<MoneyResult> placeLotteryBet(@Body app.model.BetRequest request);

    @POST("/lottery-ns/lottery-live/bet-record")
    Observable<live.LiveBetRecord> getLotteryBetRecord(@Body app.model.BetRequest request);

    /**
     * getLotteryIssueRecords posts an IssueRecordRequest to the same path and parses the same
     * LiveIssueRecordResult. LotteryService.getLiveIssueRecord is a third binding of the path,
     * with a RecordRequest body.
     */
    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<LiveIssueRecordResult> getLotteryIssueRecord(@Body app.model.BetRequest request);

    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<LiveIssueRecordResult> getLotteryIssueRecords(@Body app.model.IssueRecordRequest request);

    @POST("/lottery-ns/lottery-live/rule")
    Observable<live.LiveLotteryRule> getLotteryRuleInfo(@Body app.model.BetRequest request);

    /**
     * The segment is spelled classfy-list and is sent as written, so the server route has to keep
     * that spelling.
     */
    @POST("/live-ns/index/classfy-list")
    Observable<live.ClassifyList> getClassifyList();

    @POST("/live-ns/index/getVideoList")
    Observable<VideoList> getVideoList(@Body ListFilterRequest request);

    /**
     * RoomRequest is also the body for getUserVideosAsync and payLiveDeduct. This call and
     * getUserVideosAsync both parse into live.VideoInfo.
     */
    @POST("/live-ns/index/get-simple-video")
    Observable<live.VideoInfo> getSimpleVideo(@Body RoomRequest request);

    @POST("/live-ns/index/user_video_async")
    Observable<live.VideoInfo> getUserVideosAsync(@Body RoomRequest request);

    @POST("/live-ns/payVideo/livePayDeduct")
    Observable<live.PayDeductResult> payLiveDeduct(@Body RoomRequest request);

    @POST("/live-ns/guardconfig/getGuardConfigList")
    Observable<live.GuardConfigList> getGuardConfigList();

    @POST("/live-ns/guardconfig/buyGuardConfig")
    Observable<GuardBuyResult> buyGuardConfig(@Body GuardBuyRequest request);

    /**
     * Both this call and listProps parse into live.PropList, but they come from different paths.
     * MountRequest is the body for buyMount, updateMountUse, receiveMount and listProps.
     */
    @POST("/live-ns/mount/list")
    Observable<live.PropList> getMountList();

    @POST("/live-ns/mount/buyMount")
    Observable<MoneyResult> buyMount(@Body app.model.MountRequest request);

    @POST("/live-ns/mount/updateUse")
    Observable<BaseResult> updateMountUse(@Body app.model.MountRequest request);

    @POST("/live-ns/mount/receive")
    Observable<BaseResult> receiveMount(@Body app.model.MountRequest request);

    @POST("/live-ns/guardconfig/rankContribution")
    Observable<live.GuardRank> getGuardRankContribution(@Body AnchorPageRequest request);

    @POST("/live-ns/deal/getHostCarte")
    Observable<com.quanelin.myframe.bean.HostCarte> getHostCarte(@Body com.quanelin.myframe.bean.parme.HostCarteRequest request);

    /**
     * The three rank calls share AnchorTimeRequest and live.RankList and differ only in path:
     * contribution, consumption and rprofit.
     */
    @POST("/live-ns/rank/contribution")
    Observable<live.RankList> getRankContribution(@Body AnchorTimeRequest request);

    @POST("/live-ns/rank/consumption")
    Observable<live.RankList> getRankConsumption(@Body AnchorTimeRequest request);

    @POST("/live-ns/rank/rprofit")
    Observable<live.RankList> getRankProfit(@Body AnchorTimeRequest request);

    @POST("/live-ns/mount/firstRcMountInfo")
    Observable<FirstRechargeMountInfo> getFirstRechargeMountInfo();

    /**
     * followUser posts the same HostInfoRequest and parses the same live.HostInfo, so any change
     * to the request model affects both calls.
     */
    @POST("/live-ns/user_center/hostInfo")
    Observable<live.HostInfo> getHostInfo(@Body app.model.HostInfoRequest request);

    @POST("/live-ns/user_center/newfollow")
    Observable<live.HostInfo> followUser(@Body app.model.HostInfoRequest request);

    @POST("/live-ns/user_center/followList")
    Observable<platform.FollowList> getFollowList();

    @POST("/live-ns/deal/pop_prop")
    Observable<MoneyResult> popProp(@Body PropRequest request);

    @POST("/live-ns/prop/listProp")
    Observable<live.PropList> listProps(@Body app.model.MountRequest request);

    /**
     * GuardMessage is also the body for popMessage. This call parses only BaseResult, while
     * popMessage parses MoneyResult.
     */
    @POST("/live-ns/deal/group_msg")
    Observable<BaseResult> sendGroupMessage(@Body GuardMessage request);

    @POST("/live-ns/deal/popMsg")
    Observable<MoneyResult> popMessage(@Body GuardMessage request);

    /**
     * Takes msg.TestMessage, whose package supplies no other type in this interface.
     */
    @POST("/live-ns/deal/msg_test")
    Observable<BaseResult> msgTest(@Body msg.TestMessage request);

    @POST("/live-ns/liveComplaint/insertComplaintInfo")
    Observable<BaseResult> insertComplaint(@Body ComplaintRequest request);

    @POST("/live-ns/phone/plat-verify")
    Observable<BaseResult> verifyPlatform(@Body VerifyRequest request);

    /**
     * Of the wheel-pool calls, only this one and getWheelInfo send a body. exitWheelPool,
     * snatchWheel and getWheelMemberList post empty payloads.
     */
    @POST("/live-ns/wheel-pool/list")
    Observable<WheelPoolList> getWheelPoolList(@Body app.model.WheelPoolRequest request);

    @POST("/live-ns/wheel-pool/info")
    Observable<wheel.WheelPoolInfo> getWheelInfo(@Body TokenRequest request);

    @POST("/live-ns/wheel-pool/exit")
    Observable<BaseResult> exitWheelPool();

    @POST("/live-ns/wheel-pool/snatch")
    Observable<BaseResult> snatchWheel();

    /**
     * CardDrawRequest is used only here, and the reply parses into WheelClickResult.
     */
    @POST("/live-ns/wheel-pool/click")
    Observable<WheelClickResult> clickWheel(@Body CardDrawRequest request);

    @POST("/live-ns/wheel-pool/memberList")
    Observable<WheelMemberList> getWheelMemberList();

    @POST("/live-ns/wheel-app/poolRotate")
    Observable<live.PoolRotateResult> rotateWheelPool();

    /**
     * getWheelPoolInfo parses into the same live.WheelInfo from the poolInfo path, so that model
     * must fit both the skin reply and the pool reply.
     */
    @POST("/live-ns/wheel-app/skinInfo")
    Observable<live.WheelInfo> getWheelSkinInfo();

    @POST("/live-ns/wheel-app/skinRotate")
    Observable<live.SkinRotateResult> rotateWheelSkin();

    /**
     * WheelRequest is also the body for getWheelHistory, and the two differ only in path and
     * result model.
     */
    @POST("/live-ns/wheel-app/wheelRule")
    Observable<WheelRule> getWheelRule(@Body WheelRequest request);

    @POST("/live-ns/wheel-app/history")
    Observable<WheelHistory> getWheelHistory(@Body WheelRequest request);

    @POST("/live-ns/wheel-app/poolInfo")
    Observable<live.WheelInfo> getWheelPoolInfo();

    /**
     * gold-market is the only namespace here without the -ns suffix that the platform, browse,
     * charge, lottery and live paths carry.
     */
    @POST("/gold-market/order/gold-list")
    Observable<GoldList> getGoldList(@Body GoldListRequest request);

    @POST("/gold-market/order/gold-receipt-detail")
    Observable<GoldReceiptDetail> getGoldReceiptDetail(@Body GoldOrderRequest request);

    @POST("/gold-market/order/gold-withdraw")
    Observable<GoldOrderResult> withdrawGold(@Body WithdrawalRequest request);

    /**
     * GoldOrderResult is the reply model for lockGold, getGoldReceipt, withdrawGold and payGold.
     * GoldOrderRequest is the body for lockGold and getGoldReceipt and also for the receipt and
     * pay detail queries.
     */
    @POST("/gold-market/order/gold-lock")
    Observable<GoldOrderResult> lockGold(@Body GoldOrderRequest request);

    @POST("/gold-market/order/gold-pay")
    Observable<GoldOrderResult> payGold(@Body WithdrawalRequest request);

    @POST("/gold-market/order/gold-pay-detail")
    Observable<GoldPayDetail> getGoldPayDetail(@Body GoldOrderRequest request);

    @POST("/gold-market/order/gold-customer")
    Observable<GoldCustomer> getGoldCustomer();

    @POST("/gold-market/order/gold-receipt")
    Observable<GoldOrderResult> getGoldReceipt(@Body GoldOrderRequest request);

    /**
     * Repeats the member/bind-card-list segment under gold-market, separate from getBoundCardList
     * under platform-ns, and parses GoldBoundCards rather than BoundCardList.
     */
    @POST("/gold-market/order/member/bind-card-list")
    Observable<GoldBoundCards> getGoldBoundCards();

    /**
     * HostRequest is the body for all three liveofficer calls: this one, getBlacklistPage and
     * cancelBlacklist.
     */
    @POST("/live-ns/liveofficer/addblack")
    Observable<BaseResult> addBlacklist(@Body app.model.HostRequest request);

    @POST("/live-ns/liveofficer/pageBlack")
    Observable<BlacklistPage> getBlacklistPage(@Body app.model.HostRequest request);

    /**
     * The segments addblack and cancelblack are lowercase while pageBlack is camel case. Each is
     * sent verbatim, so none of them can be normalized without changing the URL.
     */
    @POST("/live-ns/liveofficer/cancelblack")
    Observable<BaseResult> cancelBlacklist(@Body app.model.HostRequest request);
}
