/*
 * Carries a DeleteAccountFragment so that DeleteConfirmDialog can reach the fragment through its
 * listener field.
 */
package account.deleteui;

public final class DeleteConfirmBridge implements DeleteConfirmDialog.DeleteConfirmListener {
	public final DeleteAccountFragment fragment;

	public DeleteConfirmBridge(DeleteAccountFragment fragment) {
		this.fragment = fragment;
	}
}
