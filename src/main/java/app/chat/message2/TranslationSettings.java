/*
 * Process-wide holder, created lazily by getInstance, of the chat translation switch and the
 * current user's ID. On creation it registers for preference changes and reads
 * 'is_open_translate', then keeps the flag current and reports each change as an event. Its static
 * applyTranslationStatus sets an item's translate state, notifies the thread cache listeners and
 * updates the stored message.
 */
package app.chat.message2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.prefs.ConfigPreferences;
import config.AppConfig;
import app.message.MessageInfo;
import app.message.TranslateState;
import co.weldania.core.dao.DaoCore;

import java.util.Iterator;

public final class TranslationSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
   public static TranslationSettings instance;
   public boolean translation;
   /**
    * Read once at construction, so a later change of the app's JID is not picked up.
    */
   public final String userId;

   public TranslationSettings() {
      ConfigPreferences.getInstance().registerOnSharedPreferenceChangeListener(this);
      this.translation = ConfigPreferences.getInstance().readBoolean("is_open_translate");
      this.userId = AppConfig.instance.getJid();
   }

   public static TranslationSettings getInstance() {
      // Double-checked lock: only the first caller creates the instance, and later calls return it
      // without locking.
      if(instance == null) {
         synchronized(TranslationSettings.class) {
            if(instance == null) {
               instance = new TranslationSettings();
            }
         }
      }

      return instance;
   }

   public static void applyTranslationStatus(MessageInfo info, TranslateState state) {
      info.translateState = state;
      // The listeners notified are those of MessageModule's thread cache, and they get the item
      // through onMessageDelete.
      Iterator iterator = MessageModule.getInstance().getThreadCache().listeners.iterator();

      while(iterator.hasNext()) {
         Object listener = iterator.next();
         ((MessageActionCallback)listener).onMessageDelete(info);
      }

      // The stored message is updated only when the item has one; the state change and
      // notification happen either way.
      if(info.getMessage() != null) {
         DaoCore.daoSession.getMessageDao().update(info.getMessage());
      }

   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Other keys are ignored; a missing value reads as false and reports "off".
      if(TextUtils.equals(key, "is_open_translate")) {
         boolean enabled = preferences.getBoolean(key, false);
         this.translation = enabled;
         String status;
         if(enabled) {
            status = "on";
         } else {
            status = "off";
         }

         androidx.activity.result.c_2.k("af_status", status, "event_chatroom_use_translate");
      }

   }
}
