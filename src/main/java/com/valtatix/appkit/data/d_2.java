package com.valtatix.appkit.data;

import com.valtatix.appkit.data.model.IdentityDTO;
import app.wallet6.Identity;

public abstract class d_2 {

    public static final Identity a(IdentityDTO receiver) {
        return b(receiver);
    }

    public static final Identity b(IdentityDTO rpc) {
        // getName() and getAvatar() are passed by position, so swapping them changes the Identity.
        return new Identity(rpc.getName(), rpc.getAvatar());
    }
}
