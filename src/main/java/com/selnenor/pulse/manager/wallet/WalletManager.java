package com.selnenor.pulse.manager.wallet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selnenor.android.wallet.connect.WalletConnectManager;
import com.selnenor.android.wallet.connect.helper.WalletConnectInitHelper;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.manager.wallet.data.ConnectData;
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel;

import java.util.concurrent.Callable;

import app.config.ApiConfig;
import app.connect.InitData;
import app.net.callback.SelnenorCallback;
import app.wallet.WalletUtils;
import connect.WalletConnectListener;
import kotlin.Unit;

/**
 * Wallet-connect login: connects an outside wallet through WalletConnectManager, fetches the
 * server challenge of a scene and has the wallet sign it. Results come back as ConnectData.
 */
public class WalletManager {

    private static final WalletManager INSTANCE = new WalletManager();

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The data of the last connected session, handed back by restore while that session lives.
    private ConnectData current;

    private WalletManager() {
    }

    /**
     * Session deletions and account changes reach the listener; a deleted session is forgotten
     * first.
     */
    public void setListener(WalletConnectListener listener) {
        WalletConnectManager.INSTANCE.setCallbacks(account -> {
            listener.onAccountChanged(account);
            return Unit.INSTANCE;
        }, topic -> {
            if (current != null && TextUtils.equals(current.sessionTopic, topic)) {
                current = null;
            }
            listener.onSessionDeleted(topic);
            return Unit.INSTANCE;
        });
    }

    /**
     * Only a full account id ("namespace:chain:address") can be stored, since the address is read
     * from its third part.
     */
    public boolean shouldSaveAccount(String account) {
        return account != null && account.split(":").length >= 3;
    }

    public boolean isWalletConnected() {
        return WalletConnectManager.INSTANCE.isSessionActive()
                && current != null && WalletConnectManager.INSTANCE.isActiveSession(current.sessionTopic);
    }

    /**
     * Opens the wallet picker (or the wallet named by walletId) and proposes a session. Error codes
     * of the connect flow become exceptions with their message.
     */
    public void connect(Activity activity, String walletId, SelnenorCallback<ConnectData> callback) {
        // The kit is started once, when a wallet is first needed (isInitStarted is true once a
        // start was made); a failed start is then reported by the connect below with its code.
        if (!WalletConnectInitHelper.INSTANCE.isInitStarted()) {
            InitData app = new InitData(activity.getString(R.string.app_name), "", "", ApiConfig.webBaseUrl, "pulse-app://");
            WalletConnectManager.INSTANCE.initialize(activity.getApplication(), app, () -> {
                connect(activity, walletId, callback);
                return Unit.INSTANCE;
            }, code -> {
                callback.onFailure(WalletUtils.createException(code));
                return Unit.INSTANCE;
            });
            return;
        }
        WalletConnectManager.INSTANCE.connectWithWalletPicker(activity, walletId, null, (wallet, topic, account) -> {
            current = WalletUtils.buildConnectData(wallet, topic, account);
            callback.onSuccess(current);
            return Unit.INSTANCE;
        }, code -> {
            callback.onFailure(WalletUtils.createException(code));
            return Unit.INSTANCE;
        });
    }

    public void disconnect(String sessionTopic) {
        if (current != null && TextUtils.equals(current.sessionTopic, sessionTopic)) {
            current = null;
        }
        WalletConnectManager.INSTANCE.disconnectSession(sessionTopic);
    }

    /**
     * Runs onRestored on the main thread once the kit is up; with no kit there is no session to
     * restore and it is not called.
     */
    public void waitForRestore(Activity activity, Callable<Void> onRestored) {
        if (!WalletConnectManager.INSTANCE.isInitialized()) {
            return;
        }
        mainHandler.post(() -> {
            try {
                onRestored.call();
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * Hands back the live session's data, or connects a wallet when there is none.
     */
    public void restore(Activity activity, SelnenorCallback<ConnectData> callback) {
        waitForRestore(activity, () -> {
            if (isWalletConnected()) {
                callback.onSuccess(current);
            } else {
                connect(activity, null, callback);
            }
            return null;
        });
        if (!WalletConnectManager.INSTANCE.isInitialized()) {
            connect(activity, null, callback);
        }
    }

    /** Connects a wallet, then has it sign the challenge of scene. */
    public void pickWallet(Activity activity, String scene, String walletName, SelnenorCallback<ConnectData> callback) {
        connect(activity, TextUtils.isEmpty(walletName) ? null : walletName, new SelnenorCallback<ConnectData>() {
            @Override
            public void onSuccess(ConnectData data) {
                connectWithData(activity, scene, false, data, callback);
            }

            @Override
            public void onFailure(SelnenorException e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Puts the challenge of scene (message and code) on data. With challengeOnly the caller signs
     * it itself (as the Phantom login does); otherwise the connected wallet signs it.
     */
    public void connectWithData(Activity activity, String scene, boolean challengeOnly, ConnectData data,
                                SelnenorCallback<ConnectData> callback) {
        PulseWalletModel.INSTANCE.requestChallenge(scene, bean -> {
            data.msg = bean.getChallenge();
            data.code = bean.getCode();
            if (challengeOnly) {
                callback.onSuccess(data);
            } else {
                signMessage(activity, data, callback);
            }
            return Unit.INSTANCE;
        }, e -> {
            callback.onFailure(e);
            return Unit.INSTANCE;
        });
    }

    /**
     * Has the session's wallet sign data.msg; a data without a message first gets the challenge of
     * scene.
     */
    public void sign(Activity activity, String scene, ConnectData data, SelnenorCallback<ConnectData> callback) {
        if (TextUtils.isEmpty(data.msg)) {
            connectWithData(activity, scene, false, data, callback);
        } else {
            signMessage(activity, data, callback);
        }
    }

    private void signMessage(Activity activity, ConnectData data, SelnenorCallback<ConnectData> callback) {
        if (data.wallet == null || TextUtils.isEmpty(data.sessionTopic) || !shouldSaveAccount(data.account)) {
            // Without a session there is no wallet to ask.
            callback.onFailure(WalletUtils.createException(3001));
            return;
        }
        WalletConnectManager.INSTANCE.personalSign(activity, data.msg, data.sessionTopic, data.wallet, data.account,
                (address, signature) -> {
                    data.signedMessage = signature;
                    callback.onSuccess(data);
                    return Unit.INSTANCE;
                }, code -> {
                    callback.onFailure(WalletUtils.createException(code));
                    return Unit.INSTANCE;
                });
    }
}
