/*
 * Runs on the IntentService worker thread, so the idle report may block there. It builds a request
 * carrying MyApplication's agent, waits for the server's answer and logs its code and message.
 */
package com.quanelin.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import app.api.MainService;
import app.model.LoginRequest;

import com.quanelin.myframe.MyApplication;

import network.RetrofitHolder;

import platform.BaseResult;

import retrofit2.Retrofit;

/** Started by the idle alarm that the version check sets: sends the idle report. */
public class PollingService extends IntentService {
    public PollingService() {
        super("PollingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Retrofit retrofit = RetrofitHolder.getRetrofit();
        // With no usable server address, the report is skipped without any log entry.
        if (retrofit == null) {
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setAgent(MyApplication.agent);
        try {
            // blockingFirst waits on this worker thread for the first answer. Request failures
            // reach the catch as RuntimeException and are logged, so the service still ends
            // normally.
            BaseResult result = retrofit.create(MainService.class).reportIdle(request).blockingFirst();
            Log.d("PollingService", "idle report: " + result.getCode() + " " + result.getMsg());
        } catch (RuntimeException e) {
            Log.w("PollingService", "idle report failed: " + e.getMessage());
        }
    }
}
