package app.account;

/**
 * EventBus event: the connected wallet account changed. Subscribers re-read the account.
 */
public class AccountChangeEvent {
}
