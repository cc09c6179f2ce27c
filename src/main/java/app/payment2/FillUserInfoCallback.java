package app.payment2;

/**
 * The page host that the fill-user-info bridge (JsBridge) reports to: FillUserInfoActivity.
 */
public interface FillUserInfoCallback {
}
