/*
 * Holds the domain and mutable static base URLs for the API, websocket and web site, and builds
 * URLs from them. switchEnvironment first applies the environment's keys through AppEnvKeys and
 * then overwrites all three base URLs. From then on, the environment checks and every URL builder
 * follow the last switch. Each check identifies the environment by an exact string comparison with
 * apiBaseUrl, and for release versus pre-release also with webBaseUrl.
 */
package app.config;

import android.text.TextUtils;

import app.util4.LocaleUtil;

public abstract class ApiConfig {

    /**
     * Read by isMirrorSite and replaceStaticHost; switchEnvironment never changes it.
     */
    public static String domain = "exchange.example";

    /**
     * These defaults match the default branch of switchEnvironment, so before any switch the
     * configuration counts as production.
     */
    public static String apiBaseUrl = "https://api10.community.example/";
    public static String wsBaseUrl = "wss://ws10.exchange.example/";
    public static String webBaseUrl = "https://community.example/";

    /**
     * Example: path "coin" gives webBaseUrl + "assets/coin.png", which is then passed through
     * replaceStaticHost.
     */
    public static String getAssetUrl(String path) {
        return replaceStaticHost(getWebBaseUrl() + "assets/" + path + ".png");
    }

    public static String getWebBaseUrl() {
        return webBaseUrl;
    }

    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    /**
     * A null or empty path gives "", and one leading slash is dropped so the join never doubles
     * it: "/a/b" gives webBaseUrl + "a/b".
     */
    public static String getWebUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return getWebBaseUrl() + path;
    }

    public static String getApiUrl(String path) {
        return buildApiUrl(path, true);
    }

    /**
     * Drops one leading slash and then a leading "api/", so "/api/user", "api/user" and "user" all
     * give apiBaseUrl + "user". A null path throws here, unlike getWebUrl.
     */
    public static String buildApiUrl(String path, boolean standard) {
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.startsWith("api/")) {
            path = path.replaceFirst("api/", "");
        }
        return getApiBaseUrl() + path;
    }

    /**
     * Adds a language segment: "en" adds nothing, "zh" adds "cn/", and any other code adds itself
     * plus "/". Example: language "fr" with path "/pass" gives webBaseUrl + "fr/pass".
     */
    public static String getLocalizedWebUrl(String path) {
        String baseUrl = getWebBaseUrl();
        String language = LocaleUtil.getAppLanguage();
        if ("en".equals(language)) {
            baseUrl += "";
        } else if ("zh".equals(language)) {
            baseUrl += "cn/";
        } else {
            baseUrl += language + "/";
        }
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            path = path.substring(1);
        }
        return baseUrl + path;
    }

    /**
     * Exact string matches, so a URL that differs only by a trailing slash matches no environment.
     */
    public static boolean isDevEnv() {
        return "https://dev-api10.community.example/".equals(apiBaseUrl) || "https://api10-dev2.devhost.example/".equals(apiBaseUrl);
    }

    public static boolean isProdEnv() {
        return "https://api10.community.example/".equals(apiBaseUrl);
    }

    public static boolean isFatEnv() {
        return "https://api10-fat.community.example/".equals(apiBaseUrl);
    }

    public static boolean isFat2Env() {
        return "https://api10-fat2.community.example/".equals(apiBaseUrl);
    }

    /** Production: the production API with the main web site. */
    public static boolean isRelease() {
        return isProdEnv() && "https://community.example/".equals(webBaseUrl);
    }

    /** Pre-release (env 6, ea): the production API with the ea web site. */
    public static boolean isPreRelease() {
        return isProdEnv() && "https://ea.community.example/".equals(webBaseUrl);
    }

    /** A mirror site: the configured domain is not the main exchange domain. */
    public static boolean isMirrorSite() {
        return !"exchange.example".equals(domain);
    }

    /**
     * Same condition as isProdEnv.
     */
    public static boolean isProdApiUrl() {
        return "https://api10.community.example/".equals(apiBaseUrl);
    }

    // Replaces the host after "static." with the root of the configured domain
    public static String replaceStaticHost(String text) {
        try {
            if (text.contains(domain)) {
                return text;
            }
            String domainHead = domain.substring(0, domain.lastIndexOf(".") - 1);
            int index = domainHead.lastIndexOf(".");
            if (index >= 0) {
                index += 1;
            }
            if (index < 0) {
                index = 0;
            }
            String rootDomain = domain.substring(index);
            int indexStart = text.indexOf("static.");
            indexStart += "static.".length();
            int indexEnd = text.indexOf("/s/");
            return text.substring(0, indexStart) + rootDomain + text.substring(indexEnd);
        } catch (Exception ignored) {
            return text;
        }
    }

    /**
     * Keys are applied first for every value, including unknown ones. Known codes are 1, 2, 6, 7,
     * 8, 9 and 11; any other code falls to the production URLs. Code 6 keeps the production API
     * with a different web site, which makes isPreRelease true.
     */
    public static void switchEnvironment(int env) {
        AppEnvKeys.applyEnvironmentKeys(env);
        switch (env) {
            case 1:
                ApiConfig.apiBaseUrl = "https://dev-api10.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-dev.devhost.example/";
                ApiConfig.webBaseUrl = "https://dev.community.example/";
                break;
            case 2:
                ApiConfig.apiBaseUrl = "https://api10-testnet.exchange.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-testnet.exchange.example";
                ApiConfig.webBaseUrl = "https://testnet.exchange.example/";
                break;
            case 6:
                ApiConfig.apiBaseUrl = "https://api10.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-ea.exchange.example/";
                ApiConfig.webBaseUrl = "https://ea.community.example/";
                break;
            case 7:
                ApiConfig.apiBaseUrl = "https://api10-fat.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-fat.exchange.example/";
                ApiConfig.webBaseUrl = "https://fat.community.example/";
                break;
            case 8:
                ApiConfig.apiBaseUrl = "https://api10-fat2.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-fat2.exchange.example/";
                ApiConfig.webBaseUrl = "https://fat2.community.example/";
                break;
            case 9:
                ApiConfig.apiBaseUrl = "https://api10-fat3.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-fat3.exchange.example/";
                ApiConfig.webBaseUrl = "https://fat3.community.example/";
                break;
            case 11:
                ApiConfig.apiBaseUrl = "https://api10-dev2.devhost.example/";
                ApiConfig.wsBaseUrl = "wss://ws10-dev2.devhost.example/";
                ApiConfig.webBaseUrl = "https://dev2.devhost.example/";
                break;
            default:
                ApiConfig.apiBaseUrl = "https://api10.community.example/";
                ApiConfig.wsBaseUrl = "wss://ws10.exchange.example/";
                ApiConfig.webBaseUrl = "https://community.example/";
        }
    }
}
