/*
 * init builds the page list from the intent: the video page first when anchorVideoInfo is present,
 * then one ImageFragment per album URL. It finishes at once if the list is empty; otherwise it
 * serves the list through a state pager adapter opened at the clamped index.
 */
package com.galtavik.happy.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.live.fragment.AnchorVideoFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.ImageFragment;
import app.databinding.StateAnimatorPagerBinding;
import co.weldania.core.types.AnchorVideoInfo;

/**
 * An anchor's video and photos, one page each (the video first, as on the profile's banner),
 * opened at the page the user tapped.
 */
public class MiVideoPhotoActivity extends MiVideoChatActivity<StateAnimatorPagerBinding> {
    public String targetJid;
    public AnchorVideoInfo videoInfo;
    /**
     * Filled once in init; the adapter hands out these same instances by position.
     */
    public final List<Fragment> pages = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        targetJid = intent.getStringExtra("targetJid");
        videoInfo = intent.getParcelableExtra("anchorVideoInfo");
        if (videoInfo != null) {
            pages.add(AnchorVideoFragment.newInstance(videoInfo, targetJid, "video_photo"));
        }
        ArrayList<String> album = intent.getStringArrayListExtra("album");
        if (album != null) {
            for (String url : album) {
                ImageFragment page = new ImageFragment();
                Bundle args = new Bundle();
                args.putString("imageUrl", url);
                page.setArguments(args);
                pages.add(page);
            }
        }
        // An empty list would leave nothing to show and make the clamp below end at -1.
        if (pages.isEmpty()) {
            finish();
            return;
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // The index counts the video page too: with a video and two photos, 5 opens page 2 and -1
        // opens page 0.
        binding.viewPager.setCurrentItem(Math.max(0, Math.min(intent.getIntExtra("index", 0), pages.size() - 1)));
        binding.stateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
