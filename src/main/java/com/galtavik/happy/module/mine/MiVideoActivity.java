/*
 * Hosts a single anchor video: start packs the video and its context strings into the launch
 * intent, and init reads them back to show an AnchorVideoFragment behind a close button that
 * finishes the activity.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.AnchorVideoFragment;

public class MiVideoActivity extends MiBaseFragmentActivity {

    public static void start(Context context, AnchorVideoInfo videoInfo,
                             String contact, String source, String root) {
        // A null video starts nothing, so launches made through here always carry the videoInfo
        // extra.
        if (videoInfo == null) {
            return;
        }
        Intent starter = new Intent(context, MiVideoActivity.class);
        starter.putExtra("videoInfo", videoInfo);
        starter.putExtra("EXTRA_CONTACT", contact);
        starter.putExtra("source", source);
        starter.putExtra("root", root);
        context.startActivity(starter);
    }

    /**
     * A user info change keeps the video fragment shown (it follows account changes itself, through
     * its VideoPresent), so its playback and unlocked video stay; init runs again only without one.
     */
    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        if (currentFragment == null) {
            init();
        }
    }

    @Override
    public final void init() {
        binding.closeView.setVisibility(View.VISIBLE);
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the same extra keys that start writes.
        showFragment(AnchorVideoFragment.newInstance(getIntent().getParcelableExtra("videoInfo"),
                getIntent().getStringExtra("EXTRA_CONTACT"), getIntent().getStringExtra("source")));
    }
}
