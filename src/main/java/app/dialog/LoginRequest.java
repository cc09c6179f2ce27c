/*
 * Mutable holder for the parameters of a login request. The no-argument constructor leaves
 * loginType at 4, and account, password and token null. The four-argument constructor sets all but
 * extra.
 */
package app.dialog;

public final class LoginRequest {
    public int loginType = 4;
    public String account;
    public String password;

    /**
     * Starts non-null, and neither constructor changes it.
     */
    public String extra = "";
    public String token;




    public LoginRequest() {
    }


    public LoginRequest(int loginType,String account,String password,String token) {
        this.account = account;
        this.password = password;

        this.loginType = loginType;

        this.token = token;
    }
}
