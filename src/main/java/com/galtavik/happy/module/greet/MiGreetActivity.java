/*
 * Shows a three-column grid of greeting targets built from the "greet_list" response passed in the
 * launching intent. The confirm button hands off to GreetLanguageClickListener and the cancel
 * button to SayHiClickListener. init fills the grid through toGreetItems, while setLoading and
 * refreshGreetings are called from outside to toggle the loading indicator and redraw the items
 * already set.
 */
package com.galtavik.happy.module.greet;

import app.databinding.AbstractListDialogBinding;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.LanguageChoiceDialog;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;

import app.analytics.AnalyticsEvents;
import chat.user.ChatUserState;
import chat.user.UserEntry;
import chat.user.VCardMapper;
import app.greet.GreetAnchorInfoBinder;
import app.greet.GreetLanguageClickListener;
import app.greet.SayHiClickListener;
import app.model.AnchorStatus;

import adapter.MatchAdapter;

public class MiGreetActivity extends MiVideoChatActivity<AbstractListDialogBinding> implements
        LanguageChoiceDialog.LanguageChoiceListener {
    
    /**
     * Starts at DEFAULT_GREET_TYPE, 0; nothing in this class changes it.
     */
    public int position = DEFAULT_GREET_TYPE;

    public static final int DEFAULT_GREET_TYPE = 0;
    
    public MatchAdapter adapter;

    /**
     * Turns each msgToAnchor entry into a UserEntry that wraps an online ChatUserState with that
     * entry's charms, message id and content, in response order. A null response or a null array
     * gives an empty list rather than null, so setItems always receives a list.
     */
    public static ArrayList toGreetItems(VCProto.UserAutoGreetResponse response) {
        ArrayList list = new ArrayList();
        if (response != null && response.msgToAnchor != null) {
            for (int i = 0; i < response.msgToAnchor.length; i++) {
                ChatUserState userState = new ChatUserState(AnchorStatus.online, VCardMapper.fromVCard(response.msgToAnchor[i].vcard, response.msgToAnchor[i].jid), response.msgToAnchor[i].jid);
                userState.charms = response.msgToAnchor[i].charms;
                UserEntry userEntry = new UserEntry(
                        userState,
                        response.msgToAnchor[i].msgId,
                        response.msgToAnchor[i].msgContent
                );
                list.add(userEntry);
            }
        }
        return list;
    }
    
    @Override
    public final void init() {
        // The adapter, layout manager and spacing decoration are set up only once, so a second
        // init replaces the items and listeners but does not add the decoration twice.
        if (adapter == null) {
            adapter = new MatchAdapter();
            adapter.register(UserEntry.class, new GreetAnchorInfoBinder());
            binding.mList.setLayoutManager(new GridLayoutManager(this, 3));
            // 4 dp is converted to pixels once and used for both spacings of the 3-column
            // decoration.
            int dp4 = DeviceUtils.dpToPx(MiApp.instance, 4);
            binding.mList.addItemDecoration(new GridSpacingDecoration(3, dp4, dp4, true));
            binding.mList.setAdapter(adapter);
        }
        // A missing extra gives null, which toGreetItems turns into an empty grid.
        VCProto.UserAutoGreetResponse resp = getIntent().getParcelableExtra("greet_list");
        adapter.setItems(toGreetItems(resp));
        
        binding.mConfirmButton.setOnClickListener(new GreetLanguageClickListener(this));
        binding.mCancelButton.setOnClickListener(new SayHiClickListener(this));
        // The show event is tracked on every init call, including repeated ones.
        AnalyticsEvents.trackSimpleEvent("event_user_say_hi_show");
    }
    
    /** Loading shows while a language's greetings are asked for. */
    public final void setLoading(boolean loading) {
        if (loading) showLoading(false);
        else dismissLoading();
    }

    /** Without a request for the new language, the list shown stays: loading ends. */
    public final void refreshGreetings() {
        adapter.notifyDataSetChanged();
        setLoading(false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_greet;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
}
