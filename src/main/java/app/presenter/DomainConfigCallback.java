/*
 * Receives one domain-check response for MinePresenter and decrypts its body with an RSA private
 * key. It parses the result into a YumingConfig and stores the non-empty domain, base URL and OSS
 * endpoint values in LocalStorage. Both onNext and onError raise the MineFragment's requestCount,
 * so every response counts whether it succeeds or fails. The fragment's handler gets message 1
 * once the count reaches 5. Each reported domain is appended, comma-prefixed, to the fragment's
 * domainBuilder.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import app.bean.YumingConfig;
import app.crypto.RsaUtil;
import app.http.OssResponse;
import app.util.LocalStorage;

public final class DomainConfigCallback implements Observer {
    public final MinePresenter owner;

    public DomainConfigCallback(MinePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object object) {
        OssResponse response = (OssResponse) object;
        // The view is cast without a null check, so this callback expects the MineFragment to be
        // attached when a response arrives.
        MineFragment fragment = (MineFragment) MinePresenter.getViewZeta(owner);
        // The count rises before parsing, so a body that fails to read or decrypt still counts
        // toward the five.
        fragment.requestCount++;
        String body = "";
        if (response != null) {
            try {
                // A read failure only logs the error and leaves body at its initial value;
                // processing then continues.
                body = response.body.string();
                Log.d("CheckActivityRequestR", "+" + body);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The body is RSA-encrypted JSON carrying the domain and OSS endpoints
        try {
            // The key is kept Base64-encoded in PKCS#8 form, which is the form PKCS8EncodedKeySpec
            // expects after decoding.
            byte[] keyBytes = Base64.decode(MyApplication.privateKey, Base64.DEFAULT);
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
            String json = RsaUtil.decrypt(body, KeyFactory.getInstance("RSA").generatePrivate(spec));
            YumingConfig config = new com.google.gson.Gson().fromJson(json, YumingConfig.class);
            Log.d("CheckActivityRequestR", "+" + config.getYuming());
            String yuming = config.getYuming();
            String defaulturl = config.getDefaulturl();
            String defaultoss = config.getDefaultoss();
            // Each field is stored only when it is non-empty, so a config that lacks a value
            // leaves the previously stored one in place.
            if (!TextUtils.isEmpty(yuming)) {
                LocalStorage.getInstance().putString("domain", yuming);
                // Each domain is appended with a leading comma, so after domains A and B the
                // builder ends with ",A,B".
                fragment.domainBuilder.append(",").append(yuming);
            }
            if (!TextUtils.isEmpty(defaulturl)) {
                LocalStorage.getInstance().putString("BASE_URL_KEY", defaulturl);
            }
            if (!TextUtils.isEmpty(defaultoss)) {
                LocalStorage.getInstance().putString("defaultoss", defaultoss);
                try {
                    // Entries are positional, with indexes 0 to 4 going to ossone, osstwo,
                    // ossthree, ossgit and osshaiwai. For example, "a,b,c" stores a, b and c, then
                    // throws on index 3.
                    String[] parts = defaultoss.split(",");
                    LocalStorage.getInstance().putString("ossone", parts[0]);
                    LocalStorage.getInstance().putString("osstwo", parts[1]);
                    LocalStorage.getInstance().putString("ossthree", parts[2]);
                    LocalStorage.getInstance().putString("ossgit", parts[3]);
                    LocalStorage.getInstance().putString("osshaiwai", parts[4]);
                } catch (Exception ignored) {
                    // fewer than five entries: keep the ones already stored
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                Log.d("CheckActivityRequestR", e.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Once five checks have answered, notify the fragment
        if (fragment.requestCount == 5) {
            fragment.handler.sendEmptyMessage(1);
        }
        Log.d("CorvinAPIUrlcount--- ", "" + fragment.requestCount);
    }

    @Override
    public final void onError(Throwable e) {
        MineFragment fragment = (MineFragment) MinePresenter.getViewEta(owner);
        e.getMessage();
        Log.d("CorvinAPIUrlcount----: ", "" + fragment.requestCount);
        // Counts the same way as onNext, but here the count is logged before the increment, while
        // onNext logs it after.
        if (++fragment.requestCount == 5) {
            fragment.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onComplete() {

    }
}
