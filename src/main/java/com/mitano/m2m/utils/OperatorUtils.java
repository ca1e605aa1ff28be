/*
 * Looks up which carrier a SIM card belongs to and opens the matching page for it. The request
 * runs on the io scheduler, and its result is handled on the main thread through a
 * ProgressObserver bound to the given context. Only a response with state 1 leads to any action;
 * other states end with nothing opened.
 */
package com.mitano.m2m.utils;


import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Context;

import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.OperatorData;

public abstract class OperatorUtils {

    public static void openByOperator(String iccid, String miniProgramRawId,Context context) {
        // 查询卡的运营商
        ApiServiceManager.getSharedInstance().getCardService().getOperator(iccid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<HttpResult<OperatorData>>(context) {

                    @Override
                    public void onNext(HttpResult<OperatorData> data) {
                        super.onNext(data);

                        // 运营商不为 0 时打开网页，否则打开小程序
                        if (data.state == 1) {
                            // The web view branch receives miniProgramRawId as its argument, while
                            // the mini program branch appends the iccid to the login path as a
                            // query value without URL encoding.
                            if (data.getData().getOperator() != 0) {
                                BaseUtils.INSTANCE.openWebView(context, miniProgramRawId);
                            } else {
                                WeChatUtils.INSTANCE.openMiniProgram("",
                                        "pages/login/index?iccid=" + iccid);
                            }
                        }
                    }
                });
    }
}
