package network;

/** The two buttons of EmployeeUtils' permission dialog. */
public interface PermissionDialogListener {

    void onPositiveClick();

    void onNegativeClick();
}
