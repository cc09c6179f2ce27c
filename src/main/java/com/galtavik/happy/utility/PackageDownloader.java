/*
 * PackageDownloader does all its work in apply for a WordPack owner. It first reads the package
 * path stored in ConfigPreferences under owner.fileName and hands any non-empty lines to
 * owner.listener. If previousVersion equals version and those lines exist, it stops there.
 * Otherwise it clears the zip and extracted paths for the new version, downloads downloadUrl to
 * the zip path and unzips it. On a non-empty read it notifies the listener again, records the
 * version and path, and deletes the previous version's files.
 */
package com.galtavik.happy.utility;

import android.text.TextUtils;

import app.prefs.ConfigPreferences;
import app.chat.message2.MessageModule;
import media.download.MediaDownloader;
import unzip.Unzipper;
import zip.ZipModule;
import ui.gift.ApiExecutor;

import com.galtavik.happy.MiApp;

import java.io.File;
import java.util.ArrayList;

public final class PackageDownloader extends ApiExecutor {

    public final WordPack owner;

    public final String version;
    public final String downloadUrl;
    public final String previousVersion;

    public PackageDownloader(
            WordPack owner, String previousVersion,
            String version, String downloadUrl) {

        this.owner = owner;
        this.previousVersion = previousVersion;
        this.version = version;
        this.downloadUrl = downloadUrl;
    }

    // Returns the path of the freshly extracted package, or an empty string when nothing new was extracted.
    @Override
    public final Object apply(Object packagePath) throws Exception {
        // Load current package if exists
        ArrayList<String> currentWords = null;
        // A missing or empty stored path leaves currentWords null, which makes the same-version
        // check below fail and a download happen.
        if (!TextUtils.isEmpty(ConfigPreferences.getInstance().getString(this.owner.fileName, "")) &&
                new File(ConfigPreferences.getInstance().getString(this.owner.fileName, "")).exists()) {
            currentWords = WordPack.readLines(this.owner, ConfigPreferences.getInstance().getString(this.owner.fileName, ""), this.owner.checksum);
        }

        // Cached lines are delivered before any network work, so the listener can get onLoaded
        // twice: once here and once after a successful update.
        if (currentWords != null && currentWords.size() > 0) {
            if (this.owner.listener != null) {
                this.owner.listener.onLoaded(currentWords);
            }
        }

        // Same version?
        if (TextUtils.equals(this.previousVersion, this.version) &&
                currentWords != null && currentWords.size() > 0) {
            // Example: previousVersion "5", version "5" and a readable stored package return ""
            // with no download.
            return "";
        }

        // Create cache folder if not exists
        File cacheFolder = new File(MiApp.instance.getCacheDir(), this.owner.folderName);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }

        // Create paths
        final String zipPath = WordPack.unzipPath(this.owner, this.version);

        // Delete files if exist

        // Zip file
        WordPack.deleteRecursively(new File(zipPath));

        MessageModule.getInstance().getStickerCache().getClass();
        // The old zip was deleted just above, so anything at zipPath after this call comes from
        // this download.
        MediaDownloader.downloadFile(this.downloadUrl, zipPath);

        final String finalPath = WordPack.coPath(this.owner, this.version);

        // Extracted folder
        WordPack.deleteRecursively(new File(finalPath));

        // Unzip failures are only printed; the existence check on finalPath below decides success.
        try {
            final Unzipper unzipper = (Unzipper) ZipModule.Holder.INSTANCE.getEngine();
            unzipper.unzip(zipPath, finalPath);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Success
        if (new File(finalPath).exists()) {
            final ArrayList<String> words = WordPack.readLines(this.owner, finalPath, this.owner.checksum);
            // Preferences change only when the new package yields lines, so an empty extraction
            // keeps the old version recorded.
            if (words != null &&
                    words.size() > 0) {

                if (this.owner.listener != null) {
                    this.owner.listener.onLoaded(words);
                }

                // Save version
                ConfigPreferences.getInstance().putString(this.owner.prefKey, this.version);
                ConfigPreferences.getInstance().putString(this.owner.fileName, finalPath);

                // Delete old files
                if (!TextUtils.equals(this.previousVersion, this.version)) {
                    // Skipped when the versions match, because the previous paths are then the
                    // ones just written.
                    WordPack.deleteRecursively(new File(WordPack.unzipPath(this.owner, this.previousVersion)));
                    WordPack.deleteRecursively(new File(WordPack.coPath(this.owner, this.previousVersion)));
                }
            }

            // Only reached when the extracted path exists; on the failure branch the zip stays in
            // place.
            final File zipFile = new File(zipPath);
            if (zipFile.exists()) {
                zipFile.delete();
            }
        }
        else {
            return "";
        }

        // finalPath is returned even when no lines were read and the preferences were left
        // unchanged.
        return finalPath;
    }
}
