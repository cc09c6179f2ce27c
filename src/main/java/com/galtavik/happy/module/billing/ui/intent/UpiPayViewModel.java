/*
 * Holds no state; UpiPayFragment only fetches it through ViewModelProvider.
 */
package com.galtavik.happy.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

public final class UpiPayViewModel extends ViewModel {

}
