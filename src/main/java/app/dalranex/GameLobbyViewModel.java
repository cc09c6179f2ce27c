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

        this.accountData.m(new AccountInfo());
        this.titleData.m("");
        this.urlData.m("");
        this.tokenData.m("");
    }
}
