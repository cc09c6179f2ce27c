/*
 * Lazily built singleton. instance() creates the trie under the class lock and adds each asset
 * line. containsWord matches whole words and containsPrefix matches at any position, both by
 * walking Node children one character at a time.
 */
package util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.context.AppContextHolder;

/**
 * The filter of words not allowed in names and chat texts: a trie of the lower-case words listed
 * one a line in the asset bad_words.txt, read once from the application's assets.
 */
public final class WordTrie {
    /**
     * Assigned before the asset is read, so a failed or skipped read leaves a trie that is never
     * filled again.
     */
    private static WordTrie instance;

    private final Node root = new Node();

    public static synchronized WordTrie instance() {
        if (instance == null) {
            instance = new WordTrie();
            Context context = AppContextHolder.appContext;
            // Without an application context the trie stays empty, and both checks return false.
            if (context != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getAssets().open("bad_words.txt"), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        instance.add(line);
                    }
                } catch (IOException e) {
                    // A read error keeps the words added up to that point.
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }

    public void add(String word) {
        // Lower-cased with Locale.ROOT, like the checked text, so matching ignores case. Blank or
        // whitespace-only lines are skipped.
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) {
            return;
        }
        Node node = root;
        for (int i = 0; i < w.length(); i++) {
            node = node.children.computeIfAbsent(w.charAt(i), c -> new Node());
        }
        // Marks where a word ends. Listing "ab" and "abc" marks two nodes on the same path.
        node.end = true;
    }

    /** True when one of the text's words (split at anything but letters and digits) is listed. */
    public boolean containsWord(String text) {
        if (text == null) {
            return false;
        }
        // Splits at runs of anything other than letters and digits, so "Bad-word!" gives "bad" and
        // "word". A leading separator gives an empty first part.
        for (String part : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            Node node = root;
            // Stops at the first character with no child; a null node means the part is not
            // listed.
            for (int i = 0; i < part.length() && node != null; i++) {
                node = node.children.get(part.charAt(i));
            }
            // The part's last character must end a listed word: with "ab" listed, "ab" matches but
            // "abc" does not.
            if (node != null && node.end && !part.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** True when a listed word stands anywhere in the text, also inside a longer word. */
    public boolean containsPrefix(String text) {
        if (text == null) {
            return false;
        }
        String t = text.toLowerCase(Locale.ROOT);
        // Tries every start index, so the work grows with the text length times the longest
        // matching path.
        for (int start = 0; start < t.length(); start++) {
            Node node = root;
            for (int i = start; i < t.length(); i++) {
                node = node.children.get(t.charAt(i));
                if (node == null) {
                    break;
                }
                // Returns at the first word end reached. With "ab" listed, "xabc" matches from
                // start 1.
                if (node.end) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final class Node {
        final Map<Character, Node> children = new HashMap<>();
        boolean end;
    }
}
