package app.video;

/** Where a recording stage hands its frames. */
public interface FrameSink {
    void write(MediaFrame frame);
}
