/*
 * Shows a one-off message dialog whose content comes from a Firebase Realtime Database entry, and
 * uses the "message_dialog_boolean" preference to decide when it should stop appearing.
 * fetchDialog runs only while that preference is true. It shows the Home screen's loading dialog,
 * reads one entry under the given reference path and passes an active entry to showDialog.
 * showDialog inflates the layout, loads the optional image with Glide and wires the buttons.
 * Tapping the image or the OK button sets the preference to false, and so does cancelling with the
 * checkbox ticked; the image and OK button also open the action link in a browser through openUrl
 * and openBrowser.
 */
package admin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvivia.tech.employee.Activities.Home;
import com.dorvivia.tech.employee.models.InfoDialogModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import app.util.EmployeeUtils;
import app.util.PrefsStore;

public class InfoDialog {

    static void openUrl(Context context, String url){
        openBrowser(context, url);
    }


    /**
     * Loads the link asynchronously into imageView, scaled to fit inside it. The loading drawable
     * shows while it loads, and ic_broken_img shows if the load fails.
     */
    public static void loadImage(Context context, ImageView imageView, String link) {
        Glide.with(context).load(link)
                .centerInside()
                .placeholder(EmployeeUtils.getLoadingDrawable(context))
                .error(R.drawable.ic_broken_img)
                .into(imageView);
    }

    /**
     * An implicit VIEW intent lets the system pick the app that handles the URI's scheme;
     * startActivity throws ActivityNotFoundException when no app does.
     */
    private static void openBrowser(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Builds and shows the dialog for one model. imageUrl must be non-null, because it is compared
     * with "none" below.
     */
    public static void showDialog(Context context, InfoDialogModel model){
        String message = model.getMessage();
        String title = model.getTitle();
        String imageUrl = model.getImageUrl();
        String actionUrl = model.getActionUrl();
        String actionBtnText = model.getActionBtnText();
        PrefsStore prefs = new PrefsStore(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_firebase_msg, null);
        builder.setView(view);
        // The back key and taps outside the dialog won't close it, so the user must use a button
        // or the image.
        builder.setCancelable(false);
        TextView titleTxt = view.findViewById(R.id.title_txt);
        TextView messageTxt = view.findViewById(R.id.message_txt);
        ImageView image = view.findViewById(R.id.image);
        CheckBox dontRemindMe = view.findViewById(R.id.dont_checkbox);
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        Button okBtn = view.findViewById(R.id.ok_btn);

        okBtn.setText(actionBtnText);
        // The dialog is created before the listeners are set so each click handler can capture it
        // and dismiss it.
        AlertDialog alert = builder.create();

        titleTxt.setText(title);
        messageTxt.setText(message);
        // The literal "none" means no image: the view is hidden with GONE so it takes no space in
        // the layout.
        if (!imageUrl.equals("none")){
            image.setVisibility(View.VISIBLE);
            loadImage(context, image, imageUrl);
        }else{
            image.setVisibility(View.GONE);
        }

        // Does the same as the OK button: dismiss, stop future showings, then open the action
        // link.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                prefs.putBoolean("message_dialog_boolean", false);
                openUrl(context, actionUrl);
            }
        });


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                prefs.putBoolean("message_dialog_boolean", false);
                openUrl(context, actionUrl);
            }
        });


        // Clears the preference only when "don't remind me" is ticked. Otherwise it stays true and
        // the next fetchDialog call shows the message again.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dontRemindMe.isChecked()){
                    prefs.putBoolean("message_dialog_boolean", false);
                }
                alert.dismiss();
            }
        });

        alert.show();
    }

    /**
     * context must be a Home, because it is cast to one to show and hide the loading dialog; any
     * other context throws ClassCastException.
     */
    public static void fetchDialog(Context context, PrefsStore prefs, String Ref) {

        // An unset key counts as false, so nothing is fetched until the key holds true.
        boolean dialogBoolean =  prefs.getBoolean("message_dialog_boolean", false);
        if (!dialogBoolean){
            return;
        }
        Home home= (Home) context;
        home.showLoadingDialog();
        // the dialog entry is keyed by the package name with dots replaced by underscores
        String packageName= context.getPackageName().replace(".","_");
        // Reads the entry once; later changes in the database don't call this listener again.
        FirebaseDatabase.getInstance().getReference(Ref).child(packageName).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                InfoDialogModel infoDialogModel = snapshot.getValue(InfoDialogModel.class);

                // An inactive or missing entry clears the flag so later calls skip the fetch.
                if (infoDialogModel != null && infoDialogModel.isActive()){

                    showDialog(context, infoDialogModel);
                }else {
                    prefs.putBoolean("message_dialog_boolean", false);
                }
                // This runs after showDialog, so the loading dialog is hidden whether or not a
                // message was shown.
                home.hideProgressDialog();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read leaves the preference unchanged, so the next call tries again.
                home.hideProgressDialog();
                Log.e("firebaseAdmin", "failed to load dialog info: "+error.getMessage());
            }
        });
    }

}
