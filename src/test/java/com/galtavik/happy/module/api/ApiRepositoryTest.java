/*
 * Calls the Retrofit services from a plain JUnit test, with no Robolectric runner, against a local
 * API server. The url helper asks the control center for its API list on every call and picks an
 * address by name, so each request goes where the server says. The sign-in test then reuses the
 * returned user info to read main info. It also changes the account on the server to see the
 * balance come back.
 */
package com.galtavik.happy.module.api;

import static org.junit.Assert.assertEquals;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.HttpException;
import standin.api.ApiServer;

/**
 * The API clients (Retrofit on OkHttp with the proto converter) against the API stand-in: the
 * control center is found through the happy.control.url setting, and the API calls go to the
 * addresses it lists.
 */
public class ApiRepositoryTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    private static String url(String name) {
        // Fetches the list afresh on each call. Status 1 is the answer expected, and only the
        // first group's APIs are searched, so a name in a later group fails as missing.
        ControlCenter.GetApisResponse response = CCRepository.getCCApi()
                .getAPIs(new ControlCenter.GetApisRequest()).blockingFirst();
        assertEquals(1, response.status);
        try {
            // apiGroupListBytes holds a nested message parsed here; a parse error becomes an
            // AssertionError carrying its cause.
            for (ControlCenter.Api api : ControlCenter.ApiGroupList.parseFrom(response.apiGroupListBytes).groups[0].apis) {
                if (api.name.equals(name)) {
                    return api.url;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no api " + name);
    }

    @Test
    public void signsInAndReadsTheAccountThroughTheListedAddresses() {
        assertEquals(server.url("login"), url("login"));
        VCProto.LoginRequest login = new VCProto.LoginRequest();
        login.openId = "device-1";
        VCProto.LoginResponse signedIn = ApiRepository.getApi().requestLogin(url("login"), login).blockingFirst();
        assertEquals(1, signedIn.status);
        // Sets the balance straight on the server's account for this jid, so main info can be
        // checked against a known 70.
        server.state.account(signedIn.userInfo.jid).gems = 70;

        VCProto.MainInfoRequest request = new VCProto.MainInfoRequest();
        request.userInfo = signedIn.userInfo;
        VCProto.MainInfoResponse info = ApiRepository.getApi().requestMainInfo(url("main_info"), request).blockingFirst();
        assertEquals(1, info.status);
        assertEquals(70, info.accountInfo.userAccount.gemsBalance);

        // Changing only the token in the same request makes the server answer status -1 instead of
        // 1.
        request.userInfo.vcToken = "stale";
        assertEquals(-1, ApiRepository.getApi().requestMainInfo(url("main_info"), request).blockingFirst().status);
    }

    @Test
    public void anAddressWithNoApiFailsTheCall() {
        try {
            // A path the server does not serve gives HTTP 404, which blockingFirst throws as
            // HttpException.
            ApiRepository.getApi().requestMainInfo(server.url("no_such_api"), new VCProto.MainInfoRequest()).blockingFirst();
            throw new AssertionError("no error");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
