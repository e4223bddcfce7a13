package com.valtatix.appkit.data;

import com.valtatix.appkit.client.Modal;
import com.valtatix.appkit.data.json_rpc.balance.BalanceRpcResponse;
import app.wallet6.Balance;

public abstract class b_2 {

    public static final Balance a(BalanceRpcResponse receiver, Modal.Model.Token token) throws Throwable {
        return b(receiver, token);
    }

    /**
     * A non-null result wins even when an error is also set. Otherwise the error's message is thrown, or a fixed
     * message when both are null.
     */
    public static final Balance b(BalanceRpcResponse receiver, Modal.Model.Token token) throws Throwable {
        if (receiver.getResult() != null) {
            return new Balance(token, receiver.getResult());
        }
        if (receiver.getError() != null) {
            throw new Throwable(receiver.getError().getMessage());
        }
        throw new Throwable("Invalid balance response");
    }
}
