/*
 * Singleton that runs wallet-based login. It connects or picks a wallet, asks for a signature,
 * sends the signed data to the login API and, on success, saves the connection data in preferences
 * as one JSON string. Saved data is stamped with the current user id and is dropped on load if a
 * different user is logged in. Each save or clear posts ConnectDataChangedEvent on EventBus. A
 * WalletManager listener registered at construction clears the data when its session is deleted,
 * updates the saved account when it changes, and forwards both events to the public listener
 * field.
 */
package com.selnenor.pulse.third.auth;

import android.app.Activity;
import android.text.TextUtils;

import app.net.callback.SelnenorCallback;
import app.user.UserAuthApi;
import app.user.UserManager;
import app.util2.JsonUtils;
import app.wallet.WalletUtils;

import connect.WalletConnectListener;

import function.BiCallback;
import function.Callback;

import event.ConnectDataChangedEvent;

import org.greenrobot.eventbus.EventBus;

import com.selnenor.android.runtime.app.ActivityTracker;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.android.wallet.connect.WalletConnectManager;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.manager.wallet.WalletManager;
import com.selnenor.pulse.manager.wallet.WalletTracker;
import com.selnenor.pulse.manager.wallet.data.ConnectData;
import com.calnotro.lib.model.user.UserBean;

import prefs.PreferenceStore;

import app.auth.LineAuthOptions;

public class WalletConnectAuthClient {

    /**
     * Holder idiom: the instance is built when InstanceHolder is first loaded, which is the first
     * call here.
     */
    public static WalletConnectAuthClient getInstance() {
        return InstanceHolder.instance;
    }

    // 让外部无法创建
    private WalletConnectAuthClient() {
        // 初始化
        WalletManager.getInstance().setListener(new WalletConnectListener() {
            @Override
            public void onSessionDeleted(String sessionTopic) {
                var connectData = loadConnectData();
                // Only stored data whose session topic equals the deleted one is cleared. Deleting
                // any other session leaves it in place.
                if (connectData != null && TextUtils.equals(connectData.sessionTopic, sessionTopic)) {
                    clearConnectData();
                }
                // The public field is read when the event fires, so a listener set after
                // construction still receives events. It is skipped when null.
                if (listener != null) {
                    listener.onSessionDeleted(sessionTopic);
                }
            }

            @Override
            public void onAccountChanged(String account) {
                logger().debug("onAccountChanged: %s", account);
                var wallet = loadConnectData();
                // The new account is saved only when data is already stored and WalletManager
                // accepts the account. Saving posts the change event.
                if (wallet != null && WalletManager.getInstance().shouldSaveAccount(account)) {
                    logger().debug("onAccountChanged save");
                    wallet.account = account;
                    saveConnectData(wallet);
                }

                if (listener != null) {
                    listener.onAccountChanged(account);
                }
            }
        });
    }

    public void connectWallet(Activity activity, String walletId, SelnenorCallback<ConnectData> callback) {
        WalletManager.getInstance().connect(activity, walletId, new SelnenorCallback<ConnectData>() {
            @Override
            public void onFailure(SelnenorException e) {
                // Failures are rewrapped by createExceptionWithCode with the original code and
                // 2000. Success passes through unchanged and is not saved here.
                callback.onFailure(WalletUtils.createExceptionWithCode(e.errorCode, 2000));
            }

            @Override
            public void onSuccess(ConnectData connectData) {
                callback.onSuccess(connectData);
            }
        });
    }


    public void logout() {
        var data = loadConnectData();
        // With nothing stored this does nothing. Otherwise it disconnects the stored session first
        // and then clears storage, which posts the change event.
        if (data == null) {
            return;
        }
        WalletManager.getInstance().disconnect(data.sessionTopic);
        clearConnectData();
    }

    // -----------------------------
    // 本地存储连接钱包的数据

    /**
     * 获取钱包连接的缓存数据
     */
    public ConnectData loadConnectData() {
        // An empty string under the fixed key means nothing is stored, and loading returns null.
        String json = PreferenceStore.get("selnenor_wallet_info").getString("prefix_wallet_info_", "");
        ConnectData wallet = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, ConnectData.class);
        // Example: data saved with uid 7 and loaded while user 9 is logged in is wiped and gives
        // null. This wipe does not post the change event.
        if (wallet != null && wallet.uid != UserManager.instance.getUserId()) { // 判断用户是否不一样了
            storeConnectData(null, false);
            return null;
        }
        // The restore check starts only when data exists and WalletConnectManager is initialized.
        // It runs against whichever activity ActivityTracker reports as current.
        if (wallet != null && WalletConnectManager.INSTANCE.isInitialized()) {
            // 检查有没有钱包断开链接，同步
            var activity = ActivityTracker.instance().currentActivity();
            awaitSessionRestore(activity);
        }
        return wallet;
    }

    private void awaitSessionRestore(Activity activity) {
        WalletManager.getInstance().waitForRestore(activity, this::onSessionRestored);
    }

    private Void onSessionRestored() {
        // Read from storage directly: loadConnectData would start another restore check.
        var data = PreferenceStore.get("selnenor_wallet_info").getString("prefix_wallet_info_", "");
        // Clears stored data only when something is stored and WalletManager reports no connected
        // wallet. The method returns null because its return type is Void.
        if (!TextUtils.isEmpty(data)) {
            var walletConnected = WalletManager.getInstance().isWalletConnected();
            if (!walletConnected) {
                clearConnectData();
            }
        }
        return null;
    }

    private Logger2 logger() {
        return Logs.getLogger("WCN-WalletConnectAuthClient");
    }

    /**
     * 清空缓存的钱包连接数据
     */
    public void clearConnectData() {
        // Clearing goes through saveConnectData, so it also posts ConnectDataChangedEvent.
        saveConnectData(null);
    }

    public void loginWithSignedData(LineAuthOptions options, ConnectData connectData, BiCallback<Boolean, UserBean> loginCallback, Callback<SelnenorException> errorCallback) {
        // Sends the code, the address from getAddress, the signed message and the source, with the
        // wallet name fixed as Phantom.
        UserAuthApi.INSTANCE.loginWithWallet(options, connectData.code, connectData.getAddress(), connectData.signedMessage, "Phantom", connectData.source, new SelnenorCallback<UserBean>() {
            @Override
            public void onFailure(SelnenorException e) {
                WalletTracker.track("walletConnect_login", false, connectData, e.errorCode);
                if (errorCallback != null) {
                    errorCallback.invoke(e);
                }
            }

            @Override
            public void onSuccess(UserBean bean) {
                // Success is tracked with -1 as the error code. Failure tracking uses the code
                // from the exception.
                WalletTracker.track("walletConnect_login", true, connectData, -1);
                if (loginCallback != null) {
                    // The register flag is true only when decision equals DECISION_REGISTER. The
                    // data is saved after loginCallback returns.
                    loginCallback.invoke(connectData.decision == ConnectData.DECISION_REGISTER, bean);
                }
                // 存储到App
                saveConnectData(connectData);
            }
        });
    }

    // -----------------------------
    // 本地存储连接钱包的数据

    /**
     * 保存连接数据
     */
    public void saveConnectData(ConnectData data) {
        storeConnectData(data, true);
    }

    private void storeConnectData(ConnectData connectData, boolean notify) {
        // The current user id is stamped before serializing so that a later load can reject the
        // data for another user. Null writes an empty string, which loads as null. notify is false
        // only when loadConnectData wipes another user's data.
        if (connectData != null) {
            connectData.uid = UserManager.instance.getUserId();
        }
        PreferenceStore.get("selnenor_wallet_info").putString("prefix_wallet_info_", connectData == null ? "" : JsonUtils.toJson(connectData));
        if (notify) {
            EventBus.getDefault().post(new ConnectDataChangedEvent());
        }
    }


    // -----------------------------
    // 签名

    public void signLoginMessage(Activity activity, String msg, SelnenorCallback<ConnectData> callback) {

        var connectData = loadConnectData();
        // Without stored data the call fails at once, with 3001 as both arguments, and never
        // reaches the wallet.
        if (connectData == null) {
            callback.onFailure(WalletUtils.createExceptionWithCode(3001, 3001));
            return;
        }
        // The message is set on the copy just loaded, and that copy goes to sign. It is not saved
        // back here.
        connectData.msg = msg;
        WalletManager.getInstance().sign(activity, "WEB3_WALLET_LOGIN_SIGNATURE", connectData, new SelnenorCallback<>() {

            @Override
            public void onFailure(SelnenorException e) {
                // Sign failures are rewrapped with 3000 next to the original error code.
                callback.onFailure(WalletUtils.createExceptionWithCode(e.errorCode, 3000));
            }

            @Override
            public void onSuccess(ConnectData connectData) {
                callback.onSuccess(connectData);
            }
        });
    }

    // 钱包登录
    public void loginWithWallet(Activity activity, LineAuthOptions options, BiCallback<Boolean, UserBean> loginCallback, Callback<SelnenorException> errorCallback) {
        // Picks a wallet and receives signed connection data in one callback, then logs in with
        // it.
        WalletManager.getInstance().pickWallet(activity, "WEB3_WALLET_LOGIN_SIGNATURE", "", new SelnenorCallback<>() {
            @Override
            public void onFailure(SelnenorException e) {
                if (errorCallback != null) {
                    errorCallback.invoke(e);
                }
            }

            @Override
            public void onSuccess(ConnectData data) {
                // Unlike loginWithSignedData, the wallet name comes from
                // WalletUtils.getWalletDisplayName for the picked wallet instead of being fixed.
                UserAuthApi.INSTANCE.loginWithWallet(options, data.code, data.getAddress(), data.signedMessage, WalletUtils.getWalletDisplayName(data.wallet), data.source, new SelnenorCallback<UserBean>() {
                    @Override
                    public void onFailure(SelnenorException e) {
                        WalletTracker.track("walletConnect_login", false, data, e.errorCode);
                        if (errorCallback != null) {
                            errorCallback.invoke(e);
                        }
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        WalletTracker.track("walletConnect_login", true, data, -1);
                        if (loginCallback != null) {
                            // The register flag comes from decision. The picked data is saved only
                            // after a successful login, once loginCallback has run.
                            loginCallback.invoke(data.decision == ConnectData.DECISION_REGISTER, bean);
                        }
                        // 存储到App
                        saveConnectData(data);
                    }
                });

            }
        });
    }

    public void fetchWalletData(Activity activity, SelnenorCallback<ConnectData> callback) {
        // Passes restore results through unchanged. Unlike connectWallet, errors are not
        // rewrapped, a null callback drops the result, and nothing is saved here.
        WalletManager.getInstance().restore(activity, new SelnenorCallback<>() {
            @Override
            public void onFailure(SelnenorException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onSuccess(ConnectData o) {
                if (callback != null) {
                    callback.onSuccess(o);
                }
            }
        });
    }

    public void loginWithAddress(Activity activity, final String walletAddress, Callback<ConnectData> successCallback, Callback<SelnenorException> errorCallback) {
        ConnectData data = new ConnectData();
        // setAddress makes getAddress return this address instead of extracting one from account,
        // which is still empty.
        data.setAddress(walletAddress);
        data.source = "Phantom";
        WalletManager.getInstance().connectWithData(activity, "WEB3_WALLET_LOGIN_SIGNATURE", true, data, new SelnenorCallback<>() {
            @Override
            public void onFailure(SelnenorException e) {
                if (errorCallback != null) {
                    errorCallback.invoke(e);
                }
            }

            @Override
            public void onSuccess(ConnectData connectData) {
                // The connected data goes to successCallback without being saved. Storing it is
                // left to the caller.
                successCallback.invoke(connectData);
            }
        });
    }

    /**
     * Loaded on the first getInstance call, which builds the client and registers its
     * WalletManager listener.
     */
    private abstract static class InstanceHolder {

        static final WalletConnectAuthClient instance = new WalletConnectAuthClient();

    }

    /**
     * Optional receiver for the forwarded session-deleted and account-changed events. It is
     * ignored while null.
     */
    public WalletConnectListener listener;

}
