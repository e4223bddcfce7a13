// Stand-in for the LINE SDK (not served): the parameters of a LINE login.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A plain class in this stub, unlike the LINE SDK's LineAuthenticationParams, which is Parcelable.
 */
public class LineAuthenticationParams {
    public enum BotPrompt { normal, aggressive }

    private final List<Scope> scopes;
    private final String nonce;
    private final BotPrompt botPrompt;
    private final Locale uiLocale;

    private LineAuthenticationParams(Builder b) {
        scopes = b.scopes;
        nonce = b.nonce;
        botPrompt = b.botPrompt;
        uiLocale = b.uiLocale;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public String getNonce() {
        return nonce;
    }

    public BotPrompt getBotPrompt() {
        return botPrompt;
    }

    public Locale getUILocale() {
        return uiLocale;
    }

    public static final class Builder {
        private List<Scope> scopes = new ArrayList<>();
        private String nonce;
        private BotPrompt botPrompt;
        private Locale uiLocale;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder nonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder botPrompt(BotPrompt botPrompt) {
            this.botPrompt = botPrompt;
            return this;
        }

        public Builder uiLocale(Locale uiLocale) {
            this.uiLocale = uiLocale;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
