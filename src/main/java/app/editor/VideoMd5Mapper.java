/*
 * Takes the URL carried by the incoming event and hashes the local video file with MD5. It stores
 * the hex digest and that URL on the fragment's pending video, and records which local file the
 * URL belongs to. It then returns the thumbnail upload as the next step. The pending video and the
 * preferences object are shared with the fragment and the other mappers.
 */
package app.editor;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.ApiHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.functions.Function;
import image.ImageLoader;
import app.model.EventWrapper;

public final class VideoMd5Mapper implements Function {
    public final UserProfileEditFragment fragment;
    public final File videoFile;
    public final File thumbnailFile;

    public VideoMd5Mapper(UserProfileEditFragment fragment, File file, File file2) {
        this.fragment = fragment;
        videoFile = file;
        thumbnailFile = file2;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        EventWrapper eventWrapper = (EventWrapper) obj;
        File file = videoFile;
        byte[] bArr = null;
        if (file != null) {
            DigestInputStream digestInputStream = null;
            try {
                try {
                    digestInputStream = new DigestInputStream(new FileInputStream(file), MessageDigest.getInstance("MD5"));
                    // Reads in 256 KiB chunks only to feed the digest; the data is discarded. The
                    // loop stops when read returns -1 at end of file.
                    byte[] bArr2 = new byte[262144];
                    do {
                    } while (digestInputStream.read(bArr2) > 0);
                    bArr = digestInputStream.getMessageDigest().digest();
                } catch (NoSuchAlgorithmException | IOException e) {
                    e.printStackTrace();
                }
            } finally {
                ImageLoader.closeQuietly(digestInputStream);
            }
        }
        // hex-encode the digest
        String bytesToHex;
        if (bArr != null && bArr.length > 0) {
            // Each byte becomes two characters, high nibble then low, so a 16-byte MD5 digest
            // yields 32 characters.
            char[] hex = new char[bArr.length << 1];
            int index = 0;
            for (byte value : bArr) {
                char[] digits = com.galtavik.happy.utility.ImageUtils.HEX_DIGITS;
                // The byte widens to int with its sign, so the shifted value is masked to four
                // bits. For example, 0xA7 (-89) gives indexes 10 and 7 into HEX_DIGITS.
                hex[index++] = digits[value >>> 4 & 0xf];
                hex[index++] = digits[value & 0xf];
            }
            bytesToHex = new String(hex);
        } else {
            bytesToHex = null;
        }
        UserProfileEditFragment fragment = this.fragment;
        AnchorVideoInfo anchorVideoInfo = fragment.pendingVideo;
        anchorVideoInfo.c = bytesToHex;
        String str = eventWrapper.url;
        anchorVideoInfo.b = str;
        String absolutePath = file.getAbsolutePath();
        // The preferences file localVideo.sp is opened lazily in mode 0 (private) and kept on the
        // fragment for reuse.
        if (fragment.preferences == null) {
            fragment.preferences = fragment.getActivity().getSharedPreferences("localVideo.sp", 0);
        }
        // Maps the URL to the local file's absolute path; putString overwrites any entry already
        // stored under the same URL.
        fragment.preferences.edit().putString(str, absolutePath).apply();
        return ApiHelper.uploadFile(thumbnailFile, null);
    }
}
