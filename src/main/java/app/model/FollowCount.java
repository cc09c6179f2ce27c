/*
 * Holds two int counts; the constructor always overwrites the -1 field defaults.
 */
package app.model;

public final class FollowCount {
    public int first = -1;
    public int second = -1;

    public FollowCount(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
