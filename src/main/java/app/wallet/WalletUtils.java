/*
 * Static helpers for the wallet flow: they pack a connection into ConnectData, map error codes to
 * exceptions with localized messages, and trim wallet names for display. JsWalletBridge uses
 * getWalletDisplayName when building its replies.
 */
package app.wallet;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppContext;

import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.manager.wallet.data.ConnectData;
import com.valtatix.android.internal.common.modal.data.model.Wallet;

import app.errors.ErrorCodes;

public abstract class WalletUtils {

    /**
     * The source is always the fixed label, and the address is stored in the account field.
     */
    public static ConnectData buildConnectData(Wallet wallet, String sessionTopic, String address) {
        ConnectData data = new ConnectData();
        data.source = "WalletConnect";
        data.wallet = wallet;
        data.sessionTopic = sessionTopic;
        data.account = address;
        return data;
    }

    public static SelnenorException createException(int errorCode) {
        return SelnenorException.create(errorCode, getErrorMessage(errorCode));
    }

    /**
     * The groups are checked in the order C, B, A, and the first match wins; if none matches,
     * defaultCode passes through unchanged. The message is always built from the original code, so
     * a group-B code gives exception code 1000 with that code's own message.
     */
    public static SelnenorException createExceptionWithCode(int code, int defaultCode) {
        if (ErrorCodes.isGroupC(code)) {
            defaultCode = 4000;
        } else if (ErrorCodes.isGroupB(code)) {
            defaultCode = 1000;
        } else if (ErrorCodes.isGroupA(code)) {
            defaultCode = 3001;
        }
        return SelnenorException.create(defaultCode, getErrorMessage(code));
    }

    /**
     * "Foo Wallet" becomes "Foo" and a null wallet gives ""; a name without the suffix is returned
     * unchanged, and a null name stays null.
     */
    public static String getWalletDisplayName(Wallet wallet) {
        if (wallet == null) {
            return "";
        }
        String name = wallet.getName();
        if (!TextUtils.isEmpty(name) && name.endsWith(" Wallet")) {
            return name.substring(0, name.length() - " Wallet".length()).trim();
        } else {
            return name;
        }
    }

    /**
     * Code 17 gets its own string; every other code gets the retry text followed by the number,
     * for example "<text>: 42".
     */
    public static String getErrorMessage(int code) {
        if (code == 17) {
            return AppContext.getAppContext().getString(R.string.orderCanceled);
        }
        Context context = AppContext.getAppContext();
        return String.format("%s: %s", context.getString(R.string.oneclicksell_errorAgain), code);
    }
}
