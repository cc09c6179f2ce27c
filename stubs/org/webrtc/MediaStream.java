package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WebRTC's media stream: a labelled set of tracks. */
public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(VideoTrack track) {
        return track != null && videoTracks.add(track);
    }

    public boolean addTrack(AudioTrack track) {
        return track != null && audioTracks.add(track);
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
