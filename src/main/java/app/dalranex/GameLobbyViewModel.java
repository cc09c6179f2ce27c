/*
 * Keeps the lobby's title, account, URL and token as LiveData held by a ViewModel, so they survive
 * configuration changes and observers react when any of them is set.
 */
package app.dalranex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GameLobbyViewModel extends ViewModel {
    public final MutableLiveData<String> titleData;
    public final MutableLiveData<AccountInfo> accountData;
    public final MutableLiveData<String> urlData;
    public final MutableLiveData<String> tokenData;

    public GameLobbyViewModel() {
        super();
        this.titleData = new MutableLiveData<>();
        this.accountData = new MutableLiveData<>();
        this.urlData = new MutableLiveData<>();
        this.tokenData = new MutableLiveData<>();

        // Seeding values means early readers and observers get an empty account and empty strings
        // rather than null until real data is posted.
        this.accountData.setValue(new AccountInfo());
        this.titleData.setValue("");
        this.urlData.setValue("");
        this.tokenData.setValue("");
    }
}
