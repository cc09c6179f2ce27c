/*
 * Uploads a file in two steps over the chat connection and HTTP. upload asks the upload service
 * for a slot by IQ, PUTs the bytes to the slot's put address while reporting progress, and returns
 * its get address once the server answers 2xx. None of the returned Observables sets a scheduler,
 * so the work runs on the subscribing thread; XMPPThreadHandler subscribes from an io thread.
 */
package co.weldania.xmpp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;

import app.chat.api.FileUploadService;
import app.model.EventWrapper;
import co.weldania.xmpp.iq.ServiceIQ;
import config.AppConfig;
import io.reactivex.Observable;
import model.UploadResult;
import upload.ProgressListener;

/**
 * File uploads through the chat server's upload service (xmpp_upload_service, else the server):
 * a slot IQ (slot in vshow:upload, with the file's name, size and type) gives the address to PUT
 * the file to and the one it is then fetched from, which is what the upload emits.
 */
public class XMPPUploadHandler implements FileUploadService {

    public static final String NAMESPACE = "vshow:upload";

    @Override
    public Observable<EventWrapper> uploadFile(File file, ProgressListener listener) {
        return uploadFile2(file, listener, null);
    }

    /** Emits one event: the file's name and address, the thumbnail's address as its description. */
    @Override
    public Observable<EventWrapper> uploadFile2(File file, ProgressListener listener, String videoThumbnail) {
        return Observable.fromCallable(() -> {
            // The FileInputStream opened here is closed by upload's try-with-resources once the
            // body is written.
            EventWrapper event = new EventWrapper(file.getName(), upload(new FileInputStream(file), file.length(), file.getName(), null, listener));
            event.description = videoThumbnail;
            return event;
        });
    }

    @Override
    public Observable<UploadResult> uploadFile(byte[] file, String filename, String charRoom) {
        return Observable.fromCallable(() -> new UploadResult(upload(new ByteArrayInputStream(file), file.length, filename, charRoom, null)));
    }

    private static String upload(InputStream in, long size, String filename, String room, ProgressListener listener) throws Exception {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null) {
            throw new IllegalStateException("not connected");
        }
        String type = URLConnection.guessContentTypeFromName(filename);
        // ServiceIQ takes attribute name and value pairs; a name whose type cannot be guessed is
        // sent as application/octet-stream, while photo.jpg gives image/jpeg.
        ServiceIQ request = new ServiceIQ("slot", NAMESPACE, IQ.Type.get, "filename", filename, "size", String.valueOf(size),
                "content-type", type == null ? "application/octet-stream" : type, "room", room);
        String service = AppConfig.instance.getString("xmpp_upload_service");
        request.setTo(service == null || service.isEmpty() ? connection.getXMPPServiceDomain() : JidCreate.from(service));
        // nextResultOrThrow waits for the answer and throws on an error answer or when none comes
        // within the connection's reply timeout; the answer is parsed by the ServiceIQProvider
        // registered for slot in XMPPManager.init.
        ServiceIQ slot = connection.createStanzaCollectorAndSend(request).nextResultOrThrow();
        HttpURLConnection http = (HttpURLConnection) new URL(slot.get("put")).openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        // Fixed-length mode streams the body without buffering it and makes HttpURLConnection
        // expect exactly size bytes.
        http.setFixedLengthStreamingMode(size);
        http.setRequestProperty("Content-Type", request.attributes.get("content-type"));
        // Closing both streams ends the request body before the response code is read.
        try (InputStream input = in; OutputStream out = http.getOutputStream()) {
            byte[] buffer = new byte[8192];
            long sent = 0;
            // Progress is reported after each chunk: a 20,000-byte file reports 8192, 16384 and
            // then 20000 of 20000.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                sent += n;
                if (listener != null) {
                    listener.onUploadProgress(sent, size);
                }
            }
        }
        int code = http.getResponseCode();
        http.disconnect();
        // Any 2xx code passes: 201 / 100 is 2, while 404 gives 4 and throws.
        if (code / 100 != 2) {
            throw new IllegalStateException("upload refused: " + code);
        }
        return slot.get("get");
    }
}
