package recommend;

/**
 * What is kept (as JSON under "friend_recommend_info") about the friend recommendations shown:
 * a is when the last one was shown (ms), b how many were shown, c its state (-3: turned off).
 */
public final class RecommendInfo {
    public long a;
    public int b;
    public int c;
}
