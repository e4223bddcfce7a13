package avatar;

/**
 * Hears the refreshed avatar URL that replaces an expired one.
 */
public interface AvatarCallback {
    void invoke(String url);
}
