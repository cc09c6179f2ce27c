/*
 * Persists crash session events as numbered files inside per-session directories and trims each
 * session to a configured maximum, besides gathering report files and offering UTF-8 file helpers.
 * persistEvent serializes an event to JSON, names the file from a shared atomic counter, writes it
 * through writeFile, then lists that session's matching files, sorts them with FileAgeComparator
 * and deletes from the front of that order until the count fits the limit. getAllReportFiles sorts
 * priority and native reports together as one group and appends the separately sorted regular
 * reports after them.
 */
package app.crash.store;

import android.util.Log;

import sorting.FileAgeComparator;

import report.SessionEvent;

import serialization.SerializerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import filters.SessionFileFilter;

import settings.DataSource;
import settings.SessionDataSource;

import comparators.FileNameComparator;

import encoding.EventSerializer;

public final class SessionEventStore {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final int MAX_EVENT_FILES = 15;

    public static final SerializerFactory SERIALIZER = new SerializerFactory();

    /**
     * Shared by every persistEvent call on this instance; getAndIncrement hands each event a
     * distinct sequence number starting at 0, even when events are persisted from several threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileManager fileManager;
    public final DataSource dataSource;

    public SessionEventStore(FileManager fileManager, SessionDataSource dataSource) {
        this.fileManager = fileManager;
        this.dataSource = dataSource;
    }

    public static final FileNameComparator FILE_NAME_COMPARATOR = new FileNameComparator(2);

    public static final EventFileFilter EVENT_FILE_FILTER = new EventFileFilter();

    /**
     * The raw list is cast element by element, so anything that is not a File throws
     * ClassCastException; results of delete are ignored.
     */
    public static void deleteFiles(List stringList) {
        for (File file : (List<File>) stringList) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or -1, then decodes the collected bytes as UTF-8.
     */
    public static String readFile(File file) throws IOException {
        byte[] temp = new byte[8192];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try (FileInputStream fs = new FileInputStream(file)) {
            while (true) {
                int read = fs.read(temp);
                if (read > 0) {
                    bos.write(temp, 0, read);
                } else {
                    break;
                }
            }
        }
        return new String(bos.toByteArray(), UTF8);
    }

    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            os.write(content);
        }
    }

    /**
     * Priority and native reports are merged before sorting, so they are ordered against each
     * other; regular reports are sorted on their own and always come after them.
     */
    public final ArrayList getAllReportFiles() {
        ArrayList files = new ArrayList<>();
        FileManager manager = fileManager;
        files.addAll(FileManager.safeList(manager.priorityReportsDir.listFiles()));
        files.addAll(FileManager.safeList(manager.nativeReportsDir.listFiles()));
        FileNameComparator comparator = FILE_NAME_COMPARATOR;
        Collections.sort(files, comparator);
        List reports = FileManager.safeList(manager.reportsDir.listFiles());
        Collections.sort(reports, comparator);
        files.addAll(reports);
        return files;
    }

    public final void persistEvent(SessionEvent event, String sessionId, boolean isHighPriority) {
        FileManager manager = fileManager;
        int maxEvents = ((SessionDataSource) dataSource).getSettings().sessionSettings.maxEvents;
        EventSerializer serializer = SerializerFactory.ENCODER;
        StringWriter writer = new StringWriter();
        try {
            serializer.encode(event, writer);
        } catch (IOException e) {
            // writing into a StringWriter does not fail
        }
        String json = writer.toString();
        int sequence = eventCounter.getAndIncrement();
        // The sequence is zero-padded to ten digits and a trailing underscore marks high priority,
        // e.g. sequence 42 with isHighPriority gives "event0000000042_".
        String fileName = "event"
                + String.format(Locale.US, "%010d", sequence)
                + (isHighPriority ? "_" : "");
        try {
            writeFile(manager.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            // A failed write is only logged; trimming below still runs for the session.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        SessionFileFilter filter = new SessionFileFilter(1);
        File sessionDir = new File(manager.sessionsDir, sessionId);
        // Creates the session directory so the listing below finds a directory to read.
        sessionDir.mkdirs();
        List events = FileManager.safeList(sessionDir.listFiles(filter));
        // The sort decides which files are removed, since the loop deletes from the head of this
        // order.
        Collections.sort(events, new FileAgeComparator(1));
        // drop the surplus events once the per-session limit is exceeded
        int size = events.size();
        // Deletes entries from the start until size reaches maxEvents, e.g. 10 files with
        // maxEvents 8 deletes the first two (10 to 9 to 8) and stops; with maxEvents 0 every file
        // is deleted.
        for (File file : (List<File>) events) {
            if (size <= maxEvents) {
                break;
            }
            FileManager.deleteRecursively(file);
            size--;
        }
    }
}
