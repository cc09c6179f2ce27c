/*
 * Holds one video call record as plain fields: the partner's jid, the owning user row id, a call
 * type code, start and end times and a source string. The full constructor sets every column. The
 * nested Builder covers only the three fields known up front and leaves the id, both times and the
 * source null, for setters to fill later.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "VIDEO_HISTORY_INFO": one video call of the user (USER_ID) with a
 * partner (J_ID), its type, start and end times and where it was started from.
 */
public class VideoHistoryInfo {

    private Long id;
    /**
     * Partner jid; its accessors are spelled getJId and setJId, the same spelling as User.getJId.
     */
    private String jId;
    private Long userId;
    /**
     * The boxed Integer and Long fields may be null; nothing here checks that the end time comes
     * after the start time.
     */
    private Integer videoType;
    private Long videoStartTime;
    private Long videoEndTime;
    private String source;

    public VideoHistoryInfo() {
    }

    public VideoHistoryInfo(Long id, String jId, Long userId, Integer videoType, Long videoStartTime,
                            Long videoEndTime, String source) {
        this.id = id;
        this.jId = jId;
        this.userId = userId;
        this.videoType = videoType;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
        this.source = source;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(Long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public Long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(Long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Collects jid, user id and type through chained with-calls, each of which returns the same
     * builder; calling one with-method twice keeps the last value.
     */
    public static final class Builder {
        private String jId;
        private Long userId;
        private Integer videoType;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withJId(String jId) {
            this.jId = jId;
            return this;
        }

        public Builder withUserId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder withVideoType(Integer videoType) {
            this.videoType = videoType;
            return this;
        }

        public VideoHistoryInfo build() {
            // Passes null for the id, both times and the source, so a built record has no row id
            // and no times until they are set.
            return new VideoHistoryInfo(null, jId, userId, videoType, null, null, null);
        }
    }
}
