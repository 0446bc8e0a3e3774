package app.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import lotteryparam.RuleRequest;

import lottery.LiveRule;
import lottery.BetResult;

/**
 * Paths here overlap MainService endpoints; most are bound to lottery package models, and the two
 * records to MainService's, so a server change has to be checked against both interfaces.
 */
public interface LotteryService {
    @POST("/lottery-ns/lottery-live/rule")
    Observable<LiveRule> getLiveRule(@Body RuleRequest request);

    @POST("/lottery-ns/lottery-hk6he/new6hecaiInit")
    Observable<lottery.LiuhecaiInit> initLiuhecai(@Body lotteryparam.InitRequest request);

    /**
     * The live bet and the out bet send the same request class to different paths.
     */
    @POST("/lottery-ns/lottery-live/bet")
    Observable<BetResult> placeLiveBet(@Body com.quanelin.myframe.bean.liuhecai.parameter.LiuhecaiBetRequest request);

    @POST("/lottery-ns/lottery-out/bet-record")
    Observable<platform.OutBetRecord> getLotteryOutBetRecord(@Body lotteryparam.RecordRequest request);

    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<platform.LiveIssueRecordResult> getLiveIssueRecord(@Body lotteryparam.RecordRequest request);

    @POST("/lottery-ns/lottery-out/bet")
    Observable<BetResult> placeOutBet(@Body com.quanelin.myframe.bean.liuhecai.parameter.LiuhecaiBetRequest request);

}
