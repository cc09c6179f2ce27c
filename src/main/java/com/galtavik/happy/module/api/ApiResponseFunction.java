/*
 * Function selected by a type code. Code 0 parses a hot anchor list response. Code 1 turns an
 * AnchorInfo array into an Observable of single items. Code 2 stores settings carried by a login
 * response and passes it on. Code 3 requests online status for a list of ids. Any other code
 * fetches users one by one from an id array.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import account.delete.AccountDeletionHelper;

import app.hometab.HomeTabManager;

import java.util.List;

import app.prefs.ConfigPreferences;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
public final class ApiResponseFunction implements Function {
    public final int type;

    public ApiResponseFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return ApiHelper.parseAnchorListHot((VCProto.AnchorListHotResponse) value);
            case 1:
                // fromArray emits each AnchorInfo as its own item, in array order.
                return Observable.fromArray((VCProto.AnchorInfo[]) value);
            case 2:
                VCProto.LoginResponse loginResponse = (VCProto.LoginResponse) value;
                // A null login response stores nothing and is returned as null.
                if (loginResponse != null) {
                    // The match and discover flags are written only when tab info is present;
                    // otherwise the previously stored values stay.
                    if (loginResponse.veegoTabInfo != null) {
                        ConfigPreferences.getInstance().putBoolean("enable_match", loginResponse.veegoTabInfo.enableMatch);
                        ConfigPreferences.getInstance().putBoolean("enable_discover", loginResponse.veegoTabInfo.enableDiscover);
                    }
                    // The sight flag, the tab config from language info and the user status are
                    // applied on every non-null response.
                    ConfigPreferences.getInstance().putBoolean("is_sight", loginResponse.sight);
                    HomeTabManager.saveTabConfig(loginResponse.languageInfo);
                    AccountDeletionHelper.applyUserStatus(loginResponse.userStatus);
                }
                return loginResponse;
            case 3:
                List list = (List) value;
                // Copies the list into a String array of the list's size. A non-String element
                // makes toArray throw ArrayStoreException.
                return ApiProvider.requestMultiOnlineStatus(null, (String[]) list.toArray(new String[list.size()]));
            default:
                return ApiHelper.fetchUserOneByOne((String[]) value);
        }
    }
}
