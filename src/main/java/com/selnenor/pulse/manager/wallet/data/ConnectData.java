/*
 * Holds the data one wallet connection carries through the connect, sign and login steps, and the
 * auth client stores it in preferences as JSON. Fields are public and are set directly by callers.
 * Address and wallet name have getters that fall back to derived values when their own fields are
 * empty.
 */
package com.selnenor.pulse.manager.wallet.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.selnenor.android.wallet.connect.WalletManager;
import com.valtatix.android.internal.common.modal.data.model.Wallet;

// 连接钱包的所需要的信息
@Keep
public class ConnectData {

    /**
     * Marks a login that created a new account; the auth client passes decision == 1 to its login
     * callback as the register flag.
     */
    public static final int DECISION_REGISTER = 1;

    /**
     * Id of the user who was logged in when this was stored. It is overwritten on every save and
     * checked on load, so another user's data is thrown away.
     */
    public int uid;

    public String msg = "";
    public String code = "";

    // 签名信息
    public String signedMessage = "";
    // 平台代码
    public String source = "";
    // 钱包信息
    public String account = "";
    public String sessionTopic = "";
    // walletConnect fetch 的钱包信息
    public Wallet wallet;
    // 判断是否登录成功或者注册
    public int decision;
    private String address = "";
    private String walletName = "";

    public String getAddress() {
        // An address set explicitly wins. Otherwise the address is extracted from account, and an
        // empty account gives an empty result without calling the extractor.
        if (TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(account)) {
                return "";
            }
            return WalletManager.INSTANCE.extractAddress(account);
        }
        return address;
    }

    public String getWalletName() {
        if (TextUtils.isEmpty(walletName)) {
            // Any exception thrown while reading the wallet's name is swallowed, and the getter
            // returns an empty string.
            try {
                if (wallet != null && !TextUtils.isEmpty(wallet.getName())) {
                    return wallet.getName();
                }
            } catch (Exception ignore) {
            }
            return "";
        }
        return walletName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
