package com.facebook.login;

import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner.
 */
public final class n_2 implements Consumer<Object> {
    public final Object owner;
    public final int id;

    public n_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 23: {
                // MaintenanceDialog on resume: once the server no longer reports maintenance
                // (status 2), the dialog and its activity close.
                MaintenanceDialog dialog = (MaintenanceDialog) owner;
                VCProto.MaintananceStatusResponse response = (VCProto.MaintananceStatusResponse) value;
                if (response != null && response.status == 1 && response.maintananceStatus != 2) {
                    dialog.dismiss();
                    if (dialog.getActivity() != null) {
                        dialog.getActivity().finish();
                    }
                }
                break;
            }
            case 24:
                // MaintenanceManager: a notice from the server asks for the maintenance status.
                ((MaintenanceManager) owner).fetchMaintenanceStatus();
                break;
            default:
                throw new IllegalStateException("login.n_2 accept " + id);
        }
    }
}
