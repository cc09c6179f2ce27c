package upgradehelper;

/**
 * The screen that shows the upgrade prompt (MiUpgradeDialogActivity); its buttons' listeners are
 * handed it.
 */
public interface UpdateDialogCallback {
}
