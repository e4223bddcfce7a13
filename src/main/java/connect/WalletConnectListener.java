package connect;

/** Session events of the wallet-connect client. */
public interface WalletConnectListener {
    void onSessionDeleted(String sessionTopic);

    void onAccountChanged(String account);
}
