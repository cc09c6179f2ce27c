package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app's files are read in. */
public final class TextCharsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
