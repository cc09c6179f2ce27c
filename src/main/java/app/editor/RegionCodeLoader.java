/*
 * Reads the bundled regioncode_en.txt asset as UTF-8, one entry per line. It publishes the lines
 * through the static field g0_2.q as a side effect of this mapping step.
 */
package app.editor;

import android.content.Context;

import com.galtavik.happy.MiApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import io.reactivex.functions.Function;
public final class RegionCodeLoader implements Function {
    public RegionCodeLoader() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        BufferedReader bufferedReader = null;
        System.currentTimeMillis();
        Context context = app.context.AppContextHolder.appContext;
        ArrayList<String> arrayList = new ArrayList<>();
        // If opening or reading fails, the error is printed and the lines read so far are still
        // stored. An asset that cannot be opened leaves an empty list.
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("regioncode_en.txt"), "UTF-8"));
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                arrayList.add(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so it is released whether or not reading succeeded;
            // a failed close is only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        androidx.appcompat.app.g0_2.q = arrayList;
        System.currentTimeMillis();
        androidx.appcompat.app.g0_2.q.size();
        return "";
    }
}
