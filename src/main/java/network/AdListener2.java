package network;

/** The two buttons of EmployeeUtils' permission dialog. */
public interface AdListener2 {

    void onPositiveClick();

    void onNegativeClick();
}
